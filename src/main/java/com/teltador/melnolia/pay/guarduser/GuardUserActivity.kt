/*
 * Screen for guarding another user, identified by uid, built as a Compose screen driven by
 * GuardUserVM. onCreate hands uid to the view model and registers with EventBus, so WeChat pay
 * responses reach thirdPayResp and are forwarded to the view model. A buy click opens the
 * agreement dialog while the view model's agreementChecked is false, and otherwise starts the
 * purchase at once. Pay results come back through payResultLive, observed in initListener. On
 * success a dialog is shown, a LongIdEvent is posted and a tip refresh runs two seconds later;
 * onDestroy unregisters and cancels that pending refresh.
 */
package com.teltador.melnolia.pay.guarduser

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import app.span.appendStyledTextRes
import androidx.activity.compose.setContent
import util.ext.showToast
import app.wxpay.WxPayResponse
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.framework.core.compose.BaseComposeActivity
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.guarduser.ui.GuardingUserScreen
import app.event.LongIdEvent
import app.pay.PayResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.common.ResourceUtils
import org.greenrobot.eventbus.ThreadMode
import app.activity.ActivityStack
import app.router2.AppRouter

/**
 * 守护他人页面
 */

@Route(path = "/wallet/guardUser")
class GuardUserActivity : BaseComposeActivity<GuardUserVM>() {

    companion object {

        fun launch(uid: Long) {
            FMLog.debug("GuardUserActivity", "targetUid=$uid")
            val activity = ActivityStack.currentActivity ?: return
            val intent = Intent(activity, GuardUserActivity::class.java)
            intent.putExtra("uid", uid)
            activity.startActivity(intent)
        }
    }

    @JvmField
    @Autowired(name = "uid")
    var uid = 0L

    // region override
    /**
     * 2s后刷新守护角标
     */
    private val refreshTask: Runnable = Runnable {
        // Posted with a 2000 ms delay after a successful payment and removed in onDestroy, so it
        // cannot run after the activity is destroyed.
        viewModel.updateGuardTips(uid)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.getGuardAngelPackage(uid)
        viewModel.getGuardAngleFloatingInfo()
    }

    /**
     * Stores acceptance in CommonDBCache under the agreement key and then asks the view model to
     * guard uid.
     */
    private fun onAgreementAccepted() {
        CommonDBCache.put(R.string.db_guard_user_agreement_checked, true)
        viewModel.guardUser(uid)
    }

    /**
     * Joins message part 1, then part 2 as clickable text in the theme color, then part 3. A click
     * opens agreement_url only when the package is loaded and has a URL, and otherwise does
     * nothing.
     */
    private fun getDialogAgreementSsb(): SpannableStringBuilder {
        val msgSsf = SpannableStringBuilder(ResourceUtils.getString(R.string.guard_user_agreement_dialog_message1))
        val msg2 = ResourceUtils.getString(R.string.guard_user_agreement_dialog_message2)
        msgSsf.appendStyledTextRes(msg2, com.teltador.melnolia.appbase.R.color.theme_color, true, clickListener = {
            viewModel.anglePackage?.agreement_url?.let { url ->
                AppRouter.routeUrl(url)
            }
        })
        msgSsf.append(ResourceUtils.getString(R.string.guard_user_agreement_dialog_message3))
        return msgSsf
    }

    private fun showAgreementDialog() {
        val msgSsf = getDialogAgreementSsb()
        val config = CommonDialogConfig(
            messageSsb = msgSsf,
            titleRes = R.string.guard_user_agreement_dialog_title,
            positiveButtonRes = R.string.guard_user_agreement_dialog_positive_button,
            negativeButtonRes = R.string.guard_user_agreement_dialog_negative_button,
        )
        CommonDialog(
            this, config, object : CommonDialog.OnDialogClickListener {
                // Declining only closes the dialog, and no purchase starts.
                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                // Setting agreementChecked first makes later buy clicks skip this dialog and go
                // straight to onAgreementAccepted.
                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    viewModel.agreementChecked.value = true
                    onAgreementAccepted()
                }
            }, "GuardUserAgreementDialog"
        ).show()
    }

    /**
     * Null button texts become empty strings, and the message is rendered as HTML. The dialog
     * cannot be closed with back or by touching outside it.
     */
    private fun showSuccessDialog(e: PayResult) {
        val title = e.title
        val msg = e.message
        val negativeText = e.negativeBtn ?: ""
        val positiveText = e.positiveBtn ?: ""
        val config = CommonDialogConfig(
            message = msg,
            title = title,
            negativeButton = negativeText,
            positiveButton = positiveText,
            messageHtmlStyle = true,
            cancelable = false,
            canceledOnTouchOutside = false,
        )
        CommonDialog(this, config, SuccessDialogListener(), "GuardUserSuccessDialog").show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent so that the screen and the view model work with the same target
        // user.
        viewModel.toUid = uid
        // Needed for thirdPayResp to receive events, and paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
        // page content
        setContent {
            GuardingUserScreen(viewModel, onRetryClick = {
                viewModel.getGuardAngelPackage(uid)
            }, onBuyClick = {
                if (!viewModel.agreementChecked.value) {
                    showAgreementDialog()
                } else {
                    onAgreementAccepted()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FMTaskExecutor.instance.removeFromMain(refreshTask)
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the activity comes back to the foreground, so the view model can check
        // the pending order again.
        viewModel.rescheduleCheckOrder()
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where the view model is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun thirdPayResp(resp: WxPayResponse) {
        FMLog.debug(
            "GuardUserActivity",
            "wechatPayResp errCode:" + resp.baseResp?.errCode.toString() + "; msg:" + resp.baseResp?.errStr
        )
        viewModel.onWxPayResponse(resp)
    }

    override fun createParam(): ComposeParam {
        // A color value of 0 is fully transparent in ARGB, for both the status bar and the
        // navigation bar.
        return ComposeParam(statusBarColor = 0, navigationBarColor = 0)
    }

    override fun getViewModelClass(): Class<GuardUserVM> {
        return GuardUserVM::class.java
    }

    override fun initListener() {
        viewModel.payResultLive.observe(this) { result ->
            if (result.result == 0) {
                showSuccessDialog(result)
                EventBus.getDefault().post(LongIdEvent(uid))
                FMTaskExecutor.instance.postToMainDelayed(refreshTask, 2000)
            } else {
                showToast(result.message)
            }
        }
    }

    // endregion override

    // region inner class
    private class SuccessDialogListener : CommonDialog.OnDialogClickListener {
        /**
         * Both buttons of the success dialog only dismiss it.
         */
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
        }
    }
    // endregion inner class
}
