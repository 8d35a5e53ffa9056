/*
 * Lets the user type an invitation code and submit it from the title bar's text action, then
 * closes the screen once the server accepts it. submitCode checks the input, hides the keyboard,
 * shows loading and hands the trimmed code to InvitationCodeVM. The view model posts the outcome
 * to bindResult, and the observer registered in initListener ends the loading state. An error
 * result shows its message, while a success result finishes the activity and stores the code on
 * the cached user info.
 */
package com.teltador.melnolia.me.invitationcode

import app.account2.AccountModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityInvitationCodeBinding
import app.common.KeyboardUtil
import app.common.ResourceUtils
import util.ext.showToast
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import app.ui.showTopGradient

class InvitationCodeActivity : BaseNativeActivity() {

    val vb: ActivityInvitationCodeBinding by lazy { ActivityInvitationCodeBinding.inflate(LayoutInflater.from(this), null, false) }

    private val mViewModel: InvitationCodeVM by lazy { ViewModelProvider(this)[InvitationCodeVM::class.java] }

    /**
     * The title bar's text action is the only place that calls submitCode.
     */
    override fun createConfig() = StatusBarConfig(rootView = vb.root).apply {
        val title = getString(R.string.avatar_invitation_complete)
        val titleDefault = getString(R.string.avatar_invitation_fill_code)
        val titleColor = ResourceUtils.getColor(com.teltador.melnolia.appbase.R.color.theme_color)
        setTitleBar(
            TitleBarData(
                titleDefault,
                backgroundColor = 0,
                iconRes = 0,
                text = title,
                textColor = titleColor,
                clickListener = { submitCode() }
            )
        )
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        showTopGradient()
        // Limits input to 12 characters, and longer pasted text is cut to that length by the
        // filter.
        vb.etContentInput.filters = arrayOf(InputFilter.LengthFilter(12))
    }

    override fun initViews() {
        // Open the keyboard once the input has been laid out
        vb.etContentInput.postDelayed({ showKeyboard(this) }, 500)
    }

    /**
     * Hides the soft keyboard first, then lets the base class decide whether back is consumed.
     */
    override fun interceptBack(fromBackPress: Boolean): Boolean {
        KeyboardUtil.hideSoftInput(this, vb.etContentInput)
        return super.interceptBack(fromBackPress)
    }

    private fun showKeyboard(activity: InvitationCodeActivity) {
        KeyboardUtil.showSoftInput(activity, activity.vb.etContentInput)
    }

    private fun submitCode() {
        // Whitespace-only input counts as empty: "   " trims to "" and shows the toast without
        // sending any request.
        if (vb.etContentInput.getText().toString().trim().isEmpty()) {
            ToastUtil.showMessage(getString(R.string.avatar_invitation_fill_code_no_empty))
            return
        }
        KeyboardUtil.hideSoftInput(this, vb.etContentInput)
        // Only the bindResult observer in initListener hides this loading state.
        showLoading()
        mViewModel.bindInvitationCode(vb.etContentInput.getText().toString().trim())
    }

    override fun initListener() {
        mViewModel.bindResult.observe(this) {
            hideLoading()
            // A result that is neither ApiError nor ApiSuccess only dismisses the loading.
            if (it is ApiResult.ApiError) {
                showToast(it.error.message)
            } else if (it is ApiResult.ApiSuccess) {
                finish()
                ToastUtil.showText("提交成功")
                // The value here is the trimmed code the view model stored, so the String cast
                // matches it, and a null userInfo skips the update.
                AccountModel.userInfo?.updateBindCode(it.value as String)
            }
        }
    }

    companion object {

        fun start(act: Activity) {
            act.startActivity(Intent(act, InvitationCodeActivity::class.java))
        }
    }

}
