/*
 * Asks the user for a line of text and hands the trimmed, non-empty result to an
 * OnConfirmListener. The soft keyboard is opened shortly after the dialog is created. When
 * Config.showInputLen is set, a length filter caps input at Config.max and a "count/max" label
 * updates after each edit. Cancel hides the keyboard and dismisses; confirm hides the keyboard but
 * leaves dismissing to the listener.
 */
package com.teltador.melnolia.appbase.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import app.common.KeyboardUtil
import app.common.ResourceUtils
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setVisibleIf
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.DialogContentEditBinding

class ContentEditDialog(
    context: Context,
    private val config: Config,
    private val listener: OnConfirmListener
) : FMVBBaseDialog(context, "ContentEditDialog") {

    private val binding: DialogContentEditBinding = DialogContentEditBinding.inflate(layoutInflater, null, false)

    /**
     * Same sizing as CommonDialog: the screen width minus 60dp.
     */
    override fun createDialogConfigure() = FMDialogConfigure(binding.root, ScreenUtil.getScreenWidth() - DimenUtil.dpToPx(60))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = config.title
        binding.etInput.hint = config.inputHint
        binding.tvNegativeButton.setOnClickListener { onCancelClick(it) }
        binding.tvPositiveButton.setOnClickListener { onConfirmClick(it) }
        binding.tvNegativeButton.text = config.negativeButton
        binding.tvPositiveButton.text = config.positiveButton
        binding.tvInputIndex.setVisibleIf(config.showInputLen)
        // The keyboard request is posted on the input layout with a 100 ms delay, so it runs after
        // onCreate rather than during it.
        binding.layoutInput.postDelayed({ showKeyboardDelayed() }, 100)
        // The length cap and the counter go together: without showInputLen, no length filter is
        // set here and the counter stays hidden.
        if (config.showInputLen) {
            // Starts the label at "0/max", for example "0/20", before any typing.
            updateCountText(0)
            binding.etInput.filters = arrayOf(InputFilter.LengthFilter(config.max))
            binding.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Counts the raw length including spaces, so "  hi " shows 5/20 even though
                    // confirm would send "hi".
                    updateCountText(s?.length ?: 0)
                }
            })

        }
    }

    private fun onCancelClick(v: View) {
        KeyboardUtil.hideSoftInput(context, binding.etInput)
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        val text = binding.etInput.text.toString().trim()
        // Blank input is ignored: no callback runs, the keyboard stays up and the dialog stays
        // open.
        if (text.length == 0) return
        KeyboardUtil.hideSoftInput(context, binding.etInput)
        // The dialog is not dismissed here; the listener receives it and decides.
        listener.onConfirm(this, text)
    }

    private fun showKeyboardDelayed() {
        KeyboardUtil.toggleSoftInput(context, binding.etInput)
    }

    private fun updateCountText(curCount: Int) {
        binding.tvInputIndex.text = "$curCount/${config.max}"
    }

    interface OnConfirmListener {
        fun onConfirm(dialog: ContentEditDialog, text: String)
    }

    /**
     * max is used only when showInputLen is true. The button labels default to the cancel and save
     * strings from resources.
     */
    data class Config(
        val title: String,
        val inputHint: String,
        val max: Int,
        val showInputLen: Boolean = false,
        val negativeButton: String = ResourceUtils.getString(R.string.dialog_button_cancel),
        val positiveButton: String = ResourceUtils.getString(R.string.dialog_button_save)
    )
}
