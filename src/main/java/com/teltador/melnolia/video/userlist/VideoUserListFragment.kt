/*
 * Shows recommended users as a vertical pager, one user per page, and uses the inherited
 * userListVm for paging and this fragment's own VideoUserListVM for call button info and follow
 * changes. On lazy load it either restores a cached list, page and position from RecommendCache or
 * requests the first page. Results come through recommendPageData into onDataLoaded, which fills
 * the adapter, picks the empty or error state and records whether the list has ended. Each page
 * change pauses the old holder, resumes the new one, may request the next page and asks for the
 * shown user's call button info. onSaveInstanceState writes the list, page and position back to
 * the cache so a later lazy load can resume there.
 */
package com.teltador.melnolia.video.userlist

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.BaseUserListFragment
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.videoshow.VideoShowPagerLayout
import com.teltador.melnolia.appbase.widget.CommonRefreshHeader
import com.teltador.melnolia.recommend.R
import com.teltador.melnolia.recommend.databinding.VideoUserListFragmentBinding
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import callback.ActionCallback
import user.follow.UnfollowDialogHelper
import app.display.DimenUtil
import app.event.MainSwitchTabEvent
import app.event.MainTabEvent
import app.home.RecommendCache
import org.greenrobot.eventbus.EventBus
import app.ui.showEmpty
import app.ui.showHttpError
import app.ui.showError as showLoadError
import recommend.RecommendResult
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import app.userconfig.UserConfigModel
import app.viewutil.setGone as gone
import app.viewutil.setVisible as visible
import app.viewutil.setVisibleIf as visibleOrGone

class VideoUserListFragment : BaseUserListFragment(), VideoShowPagerLayout.ActionListener {


    /**
     * The adapter is given this fragment as its VideoShowPagerLayout.ActionListener, whose click
     * overrides appear further down.
     */
    private val adapter by lazy { VideoUserListAdapter(this.tabId, this) }
    private val viewModel: VideoUserListVM by lazy { ViewModelProvider(this).get(VideoUserListVM::class.java) }
    /**
     * isEnd is set only by updateEndState after a successful page. A failed page leaves its value
     * unchanged.
     */
    private var isEnd = false
    /**
     * Prevents duplicate next-page requests. onItemVisible sets it, and onDataLoaded clears it for
     * every non-first page, failed ones included, so a failed page is requested again on the next
     * page change.
     */
    private var loadingMore = false
    /**
     * Inflated with no parent. Any use of binding, including createConfigure's binding.root,
     * creates the views on first access.
     */
    private val binding by lazy {
        VideoUserListFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        initListeners()
        binding.emptyStatusLayout.setLabelTextColor(Color.WHITE)
        binding.userListPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.userListPager.adapter = adapter
        // With a cached list, the view model takes over the cached list and page number so that
        // loadNextPage continues after it, and the pager returns to the cached index.
        RecommendCache.getCacheUserList(listKey).let {
            if (it.isEmpty()) {
                userListVm.loadFirstPage()
            } else {
                userListVm.replaceRecommendList(it)
                adapter.setData(it)
                userListVm.page = RecommendCache.getCachePage(listKey)
                binding.userListPager.setCurrentItem(RecommendCache.getCacheIndex(listKey))
            }
        }
    }

    /**
     * -1 means no page has been selected yet. onPause and onResume still pass it on, and no holder
     * is found for -1, so nothing happens.
     */
    private var currentPosition = -1

    private fun initListeners() {
        // The first touch hides the scroll guide and stores false, so onDataLoaded keeps the guide
        // hidden on later first pages.
        binding.scrollableHost.mOnTouchListener = {
            binding.guideLayout.apply {
                if (isVisible) {
                    gone()
                    CommonDBCache.put(R.string.db_video_user_list_scroll_guide_visible, false)
                }
            }
        }
        binding.refreshLayout.setRefreshHeader(CommonRefreshHeader(requireContext()).header, -1, DimenUtil.dp2px(60))
        // Pull to refresh reloads from the first page. onDataLoaded ends the refresh animation
        // whether or not the load succeeded.
        binding.refreshLayout.setOnRefreshListener { userListVm.loadFirstPage() }
        userListVm.recommendPageData.observe(this) { onDataLoaded(it) }
        binding.userListPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                FMLog.debug("VideoUserListFragment", "onPageSelected $position")
                // A holder is found only while it is still bound in the pager's inner
                // RecyclerView. A recycled holder is skipped, so it gets no pause.
                if (currentPosition != -1) {
                    pauseItem(currentPosition)
                }
                currentPosition = position
                resumeItem(currentPosition)
                onItemVisible(adapter.itemCount, position)
            }
        })

        // These codes match the second argument that this class passes to updateEmptyView: 2 for
        // personalization off, 3 for error 10014, 4 for an empty nearby list.
        binding.emptyStatusLayout.mEmptyLayoutOpenButtonClickCallback = {
            when (it) {
                // turn personalized recommendations back on
                2 -> {
                    userListVm.loadFirstPage()
                    onPersonalizedChanged(true)
                    UserConfigModel.setUserConfigSwitch("PERSONALIZED_RECOMMEND", true)
                }
                // turn the location permission switch on
                3 -> {
                    binding.emptyStatusLayout.hide()
                    // The result can arrive after the fragment is detached, so the reload and the
                    // error display run only while it is still added.
                    UserConfigModel.setUserConfigSwitch("LOCATION_PERMISSION", true) { success, _, rsp ->
                        if (isAdded && activity != null) {
                            if (success) {
                                userListVm.loadFirstPage()
                            } else {
                                showHttpError(rsp)
                            }
                        }
                    }
                }
                // switch to the recommend tab
                4 -> {
                    EventBus.getDefault().post(MainSwitchTabEvent(mainTabId, "recommend", null))
                }
            }
        }
        // The result is matched to the item whose uid equals its timestamp field. Only a holder
        // that is currently bound gets updated, so other results are dropped.
        viewModel.videoCallButtonInfo.observe(viewLifecycleOwner) {
            val index = adapter.getDataList().indexOfFirst { value -> value.userInfo?.uid == it.timestamp }
            if (index > -1) {
                (binding.userListPager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(index)?.let { viewHolder ->
                    (viewHolder as? VideoUserListViewHolder)?.updateCallButtonInfo(it)
                }
            }
        }

    }

    override fun onPersonalizedChanged(isOpen: Boolean) {
        // Only the recommend tab switches between the list and the personalization-off empty view.
        if (tabId == "recommend") {
            if (isOpen) {
                binding.refreshLayout.visible()
                binding.emptyStatusLayout.hide()
            } else {
                binding.refreshLayout.gone()
                binding.emptyStatusLayout.updateEmptyView(1, 2)
            }
        }
    }

    private fun onItemVisible(totalItemCount: Int, position: Int) {
        // Prefetch rule: with 20 items, selecting position 16 to 19 (position > 15) requests the
        // next page once.
        if (position > totalItemCount - 5 && !isEnd && !loadingMore) {
            loadingMore = true
            userListVm.loadNextPage()
        }
        if (isEnd) {
            // After the end is reached, landing on the last item shows the no-more toast each time
            // it is selected.
            if (position == adapter.itemCount - 1) {
                ToastUtil.show(R.string.video_user_list_no_more_tips, gravity = Gravity.CENTER)
            }
        }
        // Every selected page asks for its user's call button info, and the videoCallButtonInfo
        // observer delivers it.
        adapter.getItem(position).userInfo?.let {
            viewModel.loadVideoCallButtonInfo(it.uid)
        }

    }

    private fun pauseItem(position: Int) {
        (binding.userListPager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)?.let {
            (it as? VideoUserListViewHolder)?.onPause()
        }
    }

    private fun resumeItem(position: Int) {
        (binding.userListPager.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)?.let {
            (it as? VideoUserListViewHolder)?.onResume()
        }
    }

    companion object {
    }

    override fun onAvatarClick(item: UserInfo) {
        Axis.getService(IUserApiService::class.java).toUserInfoActivity2(requireActivity(), item.uid)
    }

    override fun onActionOneClick(item: UserInfo) {
        startCallWithUser(item)
    }

    override fun onActionTwoClick(item: UserInfo) {
        userListVm.sayHi(this, item)
    }

    private fun onDataLoaded(baseResult: RecommendResult) {
        binding.refreshLayout.finishRefresh()
        binding.emptyStatusLayout.hide()
        if (!baseResult.isFirstPage()) {
            loadingMore = false
        }
        // A null list is treated as a failure. On the first page, users already shown are kept
        // silently; an error is shown only when the list is empty.
        if (baseResult.list == null) {
            if (baseResult.isFirstPage()) {
                if (adapter.itemCount > 0) return
                // error 10014 leads to the location permission prompt
                if (baseResult.error?.code == 10014) {
                    binding.emptyStatusLayout.updateEmptyView(1, 3)
                } else {
                    // The error view is shifted up 50dp and offers a retry that reloads the first
                    // page.
                    showLoadError(DimenUtil.dp2px(-50)) {
                        userListVm.loadFirstPage()
                    }
                }
            }
        } else {
            if (baseResult.isFirstPage()) {
                // The guide defaults to visible until the first touch stores false.
                val show = CommonDBCache.getBoolean(R.string.db_video_user_list_scroll_guide_visible, true)
                binding.guideLayout.visibleOrGone(show)
                if (binding.refreshLayout.isVisible) {
                    binding.emptyStatusLayout.hide()
                }
                val userList = baseResult.list!!
                if (userList.isEmpty()) {
                    if (tabId == "nearby") {
                        binding.emptyStatusLayout.updateEmptyView(1, 4)
                    } else {
                        showEmpty()
                    }
                }

                // setData also runs for an empty list, which clears any previously shown users
                // under the empty view.
                adapter.setData(userList)
            } else if (adapter.itemCount > 0) {
                adapter.addData(baseResult.list!!)
            } else {
                adapter.setData(baseResult.list!!)
            }
            updateEndState(baseResult)
        }

    }

    private fun updateEndState(baseResult: RecommendResult) {
        // Follows RecommendResult.isEmpty() of the latest successful page, so a later non-empty
        // page clears the end state.
        isEnd = baseResult.isEmpty()
    }

    override fun onMoreClick(item: UserInfo) {
        // The relationship is updated only if the user confirms the dialog.
        UnfollowDialogHelper.showUnfollowDialog(requireActivity(), item, "VideoUserList", object : ActionCallback {
            override fun onAction() {
                viewModel.updateRelationship(item)
            }
        })
    }

    override fun createConfigure(): StatusBarConfig {
        // The content is laid out under a transparent status bar.
        val configure = StatusBarConfig(contentView = binding.root)
        configure.statusBarColor = Color.TRANSPARENT
        return configure
    }

    override fun onTabReselect(tabId: String): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        // Stops the shown item's playback while the fragment is paused. onResume resumes the same
        // position.
        pauseItem(currentPosition)
    }

    override fun onResume() {
        super.onResume()
        // Announces this main tab as active each time the fragment resumes.
        EventBus.getDefault().post(MainTabEvent(true, mainTabId, true))
        resumeItem(currentPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentList = adapter.getDataList()
        // This local shadows the field and reads the pager's current item instead.
        val currentPosition = binding.userListPager.currentItem
        // The cache is written only when there is a tab id and a non-empty list, so an empty state
        // never overwrites a saved list.
        if (tabId.isNotEmpty() && currentList.isNotEmpty()) {
            RecommendCache.cacheUserList(listKey, currentList, userListVm.page, currentPosition)
        }
    }
}
