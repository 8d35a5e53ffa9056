/*
 * Shows a consent dialog that cannot be cancelled. Its message embeds two coloured, tappable spans
 * that open web pages through the common API service. The agree and disagree buttons are forwarded
 * to an ActionListener, and no click path here dismisses the dialog, so the listener must. The
 * built span text is kept in a field so onDetachedFromWindow can clear its spans and release it.
 */
package com.teltador.melnolia.appbase.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import app.common.ResourceUtils
import app.span.appendStyledTextHex
import app.url.UrlConstant
import app.display.DimenUtil
import app.display.ScreenUtil
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.DialogPrivacyBinding
import com.teltador.melnolia.appbase.service.ICommonApiService

class PrivacyDialog constructor(
    context: Context,
    private val titleRes: Int,
    private val listener: ActionListener,
) : FMVBBaseDialog(context, "PrivacyDialog") {

    interface ActionListener {
        fun onAgree(dialog: Dialog)
        fun onDisagree(dialog: Dialog)
    }

    private val binding = DialogPrivacyBinding.inflate(layoutInflater, null, false)

    /**
     * Kept only so onDetachedFromWindow can clear the spans. It is null before onCreate and after
     * detach.
     */
    private var spannedText: SpannableStringBuilder? = null

    override fun createDialogConfigure(): FMDialogConfigure {
        // Width is the screen width minus 80 dp. For example, a 1080 px screen where dpToPx(80)
        // returns 240 gives 840 px.
        return FMDialogConfigure(
            contentLayout = binding.root,
            width = ScreenUtil.getScreenWidth() - DimenUtil.dpToPx(80),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps and back presses cannot close the dialog, so only the listener's handling
        // of the two buttons can.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)

        // about
        val spanText = SpannableStringBuilder("我们十分重视您的隐私保护，请确保您已满18岁并仔细阅读以下条款：").apply {
            // user agreement
            appendStyledTextHex(
                source = ResourceUtils.getString(R.string.privacy_dialog_user_agreement),
                colorHex = "#FFFF355A",
            ) {
                // getService can return null. The safe call means the tap then does nothing
                // instead of crashing.
                Axis.getService(ICommonApiService::class.java)
                    ?.openWebPage(context, url = UrlConstant.instance.userServerUrl)
            }
            append("和")
            // privacy policy
            appendStyledTextHex(
                source = ResourceUtils.getString(R.string.privacy_dialog_privacy_policy),
                colorHex = "#FFFF355A",
            ) {
                Axis.getService(ICommonApiService::class.java)
                    ?.openWebPage(context, url = UrlConstant.instance.privacyUrl)
            }
            append("，若您同意以上条款，请点击同意，并开始接受我们提供的服务。")
        }

        // The title resource is formatted with the app-name placeholder string as its argument.
        binding.tvTitle.text = ResourceUtils.getFormattedString(
            R.string.privacy_dialog_title,
            ResourceUtils.getString(R.string.app_name_placeholder)
        )
        // The caller chooses the disagree button's label through titleRes.
        binding.tvBtnDisagree.setText(titleRes)

        // A transparent highlight hides the background a TextView draws over a pressed link.
        // LinkMovementMethod is what lets the clickable spans receive taps at all.
        binding.tvMessage.highlightColor = Color.TRANSPARENT
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMessage.text = spanText
        spannedText = spanText

        binding.tvBtnAgree.setOnClickListener(::onAgreeClick)
        binding.tvBtnDisagree.setOnClickListener(::onDisagreeClick)
    }

    override fun onDetachedFromWindow() {
        // Clearing the spans drops their click lambdas, which reference the dialog's context,
        // before the field is released.
        spannedText?.clearSpans()
        spannedText = null
        super.onDetachedFromWindow()
    }

    /**
     * The dialog itself is passed so the listener can dismiss it.
     */
    private fun onDisagreeClick(view: View) {
        listener.onDisagree(this)
    }

    private fun onAgreeClick(view: View) {
        listener.onAgree(this)
    }
}
