/*
 * Shows a full-screen, translucent first-recharge dialog that draws its content with Compose,
 * loads coin goods and pay channels, gates buying behind an agreement and reacts to payment
 * results. Arguments go into the view model, which starts two requests; the LiveData observers
 * then either dismiss with a toast or pass the data back through updateGoods and updateChannels. A
 * buy click shows the agreement dialog until ready is true, and shows loading only when canPay
 * allows. WeChat pay responses arrive over EventBus between onCreate and onDestroy and are
 * forwarded to the view model, which reports back through payResultLiveData.
 */
package com.teltador.melnolia.pay.firstcharge

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.ResourceUtils
import app.event.FirstRechargeEvent
import app.ui.showDialog
import app.wxpay.WxPayResponse
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.framework.core.fragment.BaseDialogFragment
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.pay.PayUtil
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.databinding.FirstRechargeDialogFragmentBinding
import net.zalrelor.base.api.pay.ERechargeConfigType
import net.zalrelor.base.api.pay.ERetCode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import util.ext.parseIntOrDefault
import util.ext.showToast

class FirstRechargeFragment : BaseDialogFragment() {

    companion object

    /**
     * Inflated with no parent view. The same instance is used in onCreateDialog and returned from
     * onCreateView, so the Compose content and the fragment view belong to one view tree.
     */
    private val binding: FirstRechargeDialogFragmentBinding by lazy {
        FirstRechargeDialogFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(FirstRechargeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so pay responses are received
        // for the whole fragment lifetime and not just while the view exists.
        setStyle(STYLE_NORMAL, AppBaseR.style.TranslucentTranslate)
        EventBus.getDefault().register(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                // A fully transparent background, so only the Compose content and the 0.5 dim show
                // behind it.
                setBackgroundDrawable(ColorDrawable(0))
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setDimAmount(0.5f)
            }
            binding.vCompose.setContent {
                FirstRechargeScreen(
                    viewModel,
                    closeClick = {
                        this@FirstRechargeFragment.dismiss()
                    },
                    onBuyClick = {
                        if (!viewModel.ready.value) {
                            showAgreementDialog()
                        } else {
                            showLoadingIfNeeded()
                        }
                    })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The requests and observers run on each view creation, and the observers use the fragment
        // itself as lifecycle owner.
        requestRechargeConfig()
        observeViewModel()
        return binding.root
    }

    private fun showLoadingIfNeeded() {
        // Loading is shown only when canPay returns true; otherwise this click has no visible
        // effect here.
        if (viewModel.canPay()) {
            showLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is notified before the EventBus subscription ends.
        viewModel.setDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    private fun requestRechargeConfig() {
        // Missing arguments become empty strings. recharge_type defaults to "1", and a value that
        // does not parse falls back to ERechargeConfigType.RCT_FIRST.value.
        val from = arguments?.getString("from") ?: ""
        val cname = arguments?.getString("cname") ?: ""
        val targetImId = arguments?.getString("target_imid") ?: ""
        val rechargeType = arguments?.getString("recharge_type") ?: "1"
        // This loading indicator is hidden only by the recharge-config observer; the pay-channel
        // observer never hides it.
        showLoading()
        viewModel.initParam(from, targetImId, cname, rechargeType.parseIntOrDefault(
            ERechargeConfigType.RCT_FIRST.value))
        viewModel.getCoinGoodsList()
        viewModel.getPayChannelList()
    }

    private fun observeViewModel() {
        viewModel.rechargeConfigLiveData.observe(this) { result ->
            hideLoading()
            if (result is ApiResult.ApiError) {
                result.error.message.showToast()
                dismiss()
            } else if (result is ApiResult.ApiSuccess) {
                // A missing result counts as errcode 0. The activity-limit code, or an empty goods
                // list, closes the dialog, shows the limit tip and broadcasts FirstRechargeEvent
                // 1000 ms later on the main thread.
                if ((result.data.result?.errcode ?: 0L) ==
                    ERetCode.RET_FIRST_RECHARGE_ACT_LIMIT.value.toLong() || result.data.info.isEmpty()) {
                    dismiss()
                    ResourceUtils.getString(R.string.first_recharge_limit_tips).showToast()
                    FMTaskExecutor.lazyInstance().postToMainDelayed(
                        Runnable { EventBus.getDefault().post(FirstRechargeEvent()) },
                        1000L
                    )
                } else {
                    viewModel.updateGoods(result.data.info)
                }
            }
        }

        viewModel.payChannelListLiveData.observe(this) { result ->
            if (result is ApiResult.ApiError) {
                dismiss()
                result.error.message.showToast()
            } else if (result is ApiResult.ApiSuccess) {
                // A null data or list is treated as empty, which closes the dialog with the
                // empty-goods tip.
                val channels = result.data.data?.list ?: emptyList()
                if (channels.isEmpty()) {
                    dismiss()
                    ResourceUtils.getString(R.string.first_recharge_goods_list_empty_tips).showToast()
                } else {
                    viewModel.updateChannels(channels)
                }
            }
        }
        // Both buttons close only the message dialog, and the recharge dialog stays open for
        // another attempt.
        viewModel.dialogLiveData.observe(this) { dialogConfig ->
            hideLoading()
            showDialog(CommonDialog(
                requireActivity(), dialogConfig,
                object: CommonDialog.OnDialogClickListener {
                    override fun onNegativeClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onPositiveClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                },
                "FirstRechargeDialogResult"
            ))
        }
        viewModel.payResultLiveData.observe(this) { payResult ->
            hideLoading()
            // Only result 0 counts as success. Any other value is logged with its trade number,
            // and loading is still hidden.
            if (payResult.result == 0) {
                // FirstRechargeEvent is sent 2000 ms after success, whichever branch below runs.
                FMTaskExecutor.lazyInstance().postToMainDelayed(
                    Runnable { EventBus.getDefault().post(FirstRechargeEvent()) },
                    2000L
                )
                // During a call the fragment closes at once with a toast. Otherwise it stays open
                // until either button of the result dialog dismisses it.
                if (viewModel.isVideoOrAudioCall()) {
                    this.dismiss()
                    ToastUtil.showMessage("充值成功", gravity = 17, yOffset = 0)
                } else {
                    viewModel.showThirdPayResultDialog(requireActivity(), payResult, object : CommonDialog.OnDialogClickListener {
                        override fun onNegativeClick(dialog: Dialog) {
                            this@FirstRechargeFragment.dismiss()
                        }

                        override fun onPositiveClick(dialog: Dialog) {
                            this@FirstRechargeFragment.dismiss()
                        }

                    })
                }
            } else {
                FMLog.error("FirstRechargeFragment", "pay result trade=${payResult.tradeNo}")
            }
        }
    }

    private fun showAgreementDialog() {
        val dialogConfig = CommonDialogConfig(
            messageSsb = PayUtil.getPayDialogAgreementSsb(requireActivity()),
            titleRes = R.string.pay_recharge_agreement_dialog_title,
            positiveButtonRes = R.string.pay_recharge_agreement_dialog_positive_button,
            negativeButtonRes = R.string.pay_recharge_agreement_dialog_negative_button
        )
        showDialog(
            CommonDialog(
                requireActivity(), dialogConfig,
                object : CommonDialog.OnDialogClickListener {
                    override fun onNegativeClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onPositiveClick(dialog: Dialog) {
                        dialog.dismiss()
                        // Once set, later buy clicks skip the agreement dialog for as long as this
                        // view model lives.
                        viewModel.ready.value = true
                        showLoadingIfNeeded()
                    }

                }, "FirstRechargeAgreementCheckDialog"
            ))
    }

    /**
     * MAIN delivery lets the view model be updated on the UI thread whichever thread posted the
     * response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun thirdPayResp(resp: WxPayResponse) {
        FMLog.debug("FirstRechargeFragment", "wechatPayResp errCode:${resp.baseResp?.errCode}; msg:${resp.baseResp?.errStr}")
        viewModel.onThirdPayResultResp(resp)
    }
}
