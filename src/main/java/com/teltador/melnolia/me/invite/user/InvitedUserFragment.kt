/*
 * Shows invited users for the "type" argument, loading only when the fragment first becomes
 * visible, with pull-to-refresh, paged load-more, profile navigation and a download-then-share
 * flow. onLazyLoad creates the adapter before wiring listeners, because the listeners use it, and
 * then requests page one. The view model pushes pages through inviteUserList into
 * handleUserListResult. That method chooses between replacing and appending from the page index
 * carried on each result. Download runs in three observed steps: fetch the available dates, pick a
 * day in a wheel dialog, then show the file path in a share dialog.
 */
package com.teltador.melnolia.me.invite.user

import app.adapter.loadMoreFail
import app.adapter.loadMoreEnd
import app.adapter.loadMoreComplete
import app.adapter.setOnLoadMoreListener
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.dialog.WheelPickerDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.widget.CommonRefreshHeader
import com.teltador.melnolia.me.databinding.InvitedUserListFragmentBinding
import com.teltador.melnolia.user.api.IUserApiService
import app.common.ResourceUtils
import app.display.dp
import app.config4.AppEnvironment
import util.ext.showToast
import invite.ui.InvitedUserAdapter
import java.io.File
import net.zalrelor.base.api.invite.AvailableDate
import net.zalrelor.base.api.invite.GetInviteUserListRsp
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import app.ui.showError
import app.viewutil.setVisibleIf

class InvitedUserFragment : LazyFragment() {
    companion object

    private val bindingLazy = lazy {
        InvitedUserListFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }
    private val binding by bindingLazy

    /**
     * Scoped to this fragment, so each tab page keeps its own list state, separate from the view
     * model the host activity gets for itself.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this).get(InvitedUserVM::class.java) }
    private val viewModel by viewModelLazy

    private lateinit var adapter: InvitedUserAdapter

    /**
     * Defaults to 1 when no argument is given; the same value goes with every refresh and
     * next-page request.
     */
    private var type: Int = 1

    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.setBackgroundColor(Color.TRANSPARENT)
        return config
    }

    override fun onLazyLoad() {
        type = arguments?.getInt("type") ?: 1
        adapter = InvitedUserAdapter()
        binding.rv.apply {
            adapter = this@InvitedUserFragment.adapter
        }
        // The adapter must already be assigned, because the listeners registered here use the
        // lateinit property.
        initListeners()
        showLoading()
        viewModel.refreshDataList(type)
        // Pull-to-refresh stays off until the first result re-enables it, so the user cannot start
        // a second request while page one is loading.
        binding.layoutSrl.setEnableRefresh(false)
    }

    private fun initListeners() {
        viewModel.inviteUserList.observe(this) { resp ->
            handleUserListResult(resp)
        }

        binding.layoutSrl.setRefreshHeader(CommonRefreshHeader(requireContext()).header, -1, 60.dp)
        binding.layoutSrl.setOnRefreshListener {
            viewModel.refreshDataList(type)
        }
        binding.tvButtonDownload.setOnClickListener {
            // The loading indicator stays up until downloadAvailableDate emits.
            showLoading()
            viewModel.getDownloadAvailableDate()
        }
        viewModel.downloadUrl.observe(this) { list ->
            hideLoading()
            // A null path means the download failed, so only a retry toast is shown; any non-null
            // path goes to the share dialog.
            list?.let {
                showShareDialog(it)
            } ?: let {
                ToastUtil.instance.showMessage("下载失败，请重试")
            }
        }
        viewModel.downloadAvailableDate.observe(this) {
            hideLoading()
            // Only ApiError and ApiSuccess are handled, and loading is hidden before either one.
            when (it) {
                is ApiResult.ApiError -> {
                    ToastUtil.instance.showMessage(it.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    showDayPicker(it.data.date_list)
                }
            }
        }
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val inviteUser = adapter.getItem(position) ?: return@setOnItemClickListener
            val user = inviteUser.user ?: return@setOnItemClickListener
            // Users whose sex is 0 cannot be opened; a toast explains this instead of navigating.
            if (user.sex == 0) {
                ToastUtil.instance.showResourceLong(R.string.unsupport_view_user_info)
                return@setOnItemClickListener
            }
            // If no user service is registered, the click is silently ignored.
            val userInfoService = Axis.getService(IUserApiService::class.java) ?: return@setOnItemClickListener
            userInfoService.toUserInfoActivity(requireActivity(), user.uid, null, false)
        }
        adapter.setOnItemLongClickListener { baseAdapter, view, position ->
            val inviteUser = adapter.getItem(position)
            // Reports the long click as handled only when an item exists at that position.
            inviteUser != null
        }
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val inviteUser = adapter.getItem(position)
            inviteUser?.let {
                when (view.id) {
                }
            }
        }
        adapter.setOnLoadMoreListener({   // 加载更多
            // Requests the next page with the same type; setRefreshState decides whether paging
            // stays enabled afterwards.
            viewModel.loadNextPage(type)
        }, binding.rv)
    }

    private fun updateEmptyView() {
        // Called only after a page-one success, so an empty first page shows the empty state and a
        // non-empty one hides it.
        if (adapter.getData().isEmpty()) {
            binding.layoutEmpty.showEmptyState()
        } else {
            binding.layoutEmpty.hide()
        }
    }

    private fun handleUserListResult(it: ApiResult<GetInviteUserListRsp>) {
        // Every result, success or error, first ends the refresh animation and the loading and
        // status overlays, then turns pull-to-refresh back on.
        binding.layoutSrl.finishRefresh()
        hideLoading()
        hideStatus()
        binding.layoutSrl.setEnableRefresh(true)

        // The page number comes from the result's value, and anything that is not an Int,
        // including null, counts as page 1. For example, a value of 3 takes the append path, while
        // null replaces the list.
        var pageIndex = it.value as? Int ?: 1

        when (it) {
            is ApiResult.ApiError -> {
                if (pageIndex == 1) {
                    val data = adapter.getData()
                    // If page one fails with nothing on screen, a retry screen reloads page one
                    // and turns refresh off again. If rows are already shown, it only toasts and
                    // keeps them.
                    if (data.isEmpty()) {
                        this@InvitedUserFragment.showError {
                            showLoading()
                            viewModel.refreshDataList(type)
                        }
                        binding.layoutSrl.setEnableRefresh(false)
                    } else {
                        showToast(it.error.message)
                    }
                } else {
                    // Later-page failures only mark the load-more footer as failed; existing rows
                    // stay.
                    adapter.loadMoreFail()
                }
            }
            is ApiResult.ApiSuccess -> {
                // Each successful page decides whether the download section is visible.
                binding.layoutDownload.setVisibleIf(it.data.download_visible)
                val list = it.data.list.toMutableList()
                val hasMore = it.data.has_more
                if (pageIndex == 1) {
                    adapter.setNewData(list)
                    updateEmptyView()
                } else {
                    // 已有数据时追加到末尾
                    if (adapter.getItemCount() > 0) {
                        adapter.addData(list)
                    } else {
                        // A later page that arrives while the adapter is empty becomes the whole
                        // list instead of being appended.
                        adapter.setNewData(list)
                    }
                }
                // hasMore decides whether load-more stays armed for the next scroll to the end.
                setRefreshState(hasMore)
            }
        }
    }

    /**
     * The picker shows names in the same order as list, so the selected index maps straight back
     * to that entry's idx.
     */
    private fun showDayPicker(list: List<AvailableDate>) {
        val title = ResourceUtils.getString(com.teltador.melnolia.me.R.string.invite_info_day_select_title)
        val dialog = WheelPickerDialog<String>(
            title = title,
            selectedIndex = 0,
            confirmText = "开始下载",
            minHeight = 150.dp
        )
        dialog.listener = (object : WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(data: String, index: Int) {
                dialog.dismiss()
                showLoading()
                // idx is converted to Int for the request, and loading stays up until downloadUrl
                // emits.
                viewModel.startDownloadFile(list[index].idx.toInt())
            }
        })
        val listName = list.map { date -> date.name }
        dialog.show(requireActivity(), listName)
    }

    private fun showShareDialog(filePath: String) {
        val config = CommonDialogConfig(
            title = "文件下载成功",
            negativeButton = "取消",
            positiveButton = "分享"
        )
        CommonDialog(
            requireActivity(),
            config,
            object : CommonDialog.OnDialogClickListener {
                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    val file = File(filePath)
                    // The authority is the app package name plus ".provider" and must match a
                    // FileProvider declared for the app; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    val fileUri = FileProvider.getUriForFile(
                        requireContext(),
                        AppEnvironment.packageName + ".provider", file
                    )
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    // The wildcard type lets any app that accepts a shared stream appear in the
                    // chooser.
                    shareIntent.type = "*/*"
                    startActivity(Intent.createChooser(shareIntent, "分享"))
                }

                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }
            }, "InviteInfoFileDownloadSuccessDialog"
        ).show()
    }

    private fun setRefreshState(hasMore: Boolean) {
        // loadMoreComplete keeps paging armed for the next scroll to the end; loadMoreEnd marks
        // the list as finished.
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

}
