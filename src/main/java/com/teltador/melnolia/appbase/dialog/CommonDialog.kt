/*
 * Shows a message dialog with up to two buttons. The title, message and each button are filled
 * from a CommonDialogConfig: a literal string is tried first, then a resource id, and the view is
 * hidden when neither is set. onCreate applies the cancel flags, fills the title, message and
 * buttons, and uses the two booleans returned by the button setups to decide whether the divider
 * shows. Clicks report this dialog to the OnDialogClickListener, except that a positive jump URL
 * routes and dismisses without calling the listener. Apart from positiveJumpUrl, which is read at
 * click time, the config is only read in onCreate.
 */
package com.teltador.melnolia.appbase.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import app.common.ResourceUtils
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.melnolia.appbase.databinding.DialogCommonBinding
import util.ext.isNotBlank
import app.router2.AppRouter

class CommonDialog(
    context: Context,
    private var dialogConfig: CommonDialogConfig,
    private val listener: OnDialogClickListener,
    name: String
) : FMVBBaseDialog(context, name) {

    /**
     * The dialog width is the screen width minus 60dp. For example, a 1080px screen at density 3
     * gives 1080 - 180 = 900px.
     */
    override fun createDialogConfigure() = FMDialogConfigure(binding.root, ScreenUtil.getScreenWidth() - DimenUtil.dpToPx(60))

    private val binding: DialogCommonBinding = DialogCommonBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(dialogConfig.cancelable)
        setCanceledOnTouchOutside(dialogConfig.canceledOnTouchOutside)
        setupTitle()
        setupMessage()
        val hasPositive = setupPositiveButton()
        val hasNegative = setupNegativeButton()
        // The divider between the buttons is shown only when both buttons are present; with one
        // button or none it is hidden.
        if (hasPositive && hasNegative) {
            binding.vBtnDivider.setVisible()
        } else {
            binding.vBtnDivider.setGone()
        }
    }

    /**
     * This only notifies the listener. The dialog stays open unless the listener dismisses it, and
     * the default onNegativeClick does nothing.
     */
    private fun onNegativeButtonClick(v: View) {
        listener.onNegativeClick(this)
    }

    private fun onPositiveButtonClick(v: View) {
        // A jump URL takes precedence over the listener
        if (dialogConfig.positiveJumpUrl.isNotBlank()) {
            AppRouter.routeUrl(dialogConfig.positiveJumpUrl)
            dismiss()
        } else {
            // The dialog is not dismissed on this path; closing it is left to the listener.
            listener.onPositiveClick(this)
        }
    }

    /**
     * A non-blank title wins over titleRes. A blank title such as "  " falls through to titleRes,
     * and titleRes 0 means unset, which hides the title view.
     */
    private fun setupTitle() {
        with(binding.tvTitle) {
            if (dialogConfig.title.isNotBlank()) {
                text = dialogConfig.title
                this.setVisible()
            } else if (dialogConfig.titleRes != 0) {
                text = ResourceUtils.getString(dialogConfig.titleRes)
                this.setVisible()
            } else {
                this.setGone()
            }
        }
    }

    /**
     * Precedence is message, then messageRes, then messageSsb. message is checked with isNotEmpty
     * rather than isNotBlank, so a whitespace-only message is still shown.
     */
    private fun setupMessage() {
        if(dialogConfig.message.isNotEmpty()){
            applyMessage(dialogConfig.message)
        } else if (dialogConfig.messageRes != 0) {
            applyMessage(ResourceUtils.getString(dialogConfig.messageRes))
        } else if (dialogConfig.messageSsb != null) {
            // message is empty on this path. applyMessage then shows messageSsb in place of the
            // plain text, as long as messageHtmlStyle is false.
            applyMessage(dialogConfig.message)
        } else {
            binding.tvMessage.setGone()
        }
    }

    /**
     * Returns whether a label was set, which onCreate uses for the divider. positiveButton text
     * wins over positiveButtonRes, and 0 means no resource.
     */
    private fun setupPositiveButton(): Boolean {
        var hasPositive = false

        val button = when {
            dialogConfig.positiveButton.isNotEmpty() -> {
                hasPositive = true
                dialogConfig.positiveButton
            }
            dialogConfig.positiveButtonRes != 0 -> {
                hasPositive = true
                ResourceUtils.getString(dialogConfig.positiveButtonRes)
            }
            else -> null
        }
        if (button != null) {
            applyPositiveButton(button, dialogConfig.positiveButtonColor)
        }else{
            binding.tvPositiveButton.setGone()
        }
        // The click listener is attached even when the button is gone; a gone view receives no
        // taps.
        binding.tvPositiveButton.setOnClickListener { onPositiveButtonClick(it) }
        return hasPositive
    }

    /**
     * Same precedence and return rule as setupPositiveButton, applied to the negative side.
     */
    private fun setupNegativeButton(): Boolean {
        var hasNegative = false
        val button = when {
            dialogConfig.negativeButton.isNotEmpty() -> {
                hasNegative = true
                dialogConfig.negativeButton
            }
            dialogConfig.negativeButtonRes != 0 -> {
                hasNegative = true
                ResourceUtils.getString(dialogConfig.negativeButtonRes)
            }
            else -> null
        }
        if (button !=null){
            applyNegativeButton(button, dialogConfig.negativeButtonColor)
        }else {
            binding.tvNegativeButton.setGone()
        }
        binding.tvNegativeButton.setOnClickListener { onNegativeButtonClick(it) }
        return hasNegative
    }

    private fun applyMessage(message: String) {
        binding.tvMessage.let {
            // Highlight color 0 stops a tapped link from flashing a background. LinkMovementMethod
            // makes link spans in the text clickable.
            it.highlightColor = 0
            it.movementMethod = LinkMovementMethod.getInstance()
            // HTML styling wins over messageSsb, which in turn wins over the plain string.
            if(dialogConfig.messageHtmlStyle){
                it.text = Html.fromHtml(message)
            }else if(dialogConfig.messageSsb != null){
                it.text = dialogConfig.messageSsb
            }else {
                // Replaces the two-character sequence backslash-n with a real line break.
                it.text = message.replace("\\n", "\n")
            }
            it.setVisible()
            // A value of 0 or less leaves the layout's own height unchanged.
            if(dialogConfig.messageMaxHeight > 0){
                it.maxHeight = dialogConfig.messageMaxHeight
            }
        }
    }

    /**
     * This is public, so a caller can relabel or recolor the button after creation; it also makes
     * the button visible.
     */
    fun applyNegativeButton(button: String, color: Int) {
        binding.tvNegativeButton.let {
            it.text = button
            it.setTextColor(color)
            it.setVisible()
        }
    }

    fun applyPositiveButton(button: String, color: Int) {
        binding.tvPositiveButton.let {
            it.text = button
            it.setTextColor(color)
            it.setVisible()
        }
    }

    /**
     * Only onPositiveClick must be implemented; onNegativeClick defaults to a no-op.
     */
    interface OnDialogClickListener {
        fun onPositiveClick(dialog: Dialog)
        fun onNegativeClick(dialog: Dialog) {}
    }

}
