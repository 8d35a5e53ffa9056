package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.pay.BindAliUserIDReq
import net.zalrelor.base.api.pay.BankcardWithdrawReq
import net.zalrelor.base.api.pay.BuyGuardAngelReq
import net.zalrelor.base.api.pay.BuyGuardAngelRsp
import net.zalrelor.base.api.pay.BuyParams
import net.zalrelor.base.api.pay.GetGuardAngelPackageRsp
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeRsp
import net.zalrelor.base.api.pay.UserWithdrawRsp

/**
 * Each method moves its request onto Dispatchers.IO and returns the wrapped result of safeApiCall
 * or safePbApiCall, so callers may invoke them from the main thread.
 */
class PayRepositories {

    /**
     * Kept in the companion so the report can be sent without a PayRepositories instance.
     */
    companion object {
        // Reports the third-party pay result in the background; skipped when there is no trade number.
        fun reportThirdPartyPayResult(tradeNo: String?, type: Int, content: String, ext: String = "") {
        if (tradeNo.isNullOrEmpty()) return
            // A new scope is made for every call and is tied to no caller lifecycle, so the report
            // still runs after the calling screen or coroutine is gone. SupervisorJob keeps one
            // failed report from cancelling anything else in that scope, and nothing keeps a
            // handle to cancel it.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                val result = NetCenter.instance.safeApiCall {
                    NetCenter.instance.getService(PayApi::class.java).reportPayResult(tradeNo, type, content, ext)
                }
                // Logged only after the call returns, so a report that never completes leaves no
                // log line.
                FMLog.info("PayRepositories", "reportThirdPartyPayResult tradeNo=$tradeNo, type=$type, content=$content, ext=$ext result=$result")
            }
       }
    }
    suspend fun getPayChannelList() = withContext(Dispatchers.IO) {
        NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).getPayChannelList()
        }
    }

    suspend fun getPoints2CoinsGoodsList() = withContext(Dispatchers.IO) {
          NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).getPoints2CoinsGoodsList()
            }
        }

    suspend fun getCoinsLog(page: Int, pageSize: Int) = withContext(Dispatchers.IO) {
      NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).getCoinHistory(page, pageSize)
      }
    }

    suspend fun getPointsLog(page: Int, pageSize: Int, type: Long) = withContext(Dispatchers.IO) {
      NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).getPointsLog(page, pageSize, type)
      }
    }

    suspend fun getLogTypes(type: Int) = withContext(Dispatchers.IO) {
      NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).getLogTypes(type)
      }
    }

    /**
     * The parameter order differs from the API call, which takes (type, payType, payAmount,
     * orderNo). Positional callers must follow this function's order, not the endpoint's.
     */
    suspend fun checkPayTypeBalanceEnough(payAmount: Long, payType: String, type: Int, orderNo: String) =
        withContext(Dispatchers.IO) {
            NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(PayApi::class.java)
                    .checkPayTypeBalanceEnough(type, payType, payAmount, orderNo)
            }
        }

    suspend fun getUserPointsIncome(type: Int, month: Long) = withContext(Dispatchers.IO) {
      NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).getPointsIncomeInfo(type, month)
      }
    }

    suspend fun getUserCash(type: Long) = withContext(Dispatchers.IO) {
           NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).getUserBalance(type)
           }
    }

    suspend fun exchangePoints2Coins(points: Long, coins: Long) = withContext(Dispatchers.IO) {
      NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).points2Coin(points, coins)
      }
    }

    suspend fun getAliUid(type: Long) = withContext(Dispatchers.IO) {
           NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).getAliUserId(type)
           }
    }

    suspend fun getAliAuthInfo(type: Long) = withContext(Dispatchers.IO) {
          NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(PayApi::class.java).getAlipayAuthInfo(type)
          }
    }

    suspend fun payUnifiedOrder(
        totalAmount: Long,
        type: Int,
        goodsId: String,
        payType: Int,
        originTradeNo: String,
        nextUrl: String,
        orderDetail: String
    ) = withContext(Dispatchers.IO){
        NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).createOrder(totalAmount, type, goodsId, payType, originTradeNo, nextUrl, orderDetail)
        }
    }

    /**
     * Same arguments as payUnifiedOrder, but sent to the payUnifiedOrderGo endpoint.
     */
    suspend fun payUnifiedOrderGo(
        totalAmount: Long,
        type: Int,
        goodsId: String,
        payType: Int,
        originTradeNo: String,
        nextUrl: String,
        orderDetail: String
    ) = withContext(Dispatchers.IO){
        NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).createOrderGo(totalAmount, type, goodsId, payType, originTradeNo, nextUrl, orderDetail)
        }
    }

    suspend fun queryOrder(orderNo: String) = withContext(Dispatchers.IO){
           NetCenter.instance.safeApiCall {
                NetCenter.instance.getService(PayApi::class.java).queryOrder(orderNo)
           }
    }

    suspend fun getRechargeGoodsList(type: Int) = withContext(Dispatchers.IO) {
        // The protobuf request carries type as a Long, so the Int is widened here.
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java)
                .getRechargeConfigRsp(app.api2.pb.pay.GetRechargeConfigReq(type = type.toLong()))
        }
        FMLog.info("PayRepositories", "getRechargeGoodsList type=$type, result=$result")
        // The result is the last expression, so it is what withContext returns. The log line above
        // does not change it.
        result
    }

    suspend fun queryOrderStatus(tradeType: Long, tradeNo: String) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java)
                .queryOrderStatus(app.api2.pb.pay.QueryOrderStatusReq(trade_type = tradeType, out_trade_no = tradeNo))
        }
        FMLog.info("PayRepositories", "queryOrderStatus tradeNo=$tradeNo result=$result")
        result
    }

    suspend fun getGuardAngelPackage(): ApiResult<GetGuardAngelPackageRsp> = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java)
                .getGuardAngelPackage()
        }
        FMLog.info("PayRepositories", "getGuardAngelPackage result=$result")
        result
    }

    suspend fun getIntimacyPrivilege(): ApiResult<GetIntimacyPrivilegeRsp> = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java)
                .getIntimacyPrivilege()
        }
        FMLog.info("PayRepositories", "getIntimacyPrivilege result=$result")
        result
    }

    suspend fun buyGuardAngel(toUid: Long, goodsId: Long, nextUrl: String, orderDetail: String): ApiResult<BuyGuardAngelRsp> =
        withContext(Dispatchers.IO) {
            // The purchase details (goods, next URL and order detail) go in BuyParams, and the
            // recipient goes on the outer request as to_uid.
            val param = BuyParams(goods_id = goodsId, next_url = nextUrl, order_detail = orderDetail)
            val result = NetCenter.instance.safePbApiCall {
                val req = BuyGuardAngelReq(
                    param = param,
                    to_uid = toUid,
                )
                NetCenter.instance.getService(PayApi::class.java).buyGuardAngel(req)
            }
            FMLog.info("PayRepositories", "buyGuardAngel result=$result")
            result
        }

    suspend fun getGuardTips(toUid: Long) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java)
                .getGuardTips(toUid)
        }
        FMLog.info("PayRepositories", "getGuardTips result=$result")
        result
    }

    suspend fun getGuardAngleFloatingInfo() = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java)
                .getGuardAngleFloatingInfo()
        }
        FMLog.info("PayRepositories", "getGuardAngleFloatingInfo result=$result")
        result
    }

    suspend fun getGuardList(refresh: Boolean) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java)
                .getGuardList(if (refresh) 1 else 0)
        }
        FMLog.info("PayRepositories", "getGuardList result=$result")
        result
    }

    suspend fun getPointsWithdrawConfigs() = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java)
                .getWithdrawConfig()
        }
        FMLog.info("PayRepositories", "getPointsWithdrawConfigs result=$result")
        result
    }

    suspend fun getUserSignContract() = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java)
                .getUserSignContract()
        }
        FMLog.info("PayRepositories", "getUserSignContract result=$result")
        result
    }

    suspend fun bindAliAuthCode(authCode: String) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java).bindAliAuthCode(BindAliUserIDReq(authCode))
        }
        FMLog.info("PayRepositories", "bindAliAuthCode result=$result")
        result
    }

    suspend fun bindBankCard(name: String, cardNum: String) = withContext(Dispatchers.IO) {
        // Unlike the withdraw call, this one goes through safeApiCall rather than the protobuf
        // wrapper.
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).bindBankCard(name, cardNum)
        }
        FMLog.info("PayRepositories", "bindBankCard name=$name, cardNum=$cardNum, result=$result")
        result
    }

    suspend fun userWithdraw(
        name: String,
        cardNum: String,
        amountInCents: Long
    ): ApiResult<UserWithdrawRsp> = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java).userWithdraw(
                BankcardWithdrawReq(
                    name = name,
                    cardNum = cardNum,
                    amountInCents = amountInCents
                )
            )
        }
        FMLog.info("PayRepositories", "userWithdraw cardNum=$cardNum, name=$name, result=$result")
        result
    }

}
