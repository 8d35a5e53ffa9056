/*
 * Lets the user manage type 1 text greetings, loading the list at start and again on each action
 * click. Confirming the edit dialog shows loading and calls addSayHiItem. The submitResult
 * observer then hides loading and either shows the error or closes the dialog and reloads. The top
 * bar title appends count/total once items exist.
 */
package com.teltador.melnolia.me.sayhisetting.text

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.compose.TopBar
import com.teltador.melnolia.appbase.dialog.ContentEditDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.sayhisetting.SayHiSettingBaseActivity
import app.common.ResourceUtils
import app.ui.showDialog
import util.ext.showToast

@Route(path = "/setting/sayhi/text")
/**
 * 文字
 */
class TextSayHiSettingActivity : SayHiSettingBaseActivity() {

    /**
     * Holds the most recently opened input dialog so a successful submit can close it; it stays
     * null until the first dialog is shown.
     */
    private var dialog: ContentEditDialog? = null

    companion object {
        /**
         * Puts total into the intent under the key "total".
         */
        fun start(act: Activity, total: Int) {
            act.startActivity(
                Intent(act, TextSayHiSettingActivity::class.java).
                        putExtra("total", total))
        }
    }

    override fun createParam(): ComposeParam {
        return ComposeParam(
            statusBarColor = 0,
            topBarColor = 0xFFF6F6F6.toInt(),
            navigationBarColor = 0,
            title = ResourceUtils.getString(R.string.say_hi_setting_title_text),
        )

    }

    /**
     * createParam() is rebuilt for each read. With title "T", itemCount 3 and total 10 the title
     * becomes "T(3/10)"; a count of 0 or less shows only "T".
     */
    override fun getCustomTopBar(): @Composable () -> Unit = {
        val title = if (viewModel.itemCount.value <= 0) createParam().title
        else createParam().title + "(" + viewModel.itemCount.value + "/" + total + ")"
        TopBar(
            title = title,
            backgroundColor = createParam().topBarColor,
            closeClick = { finish() })
    }
    @Composable
    override fun contentScreen(): @Composable () -> Unit = {
        sayHiSettingScreen(
            viewModel,
            { item, index ->
                showDeleteDialog(
                    1,
                    R.string.say_hi_setting_delete_text_dialog_title,
                    index,
                    item
                )
            },
            {
                showInputDialog()
            })
    }


    private fun showInputDialog() {
        val config = ContentEditDialog.Config(
            title = "文字打招呼设置",
            inputHint = "请输入搭讪内容",
            max = 100
        )

        val listener = object : ContentEditDialog.OnConfirmListener {
            override fun onConfirm(dialog: ContentEditDialog, text: String) {
                // Loading stays up until the submitResult observer hides it on both success and
                // error.
                showLoading()
                viewModel.addSayHiItem(1, content = text)
            }
        }
        val editDialog = ContentEditDialog(this, config, listener)
        dialog = editDialog
        editDialog.showDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.getSayHiSettingsByType(1)
    }

    override fun onActionClick() {
        viewModel.getSayHiSettingsByType(1)
    }


    override fun initListener() {
        //提交文字结果
        viewModel.submitResult.observe(this) {
            // Runs before either branch, so loading ends whatever the result.
            viewModel.hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    dialog?.dismiss()
                    // Reloads type 1 after a successful add so the new entry and the title count
                    // update.
                    viewModel.getSayHiSettingsByType(1, true)
                }
            }
        }
    }

    override fun hasAction(): Boolean {
        return false
    }

}
