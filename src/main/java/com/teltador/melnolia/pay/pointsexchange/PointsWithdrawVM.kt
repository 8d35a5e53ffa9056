/*
 * Drives a points-withdrawal screen: it loads the sign-contract state, withdraw configs and a
 * protocol, checks user auth, and runs the withdrawal itself. For the "ali" channel, a withdrawal
 * first needs an Alipay user id. That id comes from a cached field, from a server lookup by
 * account uid, or from Alipay SDK authorization whose auth code is then bound on the server.
 * Results and errors reach the UI only through LiveData fields. An IM observer registered in init
 * and removed in onCleared reloads the configs on type-18 notifications, and isCleared stops
 * background work from continuing after clearing.
 */
package com.teltador.melnolia.pay.pointsexchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.AuthTask
import app.account.AccountManager
import app.activity.ActivityStack
import app.collections.MapUtils
import app.common.ResourceUtils
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.task.NGRunnable
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.ThreadUtils
import com.teltador.baseutil.thread.excutor.task.NGRunnableEnum
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.mix.GetUserProtocolResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.appbase.repositories.user.pojo.CheckUserAuthResp
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.network.respon.HttpErrorRsp
import kotlinx.coroutines.launch
import net.zalrelor.base.api.pay.GetUserSignContractRsp
import net.zalrelor.base.api.pay.GetWithdrawConfigRsp
import net.zalrelor.base.api.pay.UserWithdrawRsp
import net.zalrelor.base.api.pay.WithdrawChannelInfo
import net.zalrelor.base.api.pay.WithdrawGoodsInfo
import net.zalrelor.base.api.pay.WithdrawItem

class PointsWithdrawVM : ViewModel() {

    /**
     * Set only in onCleared; AliAuthTask and tryGetAliUidByUid read it so they stop instead of
     * starting follow-up work on a cleared ViewModel.
     */
    var isCleared = false
        private set
    private val mPayRepo by lazy { PayRepositories() }
    private val mMixRepo by lazy { MixRepositories() }
    private val mUserRepo by lazy { UserRepositories() }
    val withdrawConfigLiveData = MutableLiveData<ApiResult<GetWithdrawConfigRsp>>()
    val userSignContractLiveData = MutableLiveData<ApiResult<GetUserSignContractRsp>>()
    val userWithdrawLiveData = MutableLiveData<ApiResult<UserWithdrawRsp>>()
    private val httpErrorLiveData = MutableLiveData<HttpErrorRsp?>()
    val httpErrorData: LiveData<HttpErrorRsp?> = httpErrorLiveData
    private val userProtocolLiveData = MutableLiveData<GetUserProtocolResp?>()
    val userProtocolData: LiveData<GetUserProtocolResp?> = userProtocolLiveData

    val checkUserAuthLiveData =
        MutableLiveData<ApiResult<JBResponse<CheckUserAuthResp>>>()

    /**
     * Cached Alipay user id, filled after a successful lookup or bind; while it is non-empty,
     * startWithdraw skips lookup and authorization for later withdrawals.
     */
    private var aliUserId: String? = null

    // Reloads the withdraw configs when an IM custom notification of type 18 arrives
    private val ntfListener = object : ImCustomNotificationObserver {
        override fun onCustomNotification(ntf: ImCustomNotification) {
            if (ntf.getParsedContent()?.type == 18) {
                getWithdrawConfigs()
            }
        }
    }

    init {
        // The type and listener instance must match those passed to removeObserver in onCleared,
        // or the removal will not match this registration.
        ImClient.addObserver(18, ntfListener)
    }

    override fun onCleared() {
        this.isCleared = true
        ImClient.removeObserver(18, ntfListener)
    }

    companion object

    /**
     * Runs Alipay authV2 with the auth info string from the server. Only resultStatus "9000" with
     * a non-empty result carrying an auth_code entry leads to bindAliAuthCode; every other outcome
     * posts the generic failure message.
     */
    private class AliAuthTask
        (private val aliAuthCode: String,
         private val vm: PointsWithdrawVM,
         private val goods: WithdrawGoodsInfo,
         private val channel: WithdrawChannelInfo,
         ngRunnableEnum: NGRunnableEnum
    ) : NGRunnable(ngRunnableEnum) {
        override fun run() {
            // With no current activity the task returns without posting an error, so the flow ends
            // with no UI feedback.
            val cur = ActivityStack.instance.currentActivity ?: return
            val aliPay = AuthTask(cur)

            // The returned map is read by key below; a null map makes every lookup fall back to
            // the empty default, which lands in the failure branch.
            val authInfo = aliPay.authV2(aliAuthCode, true)

            FMLog.debug("PointsWithdrawVM", "doAliAuth=${authInfo?.get("resultStatus")}")
            // Checked after authV2 returns, because the ViewModel may have been cleared during the
            // user's interaction with the Alipay UI.
            if (vm.isCleared) return
            val resultState = MapUtils.getOrDefaultValue(authInfo, "resultStatus", "")
            val result = MapUtils.getOrDefaultValue(authInfo, "result", "")
            val memo = MapUtils.getOrDefaultValue(authInfo, "memo", "")
            if (resultState == "9000" && !result.isNullOrEmpty()) {
                // The result is a '&'-separated list; the auth code is in the "auth_code=" entry
                val resultArr = result.split("&")
                if (resultArr.isEmpty()) {
                    vm.postHttpError(vm.getErrorMessage())
                    return
                }
                val authCodeStr = resultArr.firstOrNull { it.startsWith("auth_code") }
                if (authCodeStr.isNullOrEmpty()) {
                    vm.postHttpError(vm.getErrorMessage())
                    return
                }
                // Example: "success=true&auth_code=ABC&result_code=200" splits into three entries,
                // the second is picked, and removing "auth_code=" leaves "ABC".
                val authCode = authCodeStr.replace("auth_code=", "")
                FMLog.debug("PointsWithdrawVM", "bindAliAuthCode AuthCode received")
                vm.bindAliAuthCode(authCode, goods, channel)
            } else {
                // Covers user cancellation and any other status, as well as "9000" with an empty
                // result.
                vm.postHttpError(vm.getErrorMessage())
            }
        }
    }

    /**
     * The auth check must succeed before the response is published; the chosen goods and channel
     * are attached to it so the observer can pass them to startWithdraw. Failures are not
     * published.
     */
    fun checkPointsWithdrawAuth(
        withdrawItem: WithdrawItem,
        channel: WithdrawChannelInfo
    ) {
        viewModelScope.launch {
            val r = mUserRepo.checkUserAuth(2)
            if (r is ApiResult.ApiSuccess) {
                r.data.data?.goods = withdrawItem.goods
                r.data.data?.channel = channel
                checkUserAuthLiveData.value = r
            }
        }
    }

    /**
     * Only the "ali" channel needs an Alipay id; other channels go straight to withdrawGoods with
     * an empty id.
     */
    fun startWithdraw(goods: WithdrawGoodsInfo, channel: WithdrawChannelInfo) {
        if (channel.channel == "ali") {
            if (aliUserId.isNullOrEmpty()) {
                tryGetAliUidByUid(goods, channel)
            } else {
                withdrawGoods(aliUserId!!, goods, channel)
            }
        } else {
            withdrawGoods("", goods, channel)
        }
    }

    /**
     * Hands the authorization to ThreadUtils as an AliAuthTask, so the SDK result comes back
     * outside viewModelScope.
     */
    private fun startAliAuth(
        aliAuthCode: String, goods:
        WithdrawGoodsInfo, channel: WithdrawChannelInfo
    ) {
        ThreadUtils.executeOnUiTask(
            AliAuthTask(
                aliAuthCode, this, goods,
                channel, NGRunnableEnum.NETWORK
            )
        )
    }

    /**
     * Exchanges the SDK auth code for an Alipay user id. An API error or an empty user_id posts
     * the generic message; otherwise the id is cached and the withdrawal proceeds.
     */
    private fun bindAliAuthCode(
        aliAuthCode: String, goods:
        WithdrawGoodsInfo, channel: WithdrawChannelInfo
    ) {
        viewModelScope.launch {
            val r = mPayRepo.bindAliAuthCode(aliAuthCode)
            if (r is ApiResult.ApiError) {
                postHttpError(getErrorMessage())
                return@launch
            } else if (r is ApiResult.ApiSuccess) {
                val aliUID = r.data.user_id
                if (aliUID.isEmpty()) {
                    postHttpError(getErrorMessage())
                    return@launch
                }
                aliUserId = aliUID
                withdrawGoods(aliUID, goods, channel)
            }
        }
    }


    /**
     * Fetches the auth info string that AliAuthTask passes to the SDK. An API error is published
     * as the server returned it, while missing or empty info gets the generic message.
     */
    private fun getAliAuthInfo(goods: WithdrawGoodsInfo, channel: WithdrawChannelInfo) {
        viewModelScope.launch {
            val r = mPayRepo.getAliAuthInfo(AccountManager.uid)
            if (r is ApiResult.ApiError) {
                httpErrorLiveData.value = r.toErrorRsp()
                return@launch
            } else if (r is ApiResult.ApiSuccess) {
                val info = r.data.data
                if (info.isNullOrEmpty()) {
                    postHttpError(getErrorMessage())
                    return@launch
                }
                startAliAuth(r.data.data!!, goods, channel)
            }
        }
    }

    /**
     * The contract state is fetched and published before the configs, and each result is published
     * whether it succeeded or failed.
     */
    fun getWithdrawConfigs() {
        viewModelScope.launch {
            userSignContractLiveData.value = mPayRepo.getUserSignContract()
            withdrawConfigLiveData.value = mPayRepo.getPointsWithdrawConfigs()
        }
    }

    /**
     * Only a successful response with non-null data updates userProtocolData; errors are dropped.
     */
    fun getWithdrawProtocol() {
        viewModelScope.launch {
            val r = mMixRepo.getUserProtocol(3)
            if (r is ApiResult.ApiSuccess) {
                val pr = r.data.data
                if (pr != null) userProtocolLiveData.value = pr
            }
        }
    }

    /**
     * Returns rsp's message when it is non-empty and otherwise the localized withdraw-failed text;
     * every call in this class passes no argument, so it yields that fallback.
     */
    private fun getErrorMessage(rsp: HttpErrorRsp? = null): String {
        if (rsp?.message.isNullOrEmpty()) {
            return ResourceUtils.getString(R.string.pay_withdraw_failed)
        }
        return rsp?.message ?: ""
    }

    /**
     * postValue lets AliAuthTask call this from its worker thread; all locally created errors use
     * the fixed code -10000.
     */
    private fun postHttpError(msg: String) {
        httpErrorLiveData.postValue(HttpErrorRsp(-10000, msg))
    }

    /**
     * Looks up an Alipay id already linked to the account. A non-empty id is cached and used; an
     * empty one starts the authorization path through getAliAuthInfo.
     */
    private fun tryGetAliUidByUid(goods: WithdrawGoodsInfo, channel: WithdrawChannelInfo) {
        viewModelScope.launch {
            val r = mPayRepo.getAliUid(AccountManager.uid)
            if (r is ApiResult.ApiError) {
                httpErrorLiveData.value = r.toErrorRsp()
                return@launch
            } else if (r is ApiResult.ApiSuccess) {
                val aliUIDResp = r.data.data
                if (aliUIDResp == null) {
                    postHttpError(getErrorMessage())
                    return@launch
                }
                // Skips the follow-up request when the ViewModel was cleared while the lookup was
                // in flight.
                if (isCleared) return@launch
                if (aliUIDResp.aliUid.isEmpty()) {
                    getAliAuthInfo(goods, channel)
                } else {
                    aliUserId = aliUIDResp.aliUid
                    withdrawGoods(aliUIDResp.aliUid, goods, channel)
                }
            }
        }
    }

    /**
     * Sends goods_id, channel and channel_id and publishes the result whatever its outcome; only a
     * success asks IPayApiService to refresh the user's cash data.
     */
    private fun withdrawGoods(
        aliUserID: String, goods: WithdrawGoodsInfo, channel:
        WithdrawChannelInfo
    ) {
        viewModelScope.launch {
            val r = mPayRepo.userWithdraw(
                goods.goods_id, channel.channel,
                channel.channel_id
            )
            userWithdrawLiveData.value = r
            if (r.isSuccess()) {
                Axis.getService(IPayApiService::class.java).updateUserCashData()
            }
        }
    }

}
