/*
 * Provides a base ViewModel for payment screens. It starts payments through the WeChat or Alipay
 * client, launches WeChat mini programs, and turns every outcome into a PayResult posted on
 * payResultLive. For channel type 1 the PayParams stay in pendingParams until either
 * onWxPayResponse arrives or checkOrderTask asks the server. rescheduleCheckOrder posts that task
 * to the main thread one second later, and clearPendingOrder cancels it. checkOrder only queries
 * when channelInfoState holds a channel. The repository and both pay clients are built lazily on
 * first access.
 */
package com.teltador.melnolia.pay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.framework.core.compose.LoadingViewModel
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo

import app.account.AccountManager
import app.activity.ActivityStack
import app.common.ResourceUtils
import app.pay.AliPayClient
import app.pay.PayResult
import app.pay.WechatPayClient
import app.wechat.WeChatLauncher

import app.wxpay.WxPayResponse

import kotlinx.coroutines.launch

import net.zalrelor.base.api.pay.EOrderStatus
import net.zalrelor.base.api.pay.ERetCode
import net.zalrelor.base.api.pay.PayParams

import util.ext.isNotBlank

abstract class PayBaseVM : LoadingViewModel() {
    /**
     * These are lazy, so a screen that never pays never constructs the repository or the SDK
     * clients.
     */
    private val payRepositoriesLazy = lazy {
        PayRepositories()
    }
    private val wxPayClientLazy = lazy {
        WechatPayClient()
    }
    private val aliPayClientLazy = lazy {
        AliPayClient()
    }
    internal val aliPayClient: AliPayClient
        get() = aliPayClientLazy.value

    val payRepositories: PayRepositories
        get() = payRepositoriesLazy.value

    val wxPayClient: WechatPayClient
        get() = wxPayClientLazy.value

    val payResultLive = MutableLiveData<PayResult>()

    /**
     * The trade number is taken from the wechat part first and then from the ali part.
     * pendingParams is cleared only when one of them is found, so params without any trade number
     * stay pending.
     */
    val checkOrderTask: Runnable = Runnable {
        FMLog.instance.debug("PayBaseVM", "CheckOrderTask $pendingParams")
        pendingParams?.run {
            val trade_no = wechat?.data_?.trade_no ?: ali?.data_?.trade_no
            trade_no?.let {
                checkOrder(it)
                pendingParams = null
            }
        }
    }

    /**
     * Supplies the channelId that checkOrder queries with. While it is null, checkOrder skips the
     * query and just hides loading.
     */
    val channelInfoState: MutableState<PayChannelInfo?> = mutableStateOf(null)

    var pendingParams: PayParams? = null

    /**
     * postValue can be called from any thread and delivers on the main thread. Every published
     * result also ends the loading state.
     */
    private fun publishPayResult(payResult: PayResult) {
        FMLog.instance.info("PayBaseVM", "onPayResultResp payResult=$payResult")
        payResultLive.postValue(payResult)
        hideLoading()
    }

    /**
     * Removing the task before posting it keeps at most one check queued, so repeated calls keep
     * pushing the check one second further out. Nothing happens when no order is pending.
     */
    open fun rescheduleCheckOrder() {
        pendingParams?.run {
            FMTaskExecutor.instance.removeFromMain(checkOrderTask)
            FMTaskExecutor.instance.postToMainDelayed(checkOrderTask, 1000)
        }
    }

    fun payWithChannel(
        channel: PayChannelInfo,
        params: PayParams
    ) {
        when (channel.channelType) {
            1 -> {
                // The params are kept so that a later check can find the trade number if no WeChat
                // response comes back.
                pendingParams = params;
                ActivityStack.instance.currentActivity?.run {
                    wxPayClient.pay(this, params)
                }
            }

            2 -> {
                // The Alipay result comes back through the callback, so loading is hidden at once
                // and no pending order is kept for polling.
                hideLoading()
                ActivityStack.instance.currentActivity?.run {
                    aliPayClient.pay(this, params) { payResult ->
                        clearPendingOrder()

                        publishPayResult(payResult)
                    }
                }
            }

            else -> {
                // Any channel type other than 1 or 2 only reports an error message and starts no
                // payment.
                errorMessage.setValue(ResourceUtils.getString(R.string.pay_unsupport_pay_channel))
            }
        }
    }

    fun gotoMiniProgram(
        payType: Int,
        channelInfo: PayChannelInfo,
        goodsId: String,
        from: String = "",
        targetImId: String = "",
        targetUid: Long = 0,
        cname: String = ""
    ): Boolean {
        val pathBuilder = StringBuilder()

        // Without ext there is no path or mini program id to launch with, so the method reports
        // false.
        val ext = channelInfo.ext ?: return false

        pathBuilder.append(ext.path)
        // For example, ext.path "pages/pay" with goodsId "g1", payType 3 and default arguments
        // becomes "pages/pay?uid=<uid>&goods_id=g1&token=<token>&tp=3&target_uid=0".
        if (!ext.path.contains("?")) {
            pathBuilder.append("?")
        }
        pathBuilder.append("uid").append("=").append(AccountManager.uid)
        pathBuilder.append("&")
        pathBuilder.append("goods_id").append("=").append(goodsId)
        pathBuilder.append("&")
        pathBuilder.append("token").append("=").append(AccountManager.token)
        pathBuilder.append("&")
        pathBuilder.append("tp").append("=").append(payType)
        pathBuilder.append("&")
        pathBuilder.append("target_uid").append("=").append(targetUid)

        // The optional parameters are added only when present. from and cname are skipped only
        // when empty, but target_imid is also skipped when it is only whitespace.
        if (from.isNotEmpty()) {
            pathBuilder.append("&")
            pathBuilder.append("from").append("=").append(from)
        }

        if (targetImId.isNotBlank()) {
            pathBuilder.append("&")
            pathBuilder.append("target_imid").append("=").append(targetImId)
        }

        if (cname.isNotEmpty()) {
            pathBuilder.append("&")
            pathBuilder.append("cname").append("=").append(cname)
        }

        // extParam is appended as it is after "&", without being split or encoded.
        if (ext.extParam.isNotBlank()) {
            pathBuilder.append("&").append(ext.extParam)
        }

        // the token is masked so it does not end up in the log
        FMLog.instance.debug(
            "PayBaseVM",
            "path=${pathBuilder.replace(Regex("token=[^&]*"), "token=***")}"
        )

        return WeChatLauncher.launchMiniProgram(
            pathBuilder.toString(),
            ext.miniProgramId
        )
    }

    /**
     * This runs before any result is published, so a queued check cannot query again for an order
     * that has already been answered.
     */
    protected fun clearPendingOrder() {
        pendingParams = null
        FMTaskExecutor.instance.removeFromMain(checkOrderTask);
    }

    fun onWxPayResponse(resp: WxPayResponse) {
        clearPendingOrder()

        // When handleResponse returns null, nothing is published and the loading state is left
        // unchanged.
        wxPayClient.handleResponse(resp)?.let {
            publishPayResult(it)
        }
    }

    fun checkOrder(tradeNo: String) {
        // When channelInfoState is null, the elvis branch only hides loading. Otherwise the query
        // runs in viewModelScope, so it is cancelled if the ViewModel is cleared.
        channelInfoState.value?.also { channelInfo ->
            val channelId = channelInfo.channelId
            viewModelScope.launch {
                var payResult: PayResult?
                val ret = payRepositories
                    .queryOrderStatus(channelId.toLong(), tradeNo);
                // All three conditions must hold: an API success, errcode equal to RET_OK, and an
                // order status of STATUS_SUCCESS. Anything else, including a failed request,
                // becomes createFailure(1).
                if (ret is ApiResult.ApiSuccess
                    && ret.data.result?.errcode?.toInt() == ERetCode.RET_OK.value
                    && ret.data.status == EOrderStatus.STATUS_SUCCESS.value
                ) {
                    // Here, result 0 marks success, and the dialog text and button label come from
                    // the server's reply.
                    payResult = PayResult(
                        result = 0,
                        title = ret.data.title,
                        message = ret.data.msg,
                        positiveBtn = ret.data.button
                    )
                } else {
                    payResult = PayResult.createFailure(1)
                }

                publishPayResult(payResult)
            }
        } ?: hideLoading()
    }

    companion object
}
