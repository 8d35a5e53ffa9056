package com.teltador.melnolia.recommend.registerreward

import android.content.Context
import android.os.Bundle
import android.view.View
import com.teltador.baseui.dialog.FMDialogConfigure
import com.teltador.baseui.dialog.FMVBBaseDialog
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RegisterRewardResp
import com.teltador.melnolia.recommend.R
import com.teltador.melnolia.recommend.databinding.RegisterRewardDialogBinding
import app.display.DimenUtil
import app.display.ScreenUtil

class RegisterRewardDialog(context: Context, private val buttonClickCallback: () -> Unit) :
    FMVBBaseDialog(context, "RegisterRewardDialog") {

    /**
     * Lazy so binding.root exists whether createDialogConfigure or onCreate touches it first.
     */
    val binding by lazy { RegisterRewardDialogBinding.inflate(layoutInflater, null, false) }

    override fun createDialogConfigure(): FMDialogConfigure {
        // Dialog width is the screen width less 80dp.
        return FMDialogConfigure(binding.root, ScreenUtil.screenWidth() - DimenUtil.dp(80))
    }

    private val adapter = RegisterRewardAdapter()

    fun updateRewards(resp: RegisterRewardResp) {
        adapter.setNewData(resp.list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListeners()
        // Back and outside touches do not close it, so it closes through its button (tvBtn and its word).
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.rv.adapter = adapter
    }

    fun bindListeners() {
        binding.tvBtn.setOnClickListener { this@RegisterRewardDialog.onConfirmClick(it) }
        // The word lies over the tvBtn picture, as large as it: the word is what a finger taps
        binding.root.findViewById<View>(R.id.tvBtnText).setOnClickListener { this@RegisterRewardDialog.onConfirmClick(it) }
    }

    private fun onConfirmClick(v: View) {
        // The dialog is dismissed before the callback runs, so the callback sees it closed.
        dismiss()
        buttonClickCallback.invoke()
    }

    companion object {}
}
