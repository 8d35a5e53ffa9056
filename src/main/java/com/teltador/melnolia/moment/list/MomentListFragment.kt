/*
 * Shows a paged, pull-to-refresh feed of moments for one tab, chosen by the fragment arguments,
 * and reacts to item taps, long presses and app-wide EventBus broadcasts. onCreateView registers
 * with EventBus and hands tab_id, nearby_code and uid to the view model. The lazy-load hook then
 * wires the listeners, attaches the adapter and requests the first page. Results come back through
 * LiveData to handleMomentListResult, which replaces the list on page 1 and appends items on later
 * pages, keeping the moments list in step with the adapter data. Scroll listeners track how far
 * the list is from the top, and when scrolling stops they activate only the first item that is at
 * least half visible.
 */
package com.teltador.melnolia.moment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.network.core.ApiResult as RequestResult
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentListResp
import com.teltador.melnolia.appbase.widget.CommonRefreshHeader
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.moment.api.ui.MomentAdapter
import com.teltador.melnolia.moment.api.ui.MomentItemLayout
import com.teltador.melnolia.moment.databinding.FragmentMomentListBinding
import com.teltador.melnolia.moment.detail.MomentInfoActivity
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import app.account2.AccountModel
import app.event.SayHiResultEvent as GreetSendResultBroadcastEvent
import app.event.MomentLikeEvent as MomentLikeBroadcastEvent
import app.event.TabBadgeEvent as MomentOnPageChangeEvent
import app.event.MainSwitchTabEvent as MomentPostBroadcastEvent
import app.event.LocationPermissionChangedEvent as UserConfigStatusChangeEvent
import app.moment.actions.MomentActions
import app.moment.DeleteMomentCommentEvent as MomentCommentDeleteSuccessBroadcastEvent
import app.moment.MomentCommentEvent as MomentCommentPostSuccessBroadcastEvent
import app.moment.DeleteMomentEvent as MomentDeleteBroadcastEvent
import app.moment.MomentPostSuccessEvent as MomentPostSuccessBroadcastEvent
import com.teltador.melnolia.moment.api.ui.MomentViewHolder
import app.adapter.loadMoreComplete
import app.adapter.loadMoreEnd
import app.adapter.loadMoreFail
import app.adapter.setOnLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig
import app.ui.showError
import app.ui.showHttpError
import app.tabs.OnTabEventListener
import util.ext.showToast
import app.userconfig.UserConfigModel
import app.display.DimenUtil
import app.display.ScreenUtil

class MomentListFragment : LazyFragment(), OnTabEventListener {

    /**
     * Inflated on first access with no parent and the activity's inflater, so the first touch must
     * happen while an activity is attached, or requireActivity throws.
     */
    private val binding by lazy { FragmentMomentListBinding.inflate(LayoutInflater.from(requireActivity()), null, false) }
    /**
     * Created on first use and scoped to this fragment, so it survives configuration changes for
     * the same fragment instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[MomentListVM::class.java] }
    /**
     * Running sum of vertical scroll deltas since the last resetScrollState, used as an estimate
     * of the distance from the top of the list.
     */
    private var scrollOffset = 0
    /**
     * Mirrors the refresh layout's enabled flag; it is written only through setRefreshEnabled so
     * the two stay equal.
     */
    private var refreshEnabled = true
    /**
     * True while scrollOffset is at most half the screen height. It is returned by isTabVisible
     * and broadcast when it flips.
     */
    private var atTop = true
    /**
     * Selects tab-specific behaviour below: 4 changes empty-view and error handling, 2 allows a
     * refresh on tab reselect, and 1 refreshes after a post succeeds.
     */
    private var tabId = 2
    private var uid = 0L
    private var nearbyCode: String? = null
    /**
     * Copy of the loaded moments, kept beside the adapter data and passed to the preview screen;
     * every add, clear and remove on the adapter is repeated here.
     */
    private val moments = ArrayList<Moment>()

    /**
     * Receives the callbacks raised by each item layout inside the adapter.
     */
    private val itemListener = object : MomentItemLayout.ItemListener {

        override fun onImageClick(moment: Moment, index: Int, imgList: List<IThumbViewInfo>) {
            openMomentPreview(moment, index)
        }

        override fun onSayHiClick(moment: Moment) {
            val user = moment.user ?: return
            // Does nothing when the moment carries no user.
            viewModel.sayHiByServer(this@MomentListFragment, user)
        }

        override fun onCommentClick(moment: Moment) {
            showMomentActions(moment)
        }

        override fun onItemClick(moment: Moment) {
            openMomentPreview(moment, 0)
        }

        // Flips the local like state first so the item reflects it at once, then sends status 1
        // for like or 0 for unlike.
        override fun onLikeClick(moment: Moment) {
            val status: Int
            if (moment.isLiked) {
                moment.updateUnlike()
                status = 0
            } else {
                moment.updateLike()
                status = 1
            }
            viewModel.likeMoment(moment, status)
        }

        override fun onUserClick(moment: Moment) {
            Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(requireActivity(), moment.uid, moment.user)
        }

        // Always opens the detail screen and returns true.
        override fun onExpandClick(moment: Moment): Boolean {
            MomentInfoActivity.start(requireActivity(), moment.id, moment)
            return true
        }

        override fun onShareClick(moment: Moment) {
            MomentInfoActivity.start(requireActivity(), moment.id, moment, showCommentPage = true)
        }
    }

    /**
     * Built during construction. This works because itemListener is declared above it, and
     * property initializers run in declaration order.
     */
    private val adapter = MomentAdapter(listener = itemListener)

    companion object {
        private const val TAG = "MomentListFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with the unregister in onDestroyView, so the @Subscribe handlers below only fire
        // while a view exists.
        EventBus.getDefault().register(this)
        // Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only when there
        // are no arguments at all.
        tabId = arguments?.getInt("tab_id") ?: 2
        nearbyCode = arguments?.getString("nearby_code")
        uid = arguments?.getLong("uid", 0L) ?: 0L
        viewModel.setTabParams(tabId, nearbyCode, uid)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Deactivates every attached item while the fragment is not in the foreground.
        pauseAllItems()
    }

    override fun onResume() {
        super.onResume()
        // Posted rather than called directly, so the check runs after pending layout work.
        postRecheckVisibleItems()
    }

    override fun onLazyLoad() {
        initListeners()
        binding.moments.adapter = adapter
        // Pull-to-refresh stays off until the first result arrives; handleMomentListResult turns
        // it back on.
        setRefreshEnabled(false)
        showLoading()
        viewModel.refresh()
    }

    override fun createConfigure(): StatusBarConfig {
        val config = StatusBarConfig(statusBarHost = binding.root)
        config.layoutStatusBar(0)
        // As with getInt, getBoolean yields false for a missing key, so the default of true
        // applies only when there are no arguments.
        config.setAttachToRoot(arguments?.getBoolean("attach_to_root") ?: true)
        return config
    }

    override fun hideStatus() {
        super.hideStatus()
        binding.emptyView.hide()
    }

    /**
     * Called once from onLazyLoad. The observers use the fragment as lifecycle owner, so they stop
     * delivering once it is destroyed.
     */
    private fun initListeners() {
        binding.moments.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                updateVisibleItemStates(rv, newState)
            }
        })
        // 3: location permission is off, 4: no moments posted yet
        binding.emptyView.mEmptyLayoutOpenButtonClickCallback = { type ->
            when (type) {
                // Hides the empty view and turns the location switch on; a refresh follows only if
                // the switch call succeeds.
                3 -> {
                    binding.emptyView.hide()
                    // The callback may arrive after the fragment has left its activity, which is
                    // why it checks isAdded and activity before touching the UI.
                    UserConfigModel.setUserConfigSwitch("LOCATION_PERMISSION", true) { success, _, rsp ->
                        if (!isAdded || activity == null) {
                            return@setUserConfigSwitch
                        }
                        when {
                            success -> {
                                showLoading()
                                viewModel.refresh()
                            }

                            else -> {
                                showHttpError(rsp)
                            }
                        }
                    }
                }

                4 -> {
                    // Posts a tab-switch event instead of acting here.
                    EventBus.getDefault().post(MomentPostBroadcastEvent("moment", "2", null))
                }
            }
        }
        binding.moments.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                scrollOffset = scrollOffset.plus(dy)
                // Example: with a screen height of 2000 the threshold is 1000, so an offset of
                // 1000 counts as at top and 1001 does not. The event is posted only when the value
                // changes.
                val atTop = scrollOffset <= ScreenUtil.getScreenHeight() / 2
                if (this@MomentListFragment.atTop != atTop) {
                    this@MomentListFragment.atTop = atTop
                    EventBus.getDefault().post(MomentOnPageChangeEvent("moment", atTop))
                }
            }
        })
        viewModel.momentListResult.observe(this) { rsp ->
            handleMomentListResult(rsp)
        }
        // Refresh header height is fixed at 60dp, converted to pixels.
        binding.refreshLayout.setRefreshHeader(CommonRefreshHeader(requireContext()).header, -1, DimenUtil.dp2px(60))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        // Ignores positions with no item.
        adapter.setOnItemClickListener { _, _, position ->
            val moment = adapter.getItem(position) ?: return@setOnItemClickListener
            MomentInfoActivity.start(requireActivity(), moment.id, moment)
        }
        // Consumes the long press only when an item exists at that position.
        adapter.setOnItemLongClickListener { _, _, position ->
            val moment = adapter.getItem(position) ?: return@setOnItemLongClickListener false
            showMomentActions(moment)
            true
        }
        // Each load-more request fetches the next page; its result arrives in
        // handleMomentListResult.
        adapter.setOnLoadMoreListener({
            viewModel.loadNextPage()
        }, binding.moments)
        // Every result hides the loading shown by showMomentActions. Only an error gives feedback
        // here, as a toast.
        viewModel.deleteResult.observe(this) { rsp ->
            hideLoading()
            when (rsp) {
                is RequestResult.ApiError -> {
                    rsp.error.message.showToast()
                }

                is RequestResult.ApiSuccess -> {
                }

                else -> {
                }
            }

        }
        viewModel.sayHiResult.observe(this) { rsp ->
            hideLoading()
            when (rsp) {
                is RequestResult.ApiError -> {
                    when (rsp.error.code) {
                        // Error code 20050 opens the batch greeting error dialog, but only when
                        // the value is a BatchSayHiResp; otherwise the observer returns without a
                        // toast.
                        20050 -> {
                            val failResp = rsp.value as? BatchSayHiResp ?: return@observe
                            Axis.getService(IUserApiService::class.java).showBatchSayHiErrDialog(requireActivity(), failResp)
                        }

                        else -> {
                            rsp.error.message.showToast()
                        }
                    }
                }

                else -> {
                }
            }
        }
        // Any general error clears the loading state and is shown with showHttpError.
        viewModel.errorData.observe(this) { rsp ->
            hideLoading()
            showHttpError(rsp)
        }
    }

    /**
     * Users for whom AccountModel.isFemale is true get the detail screen with comments; everyone
     * else gets the swipeable list preview.
     */
    private fun openMomentPreview(moment: Moment, initPosition: Int) {
        if (AccountModel.isFemale()) {
            MomentInfoActivity.start(requireActivity(), moment.id, moment, showCommentPage = true)
            return
        }
        // Snapshot, so later changes to moments do not affect the list handed to the preview.
        val momentList = moments.toMutableList()
        val position = run {
            // The last match wins, and 0 is used when no id matches. Example: ids [5, 7, 9] with
            // moment 9 give position 2.
            var index = 0
            momentList.forEachIndexed { i, it ->
                if (it.id == moment.id) {
                    index = i
                }
            }
            index
        }
        // Passes the view model's current page so the preview can continue paging from there.
        Axis.getService(IMixApiService::class.java).toMomentListPreview(momentList, tabId, viewModel.page, position, initPosition)
    }

    /**
     * Every result first stops the refresh animation, clears loading and status views and
     * re-enables refresh; the branches below may disable refresh again.
     */
    fun handleMomentListResult(rsp: RequestResult<JBResponse<MomentListResp>>) {
        binding.refreshLayout.finishRefresh()
        hideLoading()
        hideStatus()
        setRefreshEnabled(true)
        // The page number travels in rsp.value. A missing or non-Int extra is treated as page 1.
        val curPage = rsp.value as? Int ?: 1
        when (rsp) {
            is RequestResult.ApiError -> {
                when (curPage) {
                    1 -> {
                        // A failed page-1 reload keeps the existing list and only shows a toast,
                        // except on tab 4, which falls through to the full error handling.
                        if (adapter.data.isNotEmpty() && tabId != 4) {
                            rsp.error.message.showToast()
                            return
                        }
                        when (rsp.error.code) {
                            // Error code 10014 clears both lists and shows an empty view instead
                            // of the retry screen.
                            10014 -> {
                                moments.clear()
                                adapter.setNewData(arrayListOf<Moment>())
                                binding.emptyView.updateEmptyView(2, 3)
                            }

                            else -> {
                                // The retry action shows loading and reloads page 1.
                                showError {
                                    showLoading()
                                    viewModel.refresh()
                                }
                            }
                        }
                        // Pull-to-refresh stays off while the error or empty view covers the list.
                        setRefreshEnabled(false)
                    }

                    else -> {
                        // A failed later page only marks load-more as failed, so the user can
                        // retry it.
                        adapter.loadMoreFail()
                    }
                }
            }

            is RequestResult.ApiSuccess -> {
                val result = rsp.data
                // A null list becomes empty, so page 1 can still reach the empty state.
                val list = result.data?.list?.toMutableList() ?: arrayListOf<Moment>()
                // A missing totalPage becomes 0, and updateLoadMoreState then ends load-more.
                val totalPage = result.data?.totalPage ?: 0
                when (curPage) {
                    1 -> {
                        moments.clear()
                        moments.addAll(list)
                        // moments gets its own copy through addAll, while the adapter keeps list
                        // itself.
                        adapter.setNewData(list)
                        resetScrollState()
                        updateEmptyState()
                    }

                    else -> {
                        // A later page that arrives while the adapter is empty replaces the
                        // content, as page 1 would.
                        if (adapter.itemCount > 0) {
                            appendMoments(list)
                        } else {
                            moments.clear()
                            moments.addAll(list)
                            adapter.setNewData(list)
                            resetScrollState()
                        }
                    }
                }
                // Example: page 2 of 3 marks the load complete so more can load; page 3 of 3, or
                // any page when totalPage is 0, ends loading.
                updateLoadMoreState(curPage, totalPage)
                // The 100 ms delay lets the new rows lay out before visibility is measured.
                postRecheckVisibleItems(100)
            }

            else -> {
            }
        }
    }

    /**
     * Tab 4 and the other tabs show different empty views; a non-empty adapter hides the empty
     * view.
     */
    private fun updateEmptyState() {
        when (adapter.data.isEmpty()) {
            true -> when (tabId) {
                4 -> {
                    binding.emptyView.updateEmptyView(2, 4)
                }

                else -> {
                    binding.emptyView.updateEmptyView(2, 1)
                }
            }

            else -> binding.emptyView.hide()
        }
    }

    /**
     * Drops incoming moments whose id is already in the adapter data, then appends the rest to
     * both the adapter and moments.
     */
    private fun appendMoments(result: List<Moment>) {
        FMLog.debugWhenEnabled(TAG, "before, totalSize=${adapter.itemCount}, next page data size=${result.size}")
        val oldDataSource = adapter.data
        // Returns without adding anything when there is no old data; handleMomentListResult calls
        // this only when itemCount is above 0.
        if (oldDataSource.isEmpty()) {
            return
        }
        val list = arrayListOf<Moment>()
        var duplicate = false
        result.forEach {
            oldDataSource.firstOrNull { source -> source.id == it.id }?.let { moment ->
                FMLog.debugWhenEnabled(TAG, "addData exit uid=${it.id}, content=${it.content}")
                duplicate = true
            } ?: let { _ ->
                list.add(it)
            }
        }
        // With no duplicates, list holds the same items as result, so both branches append the
        // same content.
        if (duplicate) {
            FMLog.debugWhenEnabled(TAG, "addData duplicate, sizes=${list.size}")
            adapter.addData(list)
            moments.addAll(list)
        } else {
            FMLog.debugWhenEnabled(TAG, "addData size=${result.size}")
            adapter.addData(result)
            moments.addAll(result)
        }
    }

    /**
     * Only attached child views are visited; recycled holders are not touched.
     */
    private fun pauseAllItems() {
        for (i in 0 until binding.moments.childCount) {
            val view = binding.moments.getChildAt(i)
            val holder = binding.moments.getChildViewHolder(view)
            if (holder is MomentViewHolder) {
                holder.deactivate()
            }
        }
    }

    // Activates the first visible item that is at least half shown, deactivates the others
    private fun updateVisibleItemStates(rv: RecyclerView, newState: Int) {
        // Reacts only to the idle state; other states leave item activation alone.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = rv.layoutManager as LinearLayoutManager
                // These calls return partly visible positions too, despite the variable names.
                // With no items they give -1, and the lookup for -1 finds no holder.
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                var topItem: MomentViewHolder? = null
                val itemList = arrayListOf<MomentViewHolder>()
                for (i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                    val view = rv.findViewHolderForAdapterPosition(i)
                    if (view is MomentViewHolder) {
                        // Items are checked top-down, so the first one passing the half-visible
                        // test is the only one activated.
                        if (topItem == null && isItemHalfVisible(layoutManager, rv.top, rv.bottom, i)) {
                            topItem = view
                        }
                        itemList.add(view)
                    }
                }
                itemList.forEach {
                    if (it == topItem) {
                        it.activate()
                    } else {
                        it.deactivate()
                    }
                }
            }
        }
    }

    /**
     * Measures how far the item overlaps the given top and bottom bounds. Example: bounds 0..1000
     * and an item at 900..1300 (height 400) overlap by 100, which is below 200, so the result is
     * false.
     */
    private fun isItemHalfVisible(layoutManager: LinearLayoutManager, rvTop: Int, rvBottom: Int, position: Int): Boolean {
        val view = layoutManager.findViewByPosition(position) ?: return false
        val vHeight = view.height
        val vTop = view.top
        val vBottom = view.bottom
        val visibleHeight = (minOf(vBottom.toDouble(), rvBottom.toDouble()) - maxOf(vTop.toDouble(), rvTop.toDouble())).toInt()
        FMLog.debug(TAG, "rvTop=$rvTop, rvBottom=$rvBottom, vTop=$vTop, vBottom=$vBottom, vHeight=$vHeight, visibleHeight=$visibleHeight")
        // Integer division, so a height of 401 needs 200 visible pixels.
        return visibleHeight >= vHeight / 2
    }

    /**
     * When the list can still scroll up, it jumps to the top and refreshes if allowed.
     * resetScrollState(false) then skips a second scroll, and the reselect is reported as handled.
     */
    override fun onTabReselect(defaultTabId: String): Boolean {
        if (binding.moments.canScrollVertically(-1)) {
            binding.moments.scrollToPosition(0)
            when {
                !binding.refreshLayout.isRefreshing && refreshEnabled -> binding.refreshLayout.autoRefresh()
            }
            resetScrollState(false)
            return true
        }
        var consumed = false
        // Already at the top, only tab 2 refreshes and consumes the reselect.
        when (tabId) {
            2 -> {
                when {
                    refreshEnabled -> {
                        binding.refreshLayout.autoRefresh()
                        consumed = true
                    }
                }
            }
        }
        return consumed
    }

    override fun isTabVisible(): Boolean {
        return atTop
    }

    private fun setRefreshEnabled(enable: Boolean) {
        refreshEnabled = enable
        binding.refreshLayout.setEnableRefresh(enable)
    }

    /**
     * Posts the at-top event on every call, even when atTop was already true.
     */
    private fun resetScrollState(doScroll: Boolean = true) {
        scrollOffset = 0
        atTop = true
        when {
            doScroll -> binding.moments.scrollToPosition(0)
        }
        EventBus.getDefault().post(MomentOnPageChangeEvent("moment", true))
    }

    private fun updateLoadMoreState(curPage: Int, totalPage: Int) {
        when {
            curPage < totalPage -> adapter.loadMoreComplete()
            else -> adapter.loadMoreEnd()
        }
    }

    /**
     * Posted on the RecyclerView, so it runs on the main thread after the delay.
     */
    private fun postRecheckVisibleItems(delayMillis: Long = 0L) {
        binding.moments.postDelayed({
            updateVisibleItemStates(binding.moments, RecyclerView.SCROLL_STATE_IDLE)
        }, delayMillis)
    }

    /**
     * The first callback deletes the moment, with loading shown until deleteResult arrives; the
     * second opens the report dialog.
     */
    private fun showMomentActions(moment: Moment) {
        MomentActions.showMenu(requireActivity(), moment, { info ->
            showLoading()
            viewModel.deleteMoment(info.id)
        }, {
            showReportDialog(moment)
        })
    }

    private fun showReportDialog(moment: Moment) {
        val momentId = moment.id.toString()
        // Reports with type "moment", the author's uid and the moment id as a string.
        Axis.getService(IMixApiService::class.java).showReportListDialog("moment", moment.uid, momentId)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentLikeEvent(event: MomentLikeBroadcastEvent) {
        // Ignored while the page is not visible; otherwise only the first moment with the event's
        // id is updated.
        FMLog.debug(TAG, "onMomentLikeEvent $event, ${isPageVisible()}")
        when {
            !isPageVisible() -> return
        }
        val moment = adapter.data.toList().firstOrNull {
            it.id == event.momentId
        }
        moment?.tryUpdateLikeStatusWithOperate(event.like)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentDeleteEvent(event: MomentDeleteBroadcastEvent) {
        FMLog.debug(TAG, "onMomentDeleteEvent $event, ${isPageVisible()}")
        when {
            !isPageVisible() -> return
        }
        // Unlike the other handlers, this one also refreshes the empty state, since the removed
        // item may have been the last.
        run {
            // Iterating a copy keeps the removal by index from disturbing the loop; run stops at
            // the first match. The matching moment is also removed from moments.
            adapter.data.toList().forEachIndexed { index, data ->
                when (data.id) {
                    event.momentId -> {
                        adapter.removeAt(index)
                        moments.remove(data)
                        updateEmptyState()
                        return@run
                    }
                }
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLocationConfigStatusChangeEvent(event: UserConfigStatusChangeEvent) {
        // Refreshes whether or not the page is visible.
        viewModel.refresh()
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentPostSuccessEvent(event: MomentPostSuccessBroadcastEvent) {
        FMLog.debug(TAG, "onMomentLikeEvent $event, ${isPageVisible()}")
        when {
            !isPageVisible() -> return
        }
        // Only tab 1 scrolls to the top and reloads after a new post.
        when (tabId) {
            1 -> {
                binding.moments.scrollToPosition(0)
                viewModel.refresh()
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPostSuccessEvent(event: MomentCommentPostSuccessBroadcastEvent) {
        FMLog.debug(TAG, "onCommentPostSuccessEvent $event, ${isPageVisible()}")
        when {
            !isPageVisible() -> return
        }
        // Increments the comment count of the first matching moment; the return then leaves the
        // handler.
        adapter.data.toList().forEach {
            when (it.id) {
                event.momentId -> {
                    it.incCommentNum()
                    return
                }
            }
        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentDeleteEvent(event: MomentCommentDeleteSuccessBroadcastEvent) {
        FMLog.debug(TAG, "onCommentPostSuccessEvent $event")
        when {
            !isPageVisible() -> return
        }
        // Decrements the comment count of the first matching moment and stops.
        adapter.data.toList().forEach {
            when (it.id) {
                event.momentId -> {
                    it.decCommentNum()
                    return
                }
            }

        }
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetSendResultEvent(event: GreetSendResultBroadcastEvent) {
        // Runs for every pair of moment and event uid, and marks each matching author as able to
        // chat privately. The mapped results are discarded.
        adapter.data
            .toList()
            .map { moment ->
                event.uidList.map { uid ->
                    when {
                        moment.uid == uid -> moment.user?.updateCanPrivateChat(true)
                    }
                }
            }
    }
}
