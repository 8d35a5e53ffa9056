/*
 * Offers a dialog with a picture-select button and a close icon, and reports only the select tap
 * to the caller through PictureSelectListener. Both taps dismiss the dialog first; the select path
 * then passes this dialog to the listener. TAG serves as both the log tag and the name given to
 * the base dialog.
 */
package com.teltador.melnolia.appbase.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.databinding.DialogRealPersonPictureSelectBinding
import app.display.DimenUtil
import app.display.ScreenUtil

class RealPersonPictureSelectDialog(
    context: Context,
    private val mPictureSelectListener: PictureSelectListener
) : FMVBBaseDialog(context, TAG) {

    companion object {
        private const val TAG = "RealPersonPictureSelectDialog"
    }

    private val binding = DialogRealPersonPictureSelectBinding.inflate(layoutInflater, null, false)

    /**
     * The listener receives this dialog after dismiss has already been called, so it should not
     * expect the dialog to still be showing.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        mPictureSelectListener.onPictureSelected(this)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun createDialogConfigure(): FMDialogConfigure {
        return FMDialogConfigure(binding.root, ScreenUtil.getScreenWidth() - DimenUtil.dp(32))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info(TAG, "RealPersonPictureSelectDialog onCreate")
        binding.tvButtonPictureSelect.setOnClickListener { onConfirmClick(it) }
        binding.ivClose.setOnClickListener { onCancelClick(it) }
    }

    interface PictureSelectListener {
        /**
         * on picture selected
         */
        fun onPictureSelected(dialog: Dialog)
    }
}
