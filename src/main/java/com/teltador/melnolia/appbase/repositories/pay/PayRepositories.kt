/*
 * Exposes pay-related network requests to coroutine callers and runs each one on Dispatchers.IO
 * through withContext. Most methods forward to package-level functions that are imported under a
 * "Call" alias. A few methods instead call PayApi directly through NetCenter and log the wrapped
 * result before returning it. The class keeps no state, so any instance behaves the same. The
 * companion's report method does not suspend: it starts its own coroutine and returns before the
 * request completes.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.bindAliAuthCode
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.NetCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zalrelor.base.api.pay.BindAliUserIDReq
import net.zalrelor.base.api.pay.BuyGuardAngelRsp
import net.zalrelor.base.api.pay.GetGuardAngelPackageRsp
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeRsp
import net.zalrelor.base.api.pay.UserWithdrawRsp
import com.teltador.melnolia.appbase.repositories.pay.getPayChannelList as getPayChannelListCall
import com.teltador.melnolia.appbase.repositories.pay.getPoints2CoinsGoodsList as getPoints2CoinsGoodsListCall
import com.teltador.melnolia.appbase.repositories.pay.getCoinsLog as getCoinsLogCall
import com.teltador.melnolia.appbase.repositories.pay.getPointsLog as getPointsLogCall
import com.teltador.melnolia.appbase.repositories.pay.getLogTypes as getLogTypesCall
import com.teltador.melnolia.appbase.repositories.pay.getUserPointsIncome as getUserPointsIncomeCall
import com.teltador.melnolia.appbase.repositories.pay.getUserCash as getUserCashCall
import com.teltador.melnolia.appbase.repositories.pay.payUnifiedOrder as payUnifiedOrderCall
import com.teltador.melnolia.appbase.repositories.pay.payUnifiedOrderGo as payUnifiedOrderGoCall
import com.teltador.melnolia.appbase.repositories.pay.queryOrder as queryOrderCall
import com.teltador.melnolia.appbase.repositories.pay.getRechargeGoodsList as getRechargeGoodsListCall
import com.teltador.melnolia.appbase.repositories.pay.queryOrderStatus as queryOrderStatusCall
import com.teltador.melnolia.appbase.repositories.pay.getGuardAngelPackage as getGuardAngelPackageCall
import com.teltador.melnolia.appbase.repositories.pay.getIntimacyPrivilege as getIntimacyPrivilegeCall
import com.teltador.melnolia.appbase.repositories.pay.getGuardTips as getGuardTipsCall
import com.teltador.melnolia.appbase.repositories.pay.getGuardAngleFloatingInfo as getGuardAngleFloatingInfoCall
import com.teltador.melnolia.appbase.repositories.pay.getGuardList as getGuardListCall
import com.teltador.melnolia.appbase.repositories.pay.getPointsWithdrawConfigs as getPointsWithdrawConfigsCall
import com.teltador.melnolia.appbase.repositories.pay.getUserSignContract as getUserSignContractCall
import com.teltador.melnolia.appbase.repositories.pay.userWithdraw as userWithdrawCall

class PayRepositories {

    companion object {
        // Reports the third-party pay result in the background; skipped when there is no trade number.
        fun reportThirdPartyPayResult(tradeNo: String?, type: Int, content: String, ext: String = "") {
        // Both null and "" return here, so no request is sent and nothing is logged.
        if (tradeNo.isNullOrEmpty()) return
            // A new scope built on SupervisorJob is created for each report, so the request is not
            // tied to the caller's lifecycle. A failure in this launch does not cancel or reach
            // the caller either.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                val result = NetCenter.instance.safeApiCall {
                    NetCenter.instance.getService(PayApi::class.java).reportPayResult(tradeNo, type, content, ext)
                }
                // The log line runs for every outcome, because safeApiCall hands back a result
                // value that is logged as-is.
                FMLog.info("PayRepositories", "reportThirdPartyPayResult tradeNo=$tradeNo, type=$type, content=$content, ext=$ext result=$result")
            }
       }
    }
    /**
     * The alias is needed because an unqualified getPayChannelList() inside this class would
     * resolve to this member and recurse. The same holds for every other "Call" alias. withContext
     * returns the block's value, so the result type is inferred from the forwarded call.
     */
    suspend fun getPayChannelList() = withContext(Dispatchers.IO) { getPayChannelListCall() }

    suspend fun getPoints2CoinsGoodsList() = withContext(Dispatchers.IO) { getPoints2CoinsGoodsListCall() }

    suspend fun getCoinsLog(page: Int, type: Int) = withContext(Dispatchers.IO) { getCoinsLogCall(page, type) }

    suspend fun getPointsLog(page: Int, type: Int, uid: Long) = withContext(Dispatchers.IO) { getPointsLogCall(page, type, uid) }

    suspend fun getLogTypes(type: Int) = withContext(Dispatchers.IO) { getLogTypesCall(type) }

    /**
     * The result comes from the package-level function with the Call suffix, and the four
     * arguments are forwarded in the same order.
     */
    suspend fun checkPayTypeBalanceEnough(targetUid: Long, type: String, roomSource: Int, cname: String) =
        withContext(Dispatchers.IO) { checkPayTypeBalanceEnoughCall(targetUid, type, roomSource, cname) }

    suspend fun getUserPointsIncome(type: Int, uid: Long) = withContext(Dispatchers.IO) { getUserPointsIncomeCall(type, uid) }

    suspend fun getUserCash(uid: Long) = withContext(Dispatchers.IO) { getUserCashCall(uid) }

    suspend fun exchangePoints2Coins(uid: Long, id: Long) = withContext(Dispatchers.IO) { exchangePoints2CoinsCall(uid, id) }

    suspend fun getAliUid(uid: Long) = withContext(Dispatchers.IO) { getAliUidCall(uid) }

    suspend fun getAliAuthInfo(uid: Long) = withContext(Dispatchers.IO) { getAliAuthInfoCall(uid) }

    /**
     * from, targetImId and camera are nullable here, while payUnifiedOrderGo requires all three to
     * be non-null. Both methods forward the arguments in declaration order.
     */
    suspend fun payUnifiedOrder(
        userId: Long, channelId: Int, goodsDesc: String, tp: Int, from: String?, targetImId: String?, camera: String?
    ) = withContext(Dispatchers.IO) { payUnifiedOrderCall(userId, channelId, goodsDesc, tp, from, targetImId, camera) }

    suspend fun payUnifiedOrderGo(
        userId: Long, channelId: Int, goodsDesc: String, tp: Int, from: String, targetImId: String, camera: String
    ) = withContext(Dispatchers.IO) { payUnifiedOrderGoCall(userId, channelId, goodsDesc, tp, from, targetImId, camera) }

    suspend fun queryOrder(orderNo: String) = withContext(Dispatchers.IO) { queryOrderCall(orderNo) }

    suspend fun getRechargeGoodsList(type: Int) = withContext(Dispatchers.IO) { getRechargeGoodsListCall(type) }

    /**
     * channelId is a Long here, whereas payUnifiedOrder takes it as an Int.
     */
    suspend fun queryOrderStatus(channelId: Long, tradeNo: String) = withContext(Dispatchers.IO) { queryOrderStatusCall(channelId, tradeNo) }

    /**
     * The explicit ApiResult return type keeps this public signature fixed even if the forwarded
     * function's inferred type changes.
     */
    suspend fun getGuardAngelPackage(): ApiResult<GetGuardAngelPackageRsp> = withContext(Dispatchers.IO) { getGuardAngelPackageCall() }

    suspend fun getIntimacyPrivilege(): ApiResult<GetIntimacyPrivilegeRsp> = withContext(Dispatchers.IO) { getIntimacyPrivilegeCall() }

    /**
     * The arguments are reordered for the forwarded call, so toUid moves from first to last.
     * Because the call is positional, keep this mapping in step with the callee's parameter order.
     */
    suspend fun buyGuardAngel(toUid: Long, channelId: Long, goodsId: String, from: String): ApiResult<BuyGuardAngelRsp> =
        withContext(Dispatchers.IO) { buyGuardAngelCall(channelId, goodsId, from, toUid) }

    suspend fun getGuardTips(toUid: Long) = withContext(Dispatchers.IO) { getGuardTipsCall(toUid) }

    suspend fun getGuardAngleFloatingInfo() = withContext(Dispatchers.IO) { getGuardAngleFloatingInfoCall() }

    /**
     * isGuard is passed through unchanged and selects which list the forwarded call fetches.
     */
    suspend fun getGuardList(isGuard: Boolean) = withContext(Dispatchers.IO) { getGuardListCall(isGuard) }

    suspend fun getPointsWithdrawConfigs() = withContext(Dispatchers.IO) { getPointsWithdrawConfigsCall() }

    suspend fun getUserSignContract() = withContext(Dispatchers.IO) { getUserSignContractCall() }

    /**
     * The auth code is wrapped in a BindAliUserIDReq and sent through safePbApiCall. bindBankCard,
     * by contrast, passes plain strings to safeApiCall.
     */
    suspend fun bindAliAuthCode(authCode: String) = withContext(Dispatchers.IO) {
        val result = NetCenter.instance.safePbApiCall {
            NetCenter.instance.getService(PayApi::class.java).bindAliAuthCode(BindAliUserIDReq(authCode))
        }
        FMLog.info("PayRepositories", "bindAliAuthCode result=$result")
        // The wrapped result is the last expression in the block, so withContext returns it to the
        // caller after logging.
        result
    }

    suspend fun bindBankCard(name: String, cardNum: String) = withContext(Dispatchers.IO) {
        // The name and card number go straight to PayApi.bindBankCard, and only the result is
        // logged.
        val result = NetCenter.instance.safeApiCall {
            NetCenter.instance.getService(PayApi::class.java).bindBankCard(name, cardNum)
        }
        FMLog.info("PayRepositories", "bindBankCard result=$result")
        result
    }

    /**
     * goodsId is the first parameter here but is passed last, after channel and channelId, so the
     * mapping must follow the callee's order.
     */
    suspend fun userWithdraw(goodsId: String, channel: String, channelId: Long): ApiResult<UserWithdrawRsp> =
        withContext(Dispatchers.IO) { userWithdrawCall(channel, channelId, goodsId) }

}
