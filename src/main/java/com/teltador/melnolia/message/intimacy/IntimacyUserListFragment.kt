/*
 * Shows a paged list of intimacy users with pull-to-refresh, load-more, tap-to-open profile and
 * long-press delete. The view model drives it: userListLiveData delivers each page result, and the
 * page number is read from the result's value field. That result picks between replacing the list,
 * appending to it, showing the empty or error screen, and setting the load-more footer. Scroll
 * offset is tracked by hand so a TabBadgeEvent is posted whenever the list crosses half a screen
 * height, and onTabReselect and isTabVisible report that same state to the tab host. EventBus is
 * registered from onCreate to onDestroy so block-status changes reach rows already in the adapter.
 */
package com.teltador.melnolia.message.intimacy

import com.teltador.melnolia.user.api.toUserInfoActivity2
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.dialog.BottomMenuDialog
import com.teltador.melnolia.appbase.dialog.BottomMenuDialogData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.pojo.IntimacyUserListData
import com.teltador.melnolia.appbase.widget.CommonRefreshHeader
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.FragmentIntimacyUserListBinding
import com.teltador.melnolia.user.api.IUserApiService
import app.common.ResourceUtils
import app.display.DimenUtil
import app.display.ScreenUtil
import app.event.TabBadgeEvent
import app.event.UserBlackStatusEvent
import util.ext.isNotBlank
import util.ext.showToast
import app.intimacy.IntimacyListAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig
import app.tabs.OnTabEventListener
import toast.ToastUtil
import app.ui.showError
import app.viewutil.setGone
import app.viewutil.setVisible

class IntimacyUserListFragment : LazyFragment(), OnTabEventListener {

    companion object {
        private const val TAG = "IntimacyUserListFragment"
    }

    /**
     * Inflated with no parent; the root is handed to StatusBarConfig in createConfigure as the
     * content view.
     */
    private val binding by lazy {
        FragmentIntimacyUserListBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[IntimacyUserListVM::class.java]
    }

    private lateinit var adapter: IntimacyListAdapter

    /**
     * Running sum of every dy since the last resetPosition, used instead of asking the
     * RecyclerView for its offset.
     */
    private var scrollY = 0
    private var atTop = true
    private var skipNextResume = true
    /**
     * Despite the name, this flag gates pull-to-refresh, as setLoadMoreEnabled passes it to
     * setEnableRefresh, and onTabReselect reads it before autoRefresh.
     */
    private var loadMoreEnabled = true

    override fun createConfigure(): StatusBarConfig {
        return StatusBarConfig(contentView = binding.root).apply {
            setStatusBarMode(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    // The first resume follows the initial load, so it is skipped.
    private fun refreshOnResume() {
        val skipFlag = skipNextResume
        if (skipFlag) {
            skipNextResume = false
            return
        }
        // Later resumes only ask the view model to reload if its data is stale.
        viewModel.refreshIfExpired()
    }

    override fun onLazyLoad() {
        // The adapter must exist before initListeners, because those listeners call the lateinit
        // adapter directly.
        adapter = IntimacyListAdapter()
        binding.mRv.adapter = adapter

        initListeners()

        showLoading()
        viewModel.loadFirstPage()
        // Pull-to-refresh stays off while the first load is in flight; the userListLiveData
        // observer turns it back on when any result arrives.
        setLoadMoreEnabled(false)
    }

    private fun initListeners() {
        binding.mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
                val currentScrollOffset = scrollY
                // Example: with a 2000px screen the limit is 1000, so scrollY 1200 flips atTop to
                // false and posts one event; the event is posted only when the state changes.
                val isAtTop = currentScrollOffset <= ScreenUtil.getScreenHeight() / 2
                if (atTop != isAtTop) {
                    atTop = isAtTop
                    EventBus.getDefault().post(TabBadgeEvent("message", atTop))
                }
            }
        })

        binding.layoutSrl.setRefreshHeader(
            CommonRefreshHeader(requireContext()).header,
            -1, DimenUtil.dp2px(60)
        )
        binding.layoutSrl.setOnRefreshListener {
            viewModel.loadFirstPage()
        }

        // Results carry the page number in value, and a missing value is treated as page 1.
        fun isFirstPage(page: Int): Boolean = page == 1
        fun updateLoadMoreState(current: Int, total: Int) {
            // Example: page 3 of totalPage 3 ends load-more, and a missing totalPage (0) ends it
            // on any page.
            if (current >= total) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        }

        adapter.setOnItemLongClickListener { _, _, position ->
            val itemData = adapter.getItem(position)
                ?: return@setOnItemLongClickListener true
            showItemMenu(itemData, position)
            true
        }
        adapter.setOnItemClickListener { _, _, position ->
            val itemData = adapter.getItem(position)
                ?: return@setOnItemClickListener
            // If no IUserApiService is registered, the click does nothing.
            val userService = Axis.getService(IUserApiService::class.java)
            userService?.toUserInfoActivity2(
                requireActivity(),
                itemData.userInfo.uid,
                itemData.userInfo
            )
        }
        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, binding.mRv)

        // On code 200 the returned data is removed from the adapter; any other code only shows a
        // toast. The loading indicator is hidden either way.
        viewModel.deleteResult.observe(this) {
            hideLoading()
            if (it.code == 200) {
                val response = it.data
                adapter.remove(response)
            } else {
                ToastUtil.showResourceLong(R.string.intimacy_user_list_delete_tips)
            }
        }
        viewModel.userListLiveData.observe(this) {
            // Defaults to page 1 when value is not an Int, so an untagged result replaces the
            // list.
            val page = it.value as? Int ?: 1
            binding.layoutSrl.finishRefresh()
            hideLoading()
            hideStatus()
            setLoadMoreEnabled(true)
            if (it is ApiResult.ApiError) {
                // An error on page 1 keeps existing rows and toasts; only an empty list gets the
                // retry screen, and refresh is then disabled until the retry reloads.
                if (isFirstPage(page)) {
                    val items = adapter.getData()
                    if (items.isNotEmpty()) {
                        // 显示简短提示
                        showToast(it.error.message)
                    } else {
                        showError {
                            showLoading()
                            viewModel.loadFirstPage()
                        }
                        setLoadMoreEnabled(false)
                    }
                } else {
                    // An error on later pages only marks the footer as failed, so the adapter can
                    // retry that page.
                    adapter.loadMoreFail()
                }
            } else if (it is ApiResult.ApiSuccess) {
                val response = it.data
                val itemData = response.data
                // The tips banner is shown or hidden on every successful page, so a later page
                // without tips hides a banner shown by page 1.
                if (itemData?.tips.isNotBlank()) {
                    binding.tvTips.text = itemData?.tips
                    binding.tvTips.setVisible()
                } else {
                    binding.tvTips.setGone()
                }
                val items = itemData?.list?.toMutableList() ?: mutableListOf()
                if (isFirstPage(page)) {
                    adapter.setNewData(items)
                    resetPosition(true)
                    // An empty first page shows the empty-state screen but keeps pull-to-refresh
                    // on, so the user can reload.
                    if (items.isEmpty()) {
                        showError(
                            AppBaseR.drawable.app_empty_icon,
                            ResourceUtils.getString(AppBaseR.string.app_status_empty_tips)
                        )
                        setLoadMoreEnabled(true)
                    }
                } else if (adapter.getItemCount() > 0) {
                    appendData(items)
                } else {
                    adapter.setNewData(items)
                    resetPosition(true)
                }
                updateLoadMoreState(page, itemData?.totalPage ?: 0)
            }
        }
    }

    /**
     * Drops incoming rows whose uid is already in the adapter. Example: adapter uids A,B and
     * incoming B,C adds only C. Rows repeated inside the incoming page are not checked against
     * each other.
     */
    private fun appendData(data: List<IntimacyUserListData>) {
        FMLog.debug(
            TAG,
            "before, totalSize=${adapter.itemCount}, next page data size=${data.size}"
        )

        val adapterData = adapter.getData()
        // With no existing rows nothing is appended, so callers must route that case through
        // setNewData.
        if (adapterData.isEmpty()) {
            return
        }
        // Collects the rows whose uid is not yet in the adapter; it is used only when at least one
        // duplicate was found.
        val dupArray = arrayListOf<IntimacyUserListData>()
        var dupFlag = false
        data.forEach {
            val filter = adapterData.firstOrNull { itData ->
                itData.userInfo.uid == it.userInfo.uid
            }
            if (filter != null) {
                FMLog.debug(
                    TAG,
                    "addData exit uid=${it.userInfo.uid}, nick=${it.userInfo.nickname}"
                )
                dupFlag = true
            } else {
                dupArray.add(it)
            }
        }
        if (dupFlag) {
            FMLog.debug(
                TAG,
                "addData duplicate, sizes=${dupArray.size}"
            )
            adapter.addData(dupArray)
        } else {
            FMLog.debug(
                TAG,
                "addData size=${data.size}"
            )
            adapter.addData(data)
        }
        FMLog.debug(
            TAG,
            "after, total size=${adapter.itemCount}"
        )
    }

    /**
     * Clears the hand-kept scroll sum so the half-screen check restarts from zero, and always
     * tells the tab badge the list is at the top.
     */
    private fun resetPosition(scrollTop: Boolean) {
        scrollY = 0
        atTop = true
        if (scrollTop) {
            binding.mRv.scrollToPosition(0)
        }
        EventBus.getDefault().post(TabBadgeEvent("message", true))
    }

    private fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
        binding.layoutSrl.setEnableRefresh(loadMoreEnabled)
    }

    private fun showItemMenu(itemData: IntimacyUserListData, position: Int) {
        val listener = object : BottomMenuDialog.ItemClickListener {
            override fun onItemSelected(dialog: BottomMenuDialog, menuData: BottomMenuDialogData) {
                dialog.dismiss()
                // Id 1 is the only entry built below; the loading indicator is hidden by the
                // deleteResult observer.
                if (menuData.id == 1) {
                    showLoading()
                    viewModel.deleteIntimacyUser(itemData)
                }
            }
        }
        val list = listOf(
            BottomMenuDialogData(1, "删除")
        )
        BottomMenuDialog(requireActivity(), list, listener).show()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun blackSuccessEvent(event: UserBlackStatusEvent) {
        FMLog.debug(
            TAG,
            "blackSuccessEvent ${event.uid}"
        )
        // Events can arrive before onLazyLoad has created the adapter.
        if (!::adapter.isInitialized) return
        // Searches a copy of the adapter data and updates the first matching row's user in place;
        // no row is redrawn here.
        val itemData = adapter.getData().toList().firstOrNull {
            it.userInfo.uid == event.uid
        } ?: return
        itemData.userInfo?.updateBlacked(event.getBlackState())
    }

    /**
     * Returns true only when the list was scrolled away from the top, meaning the reselect was
     * used to jump up and possibly refresh.
     */
    override fun onTabReselect(defaultTabId: String): Boolean {
        if (binding.mRv.canScrollVertically(-1)) {
            binding.mRv.scrollToPosition(0)
            // Refresh starts only if none is running and pull-to-refresh is currently enabled.
            if (!binding.layoutSrl.isRefreshing() && loadMoreEnabled) {
                binding.layoutSrl.autoRefresh()
            }
            // The jump above already happened, so only the scroll state and badge are reset.
            resetPosition(false)
            return true
        }
        return false
    }

    /**
     * Reports the same half-screen state that the scroll listener posts in TabBadgeEvent.
     */
    override fun isTabVisible(): Boolean = atTop

    override fun hideTab() {}

    override fun showTab() {}
}
