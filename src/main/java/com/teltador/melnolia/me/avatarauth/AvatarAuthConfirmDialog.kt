/*
 * A cancelable confirmation dialog that shows the signed-in user's current avatar and passes the
 * user's choice to a ConfirmListener. The close button dismisses the dialog directly. The retake
 * and confirm buttons hand the dialog to the listener, which decides whether to close it.
 */
package com.teltador.melnolia.me.avatarauth

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.account2.AccountModel
import app.glide.loadImage
import app.display.DimenUtil
import app.display.ScreenUtil
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.melnolia.me.databinding.DialogAvatarAuthConfirmBinding

class AvatarAuthConfirmDialog(context: Context, private val mListener: ConfirmListener) :
    FMVBBaseDialog(context, "AvatarAuthConfirmDialog") {

    private val vb = DialogAvatarAuthConfirmBinding.inflate(layoutInflater, null, false)

    override fun createDialogConfigure(): FMDialogConfigure {
        val layout = vb.root
        // Leaves a 30dp margin on each side; e.g. a 1080px-wide screen at 3x density gives 1080 -
        // 180 = 900px.
        val width = ScreenUtil.getScreenWidth() - DimenUtil.dp(60)
        return FMDialogConfigure(layout, width)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        // With no user info loaded, no avatar image is requested.
        AccountModel.userInfo?.let {
            vb.ivAvatar.loadImage(it.avatar)
        }
        vb.ivBtnClose.setOnClickListener(::onCancelClick)
        // The retake and confirm handlers below do not dismiss the dialog; the listener receives
        // the dialog so it can close it itself.
        vb.tvPositiveButton.setOnClickListener(::onRetakeClick)
        vb.tvNegativeButton.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        this@AvatarAuthConfirmDialog.dismiss()
    }

    private fun onRetakeClick(view: View) {
        this@AvatarAuthConfirmDialog.mListener.onRetake(this)
    }

    private fun onConfirmClick(view: View) {
        this@AvatarAuthConfirmDialog.mListener.onConfirm(this)
    }

    interface ConfirmListener {
        fun onConfirm(dialog: Dialog)
        fun onRetake(dialog: Dialog)
    }
}
