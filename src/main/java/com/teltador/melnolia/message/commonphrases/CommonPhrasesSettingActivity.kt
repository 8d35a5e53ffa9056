/*
 * Screen for managing the user's common phrases: it loads the list through CommonPhrasesVM, shows
 * it in CommonPhrasesAdapter, and lets the user add, delete or pin an entry to the top. Each user
 * action shows a loading state and calls the view model. The matching LiveData observer in
 * initListener hides the loading state and applies the outcome to the adapter, the title counter
 * and the empty or error views. Adding reloads the whole list, while delete and pin change the
 * adapter in place using the position read back from the result's value.
 */
package com.teltador.melnolia.message.commonphrases

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.framework.ui.R as UiR
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.dialog.ContentEditDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.message.pojo.CommonPhrasesData
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.ChatCommonPhrasesSettingActivityBinding
import app.common.ResourceUtils
import app.ui.showDialog
import app.ui.showEmpty
import app.ui.showError
import util.ext.showToast
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData

@Route(path = "/message/commonPhrasesSetting")
class CommonPhrasesSettingActivity :
    BaseNativeActivity() {

    companion object Launcher {

        fun start(act: Activity) {
            val intent = Intent(act, CommonPhrasesSettingActivity::class.java)
            act.startActivity(intent)
        }
    }

    /**
     * Holds the add dialog so the addResult observer can dismiss it once the add succeeds; a
     * failed add only shows a toast and leaves the dialog open for editing and retry.
     */
    private var currentDialog: ContentEditDialog? = null
    private val adapter = CommonPhrasesAdapter()
    /**
     * Capacity shown in the title counter; it starts at 10 and is replaced by the server's limit
     * whenever updateTitle receives a non-zero count and limit.
     */
    private var limit = 10

    private val binding: ChatCommonPhrasesSettingActivityBinding by lazy {
        ChatCommonPhrasesSettingActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val viewModel: CommonPhrasesVM by lazy {
        ViewModelProvider(this)[CommonPhrasesVM::class.java]
    }

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.setImmersive(true)
        config.setStatusBarColorRes(UiR.color.color_transparent)
        config.backgroundColor = 0xFFF6F6F6.toInt()
        config.setTitleBar(
            TitleBarData(
                title = ResourceUtils.getString(R.string.chat_common_phrases_title),
                iconRes = 0
            )
        )
        return config
    }

    override fun initListener() {
        binding.addButton.setOnClickListener {
            showAddDialog()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tvButtonDelete -> {
                    showDeleteDialog(position, data)
                }
                R.id.tvButtonTop -> {
                    showLoading()
                    viewModel.topCommonPhrases(
                        position,
                        data.id
                    )
                }
                else -> {
                }
            }
        }
        viewModel.commonPhrasesList.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    // When rows are already shown, a failed reload keeps them and shows nothing;
                    // the retryable error view appears only when the list is empty.
                    if (adapter.itemCount <= 0) {
                        showError {
                            showLoading()
                            viewModel.getCommonPhrasesList()
                        }
                    }
                }
                is ApiResult.ApiSuccess -> {
                    val list = it.data.list
                    // The title first gets the list size with the stored limit; updateTitle then
                    // sets it again from the server's current and limit, which also stores that
                    // limit.
                    updateTitleCount(list.size)
                    adapter.setNewData(list)
                    updateTitle(it.data.current, it.data.limit)
                    if (list.isEmpty()) {
                        showEmpty()
                    } else {
                        hideStatusLayout()
                    }
                }
            }
        }
        viewModel.addResult.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.msg)
                }
                is ApiResult.ApiSuccess -> {
                    currentDialog?.dismiss()
                    viewModel.getCommonPhrasesList(true)
                }
            }
        }
        viewModel.deleteResult.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.msg)
                }
                is ApiResult.ApiSuccess -> {
                    // The value carries the position given to deleteCommonPhrases, so the row is
                    // removed locally without reloading. Example: with 5 rows and limit 10,
                    // deleting one gives the title (4/10); deleting the last row shows the empty
                    // view and the plain title.
                    val index = it.value as Int
                    adapter.remove(index)
                    if (adapter.itemCount <= 0) {
                        showEmpty()
                    }
                    updateTitle(adapter.itemCount, limit)
                }
            }
        }
        viewModel.topResult.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.msg)
                }
                is ApiResult.ApiSuccess -> {
                    // Pinning moves the row locally: the entry at the returned position is taken
                    // out and reinserted at index 0, and the count is unchanged.
                    val index = it.value as Int
                    val data = adapter.getItem(index)?: return@observe
                    adapter.remove(index)
                    adapter.addData(0, data)
                }
            }
        }
    }

    override fun initViews() {
        binding.recyclerView.adapter = adapter
        showLoading()
        viewModel.getCommonPhrasesList()
    }

    private fun updateTitle(
        count: Int,
        limit: Int
    ) {
        // A zero count or limit gives the plain title and keeps the stored limit, so a later
        // delete still uses the last known limit.
        if (count == 0 || limit == 0) {
            setActionBarTitle(ResourceUtils.getString(R.string.chat_common_phrases_title))
        } else {
            this.limit = limit
            setActionBarTitle("${ResourceUtils.getString(R.string.chat_common_phrases_title)} ($count/$limit)")
        }
    }

    private fun updateTitleCount(
        count: Int
    ) {
        val title = ResourceUtils.getString(R.string.chat_common_phrases_title)
        if (count <= 0) {
            setActionBarTitle(title)
        } else {
            // Uses the stored limit, so 3 rows with limit 10 give the title followed by （3/10）.
            val titleWithCount = title + "（$count/$limit）"
            setActionBarTitle(titleWithCount)
        }
    }

    private fun showAddDialog() {
        val config = ContentEditDialog.Config(
            title = "常用语设置",
            inputHint = "请输入常用语内容",
            max = 100,
            showInputLen = true
        )
        currentDialog = ContentEditDialog(this, config, object : ContentEditDialog.OnConfirmListener {
            override fun onConfirm(dialog: ContentEditDialog, content: String) {
                this@CommonPhrasesSettingActivity.showLoading()
                viewModel.addCommonPhrases(content)
            }
        })
        currentDialog?.showDialog()
    }

    private fun showDeleteDialog(index: Int, data: CommonPhrasesData) {
        val config = CommonDialogConfig(
            titleRes = R.string.chat_common_phrases_delete_dialog_title,
            messageRes = R.string.chat_common_phrases_delete_dialog_message,
            negativeButtonRes = R.string.chat_common_phrases_delete_dialog_negative,
            positiveButtonRes = R.string.chat_common_phrases_delete_dialog_positive
        )
        val listener = object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
            }
            override fun onPositiveClick(dialog: Dialog) {
                dialog.dismiss()
                this@CommonPhrasesSettingActivity.showLoading()
                // The dialog is closed before the request, and the position captured when the item
                // was clicked is sent so that deleteResult can remove that same row.
                viewModel.deleteCommonPhrases(index, data.id)
            }
        }
        CommonDialog(this, config, listener, "showDeleteDialog").show()
    }
}
