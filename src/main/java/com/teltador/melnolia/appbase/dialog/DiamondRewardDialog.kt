/*
 * Shows a reward dialog that cannot be cancelled by back press or outside touch, displays a
 * diamond count and runs an optional callback when its button is tapped. The count is written into
 * the bound layout in onCreate, and the loading flag raised there is lowered again in
 * onDetachedFromWindow.
 */
package com.teltador.melnolia.appbase.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.melnolia.appbase.databinding.DialogDiamondRewardBinding
import app.display.DimenUtil
import app.display.ScreenUtil

class DiamondRewardDialog(
    context: Context,
    private val diamondCount: Int,
    private val onConfirm: (() -> Unit)?
) : FMVBBaseDialog(context, "DiamondRewardDialog") {

    private val binding = DialogDiamondRewardBinding.inflate(layoutInflater, null, false)

    /**
     * Dismisses before invoking onConfirm, so the callback runs with the dialog already closing; a
     * null callback just dismisses.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        onConfirm?.invoke()
    }

    override fun createDialogConfigure(): FMDialogConfigure {
        return FMDialogConfigure(binding.root, ScreenUtil.getScreenWidth() - DimenUtil.dp(80))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvDiamondNum.text = diamondCount.toString()
        binding.tvButton.setOnClickListener { onConfirmClick(it) }
        LoadingManager.setLoading(true)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LoadingManager.setLoading(false)
    }
}
