/*
 * Shows a cancelable dialog whose subtitle renders the upgrade message as HTML. The confirm
 * button, back, or an outside tap closes it. The binding is inflated lazily on first access,
 * whichever of createDialogConfigure or onCreate reaches it first.
 */
package com.teltador.melnolia.appbase.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import app.userlevel.NtfUserLevelUpgrade as UserLevelUpgrade
import app.display.ScreenUtil
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.databinding.DialogUserLevelUpgradeBinding

class UserLevelUpgradeDialog(context: Context, private val mInfo: UserLevelUpgrade) :
    FMVBBaseDialog(context, "UserLevelUpgradeDialog") {

    companion object {
        const val LEVEL_COUNT = 8
    }

    private val binding by lazy {
        DialogUserLevelUpgradeBinding.inflate(layoutInflater, null, false)
    }

    override fun createDialogConfigure(): FMDialogConfigure {
        return FMDialogConfigure(
            contentLayout = binding.root,
            width = ScreenUtil.getScreenWidth() * 280 / 360,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the other dialogs, this one can be closed by back or by an outside tap.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)

        bindContent()
        setListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.debug("UserLevelUpgradeDialog", "onDetachedFromWindow")
    }

    private fun setListeners() {
        // Confirm only dismisses; no callback reports it.
        binding.tvBtnConfirm.setOnClickListener {
            this.dismiss()
        }
    }

    private fun bindContent() {
        // The message is parsed as HTML, so markup in it styles the subtitle instead of appearing
        // as literal text.
        binding.tvSubtitle.text = Html.fromHtml(mInfo.message)
    }
}
