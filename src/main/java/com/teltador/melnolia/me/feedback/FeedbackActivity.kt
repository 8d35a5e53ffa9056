/*
 * Collects feedback text and a contact string, hands them to FeedbackVM for submission, and reacts
 * to the Boolean result it publishes. The submit button follows whether the content field holds
 * non-blank text. A click shows loading, hides the keyboard and starts the submission. The result
 * observer then either closes the screen or clears loading so the user can retry. The title bar's
 * text action and the back path both hide the keyboard first, and the text action opens customer
 * service through the IMeApiService lookup.
 */
package com.teltador.melnolia.me.feedback

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.me.databinding.ActivityFeedbackBinding
import app.common.KeyboardUtil
import app.common.string
import app.statistics.StatisticsUtil
import app.watcher.SimpleTextWatcher
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import app.ui.showTopGradient as showTopGradientDefault

@Route(path = "/setting/feedback")
class FeedbackActivity : BaseNativeActivity() {

    /**
     * Inflated without a parent; createConfig passes its root to StatusBarConfig as the content
     * view.
     */
    private val vb by lazy {
        ActivityFeedbackBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mViewModel by lazy {
        ViewModelProvider(this).get(FeedbackVM::class.java)
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = vb.root).apply {
            setTitleBar(
                TitleBarData(
                    title = R.string.me_feedback.string,
                    backgroundColor = 0,
                    underlineVisible = false,
                    text = R.string.feedback_manual_customer_service.string,
                    textSize = 12f,
                    clickListener = this@FeedbackActivity::onCustomerServiceClick
                )
            )
        }
    }

    override fun initListener() {
        StatisticsUtil.postEvent("MeFeedbackPageShow")

        // Whitespace-only input counts as blank, so typing "   " keeps the submit button disabled.
        vb.etContentInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val content: String = vb.etContentInput.text.toString()
                vb.tvBtnSubmit.isEnabled = content.isNotBlank()
            }
        })

        // On success loading is not hidden because finish() closes the screen. On failure the
        // screen stays open with the entered text kept, so the user can submit again.
        mViewModel.result.observe(this) { success ->
            if (success) {
                ToastUtil.show(R.string.feedback_submit_success_tips)
                finish()
            } else {
                hideLoading()
                ToastUtil.showShort(R.string.feedback_submit_failed_tips)
            }
        }

        vb.tvBtnSubmit.setOnClickListener {
            showLoading()
            StatisticsUtil.postEvent("MeFeedbackSumbitBtnClick")
            val content = vb.etContentInput.text.toString()
            // The contact is sent exactly as typed, including when it is empty; only the content
            // field gates the button.
            val contact = vb.etPhoneInput.text.toString()
            KeyboardUtil.hideSoftInput(this, vb.etContentInput)
            mViewModel.submitFeedback(content, contact)
        }

        // 延迟弹出软键盘
        vb.etContentInput.postDelayed({
            KeyboardUtil.showSoftInput(this, vb.etContentInput)
        }, 500L)
    }

    /**
     * Hides the keyboard before the base class decides whether to consume the back action, and
     * returns its answer unchanged.
     */
    override fun interceptBack(fromBackPress: Boolean): Boolean {
        KeyboardUtil.hideSoftInput(this, vb.etContentInput)
        return super.interceptBack(fromBackPress)
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradientDefault()
    }

    private fun onCustomerServiceClick(v: View) {
        KeyboardUtil.hideSoftInput(this, vb.etContentInput)
        // If no IMeApiService is registered, navigation is skipped but the click event below is
        // still posted.
        Axis.getService(IMeApiService::class.java)?.toCustomerService(this)
        StatisticsUtil.postEvent("MeFeedbackCustomerServiceBtnClick")
    }

    companion object
}
