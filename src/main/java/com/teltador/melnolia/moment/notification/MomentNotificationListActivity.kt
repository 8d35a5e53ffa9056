/*
 * Shows the paged list of moment notifications. initViews starts a page-1 refresh on
 * MomentNotificationListVM, and every response, tagged with its page number, comes back through
 * resultLiveData to setNotificationList, which replaces or appends rows, shows empty or error
 * states and sets the load-more footer. Pull-to-refresh stays off until the first response and is
 * switched off again when the empty or error view takes over.
 */
package com.teltador.melnolia.moment.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentNotificationListResp
import com.teltador.melnolia.appbase.widget.CommonRefreshHeader
import com.teltador.melnolia.moment.R
import com.teltador.melnolia.moment.databinding.ActivityMomentNotificationListBinding
import com.teltador.melnolia.moment.detail.MomentInfoActivity
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import app.display.DimenUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import util.ext.showToast
import app.ui.showEmpty
import app.ui.showError
import app.ui.showTopGradient
import app.adapter.loadMoreComplete
import app.adapter.loadMoreEnd
import app.adapter.loadMoreFail
import app.adapter.setOnLoadMoreListener

@Route(path = "/moment/notificationList")
class MomentNotificationListActivity : BaseNativeActivity() {

    private val vb: ActivityMomentNotificationListBinding by lazy {
        ActivityMomentNotificationListBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mViewModel: MomentNotificationListVM by lazy {
        ViewModelProvider(this).get(MomentNotificationListVM::class.java)
    }

    private val mAdapter = MomentNotificationAdapter()

    override fun initArguments(bundle: Bundle?) {

        showTopGradient()
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(
            contentView = vb.root
        ).also {
            it.setTitleBar(
                TitleBarData(title = getString(R.string.moment_notification_title), backgroundColor = 0)
            )
        }
    }

    override fun initViews() {

        vb.recyclerView.setAdapter(mAdapter)

        // Pull-to-refresh starts disabled and is only enabled by setNotificationList once a
        // response arrives.
        showLoading()
        mViewModel.refresh()
        vb.refreshLayout.setEnableRefresh(false)
    }

    override fun initListener() {
        vb.refreshLayout.setRefreshHeader(CommonRefreshHeader(this).header, -1, DimenUtil.dp2px(60))
        vb.refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }

        mViewModel.resultLiveData.observe(this) { resp ->
            setNotificationList(resp)
        }

        vb.refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }
        // Item taps and origin-block taps follow one rule: nothing opens when isOriginDelete() is
        // true or there is no moment; otherwise the moment's detail page opens with the moment
        // object passed along.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // 跳转到说说详情页
            if (data.isOriginDelete() || data.moment == null) return@setOnItemClickListener
            MomentInfoActivity.start(this, data.moment?.id ?: 0L, data.moment)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter.getItemOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                // The user service is looked up through Axis at tap time; if none is found the ?.
                // call does nothing, and a missing user is sent with uid 0.
                R.id.ivAvatar, R.id.tvNickname -> {
                    // 点击 头像 或 昵称
                   Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(
                       this,
                       data.user?.uid ?: 0L,
                       data.user
                   )
                }
                R.id.layoutOriginContent -> {
                    // 点击 原评论
                    // 跳转到说说详情页
                    if (data.isOriginDelete() || data.moment == null) return@setOnItemChildClickListener
                    MomentInfoActivity.start(this, data.moment?.id ?: 0L, data.moment)
                }
            }

        }
        // Load-more asks the view model for the page after the last one that succeeded.
        mAdapter.setOnLoadMoreListener({
            mViewModel.loadNextPage()
        }, vb.recyclerView)
    }

    /**
     * Refresh, loading and status views are cleared first whatever the outcome.
     */
    private fun setNotificationList(result: ApiResult<JBResponse<MomentNotificationListResp>>) {
        vb.refreshLayout.finishRefresh()
        hideLoading()
        hideStatusLayout()
        vb.refreshLayout.setEnableRefresh(true)
        // The page number comes from result.value, set by the view model; a missing or non-Int
        // value counts as page 1, so the result is handled as a refresh.
        val page = result.value as? Int ?: 1
        when (result) {
            is ApiResult.ApiSuccess -> {
                val list = result.data.data?.list?.toMutableList() ?: ArrayList()
                val totalPage = result.data.data?.totalPage ?: 0
                // Page 1 replaces the whole list; an empty first page shows the empty view and
                // disables pull-to-refresh again. A later page appends, or sets the list if the
                // adapter is empty.
                if (page == 1) {
                    mAdapter.setNewData(list)
                    if (list.isEmpty()) {
                        showEmpty()
                        vb.refreshLayout.setEnableRefresh(false)
                    }
                } else {
                    if (mAdapter.itemCount > 0) mAdapter.addData(list)
                    else mAdapter.setNewData(list)
                }
                updateLoadMoreState(page, totalPage)
            }

            is ApiResult.ApiError -> {
                // A failed refresh with rows already shown keeps them and only toasts the error;
                // with nothing shown the error view appears, and its retry shows loading and
                // requests page 1 again. A failed later page marks the footer as failed.
                if (page == 1) {
                    if (mAdapter.data.isNotEmpty()) {
                        // 显示网络请求失败的错误文案
                        result.error.message.showToast()
                    } else {
                        showError {
                            showLoading()
                            mViewModel.refresh()
                        }
                        vb.refreshLayout.setEnableRefresh(false)
                    }
                } else {
                    mAdapter.loadMoreFail()
                }
            }
        }
    }

    /**
     * Ends load-more once the current page reaches the total, e.g. page 3 of 3, or page 1 when
     * totalPage is missing and defaults to 0; otherwise the footer is reset for the next page.
     */
    private fun updateLoadMoreState(currentPage: Int, totalPage: Int) {
        if (currentPage >= totalPage) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    companion object Launcher {

        fun start(activity: Activity) {
            val intent = Intent(activity, MomentNotificationListActivity::class.java)
            activity.startActivity(intent)
        }

    }

}
