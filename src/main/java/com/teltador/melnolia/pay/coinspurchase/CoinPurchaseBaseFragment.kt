/*
 * Drives a coin recharge screen by turning the view model's LiveData (channel list, error dialogs,
 * created orders, payment results) into loading, toast and dialog reactions, and by forwarding
 * WeChat pay and mini program results from EventBus back to the view model. onCreateView hands the
 * fragment arguments to the view model before anything is observed, and the observers are only
 * attached on the first lazy load. EventBus registration in onCreate is paired with unregistration
 * in onDestroy. Subclasses customise it through onChannelListLoaded, setCustomLoading and
 * getContentView.
 */
package com.teltador.melnolia.pay.coinspurchase

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelListResp
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2
import com.teltador.melnolia.pay.R as PayR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.wechat.MiniProgramResultEvent
import app.common.ResourceUtils
import app.event.RechargeSuccessEvent
import loading.LoadingListener
import app.wxpay.WxPayResponse
import net.zalrelor.base.api.pay.RechargeItem
import toast.ToastUtil
import app.statusbar.StatusBarConfig

open class CoinPurchaseBaseFragment : LazyFragment(), LoadingListener {
    companion object {
        private const val TAG = "DiamondPurchaseBaseFragment"
    }

    /**
     * Scoped to this fragment, so it is created on first access and lives as long as the fragment.
     */
    val mViewModel: CoinRechargeNotifyVM by lazy {
        ViewModelProvider(this).get(CoinRechargeNotifyVM::class.java)
    }

    private var contentView: View? = null
    val isFinishWhileRechargeSuccessful
        get() = finishAfterSuccess

    /**
     * Starts as true, but onCreateView always overwrites it from the arguments.
     */
    private var finishAfterSuccess = true

    /**
     * The FrameLayout is created once and cached, so createConfigure and any later caller receive
     * the same view.
     */
    open fun getContentView(): View {
        if (contentView == null) {
            contentView = FrameLayout(requireContext())
        }
        return contentView!!
    }

    /**
     * Each observer first hides the loading indicator, because every emission ends a request that
     * showLoading started.
     */
    open fun initListener() {
        mViewModel.payChannelListLiveData.observe(this, Observer { resp ->
            hideLoading()
            onChannelListLoaded(resp)
        })

        mViewModel.dialogLiveData.observe(this, Observer { config ->
            hideLoading()
            CommonDialog(requireActivity(), config,
                object : CommonDialog.OnDialogClickListener {
                    override fun onPositiveClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }, "DialogResult"
            ).show()
        })

        // During a video or audio call a created order only shows a failure toast; otherwise the
        // user is asked to confirm the payment.
        mViewModel.orderLiveData.observe(this, Observer<PayUnifiedRespV2> {
            hideLoading()
            if (mViewModel.isVideoOrAudioCall()) {
                ToastUtil.showMessage("充值失败")
            } else {
                showConfirmDialog(it)
            }
        })

        mViewModel.payResultLiveData.observe(this, Observer {
            hideLoading()
            // A result of 0 counts as success and posts RechargeSuccessEvent. During a call the
            // activity may finish at once and a centred toast follows; otherwise a result dialog
            // is shown and its positive button finishes the activity.
            if (it.result == 0) {
                EventBus.getDefault().post(RechargeSuccessEvent())
                if (mViewModel.isVideoOrAudioCall()) {
                    if (isFinishWhileRechargeSuccessful) {
                        this@CoinPurchaseBaseFragment.activity?.finish()
                    }
                    ToastUtil.showText("充值成功", gravity = Gravity.CENTER, yOffset = 0)
                } else {
                    mViewModel.showThirdPayResultDialog(requireActivity(),
                        it, object : CommonDialog.OnDialogClickListener {
                            override fun onPositiveClick(dialog: Dialog) {
                                if (isFinishWhileRechargeSuccessful) {
                                    this@CoinPurchaseBaseFragment.requireActivity().finish()
                                }
                            }
                        })
                }
            } else {
                // Any non-zero result is only logged with its trade number.
                FMLog.error(TAG, "pay result trade=${it.tradeNo}")
            }
        })
    }

    /**
     * Loading is shown only when payUnifiedOrder returns true, which is taken as a request having
     * been started.
     */
    fun startRecharge(goods: RechargeItem, channelInfo: PayChannelInfo) {
        if (mViewModel.payUnifiedOrder(goods, channelInfo)) {
            showLoading()
        }
    }

    /**
     * The status bar configuration wraps the cached content view, takes the subclass's
     * custom-loading choice and uses colour 0.
     */
    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(contentView = getContentView())
        config.setUseCustomLoading(setCustomLoading())
        config.setStatusBarColor(0)
        return config
    }

    /**
     * Delivered on the main thread, so the view model may update LiveData directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun miniProgramExtMsg(resp: MiniProgramResultEvent) {
        FMLog.debug(TAG, "miniProgramExtMsg resp=${resp.extMsg}")
        mViewModel.onRechargeCallback(resp.extMsg)
    }

    override fun hideLoading() {
        (activity as? BaseNativeActivity)?.hideLoading()
    }

    /**
     * Registered here and unregistered in onDestroy, so the subscriber methods receive events for
     * the whole fragment lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing argument becomes an empty string. The "cname" argument is passed as cname and
        // "target_imid" as imId.
        val from = arguments?.getString("from") ?: ""

        val targetImId = arguments?.getString("cname") ?: ""
        val chatRoomId = arguments?.getString("target_imid") ?: ""
        mViewModel.initParam(
            from = from,
            imId = chatRoomId,
            cname = targetImId
        )
        // Both a missing key and null arguments give false.
        finishAfterSuccess = arguments?.getBoolean("finish_after_successful", false) ?: false
        FMLog.debug(TAG, "onCreateView FinishWhileRechargeSuccessful=${finishAfterSuccess}")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The view model is told about the destroy before events stop arriving.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.setDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.resume()
    }

    /**
     * Loading is shown only when the host is a BaseNativeActivity; any other host gets none.
     */
    override fun showLoading() {
        if (activity is BaseNativeActivity) {
            (activity as BaseActivity).showLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun thirdPayResp(resp: WxPayResponse) {
        FMLog.debug(TAG, "wechatPayResp errCode:${resp.baseResp?.errCode}; msg:${resp.baseResp?.errStr}")
        mViewModel.onThirdPayResultResp(resp)
    }


    /**
     * The positive button only dismisses the dialog. The negative button also starts the order
     * query, and only when the host is a CoinRechargeActivity.
     */
    private fun showConfirmDialog(payResp: PayUnifiedRespV2) {
        val config = CommonDialogConfig(titleRes = PayR.string.pay_confirm_dialog_title,
            negativeButtonRes = PayR.string.pay_confirm_dialog_negative_button,
            positiveButtonRes = PayR.string.pay_confirm_dialog_positive_button,
            positiveButtonColor = ResourceUtils.getColor(R.color.dialog_btn_normal_color))
        CommonDialog(requireActivity(), config,
            object : CommonDialog.OnDialogClickListener {
                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                    activity?.let {
                        if (it is CoinRechargeActivity) {
                            it.startOrderQuery(payResp)
                        }
                    }
                }
            }, "confirmPayResult"
        ).show()
    }

    /**
     * It has an empty body, so the RechargeSuccessEvent that this fragment posts itself triggers
     * nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccessEvent(event: RechargeSuccessEvent) {
    }

    /**
     * This is a hook for subclasses; by default the loaded channel list is ignored.
     */
    open fun onChannelListLoaded(result: ApiResult<JBResponse<PayChannelListResp>>) {
    }

    /**
     * The observers are attached on the first lazy load rather than at creation.
     */
    override fun onLazyLoad() {
        initListener()
    }

    /**
     * Defaults to false and is read by createConfigure.
     */
    open fun setCustomLoading(): Boolean {
        return false
    }
}
