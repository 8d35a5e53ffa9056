/*
 * Shows a horizontal strip of a user's moments on a profile page, fed by a UserVM scoped to the
 * host activity. onCreateView sets up the adapter, starts the load and attaches observers, and
 * each momentList emission rebuilds the rows, with a trailing post tile when the profile is the
 * viewer's own. Taps open a moment or the posting screen, and long presses open a delete or report
 * menu. EventBus handlers, registered from onCreate to onDestroy, patch rows in place for
 * comments, likes and deletions, or reload after a new post.
 */
package com.teltador.melnolia.user.info.moment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.BaseListAdapter
import app.common.ResourceUtils
import app.statusbar.StatusBarConfig
import app.event.MomentLikeEvent
import app.moment.DeleteMomentEvent
import app.moment.MomentCommentEvent
import app.moment.MomentPostSuccessEvent
import app.moment.actions.MomentActions
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentListResp
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.moment.api.IMomentApiService
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.UserMomentFragmentBinding
import com.teltador.melnolia.user.info.UserBaseFragment
import com.teltador.melnolia.user.info.UserVM

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserMomentFragment : UserBaseFragment() {

    companion object

    /**
     * Inflated lazily without a parent. The first access must happen after the fragment is
     * attached, because requireActivity throws before that.
     */
    private val vb by lazy {
        UserMomentFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    /**
     * Scoped to the activity, so this fragment gets the same UserVM instance as any other caller
     * that asks that activity's provider.
     */
    private val mVM by lazy {
        ViewModelProvider(requireActivity())[UserVM::class.java]
    }

    private val mAdapter = MomentGridAdapter()

    private fun initData() {
        vb.mRv.adapter = mAdapter
        vb.mRv.isNestedScrollingEnabled = false
        // A horizontal manager that refuses horizontal scrolling. Together with nested scrolling
        // turned off, the strip stays a fixed row and never scrolls itself.
        vb.mRv.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        mVM.loadMomentList()
    }

    private fun initListener() {
        vb.tvMomentMore.setOnClickListener {
            onMoreClick(it)
        }
        // isSelf is read each time a response arrives rather than captured once, so the post tile
        // follows the view model's current state.
        mVM.momentList.observe(viewLifecycleOwner) { resp: MomentListResp ->
            showMomentList(mVM.isSelf(), resp)
        }
        // Only ends the loading state that the delete callback in showMomentMenu starts. In this
        // fragment, rows are removed only by onMomentDeleteEvent.
        mVM.deleteMomentResult.observe(viewLifecycleOwner) { resp ->
            hideLoading()
        }
        mAdapter.setOnItemClickListener { _adapter, _view, position ->
            onItemClick(_adapter, _view, position)
        }
        mAdapter.setOnItemLongClickListener { _adapter, _view, position ->
            onItemLongClick(_adapter, _view, position)
        }
    }

    private fun onMoreClick(view: View) {
        // The profile and the moment service must both be available. If either is missing, the tap
        // does nothing.
        val info = mVM.userInfo ?: return
        val momentService = Axis.getService(IMomentApiService::class.java) ?: return
        momentService.toUserMomentList(context as Activity, info.uid, info.nickname)
    }

    private fun onItemClick(
        _adapter: BaseListAdapter<*, *>,
        _view: View,
        position: Int
    ) {
        val item = mAdapter.getItem(position) ?: return
        // The add tile carries no moment and opens the posting screen instead.
        if (item.isAdd) {
            val momentService = Axis.getService(IMomentApiService::class.java)
            momentService?.toPostMoment(context as Activity)
            return
        }
        val moment = item.moment
        if (moment != null) {
            openMomentInfo(moment)
        }
    }

    private fun onItemLongClick(
        _adapter: BaseListAdapter<*, *>,
        _view: View,
        position: Int
    ): Boolean {
        // The long press is consumed only when the row holds a moment. The add tile returns false.
        val momentItem = mAdapter.getItem(position)
        val moment = momentItem?.moment
        if (moment != null) {
            showMomentMenu(moment)
            return true
        }
        return false
    }

    private fun openMomentInfo(
        moment: Moment
    ) {
        // When checkLogin returns true, opening the moment is skipped.
        if (mVM.checkLogin()) {
            return
        }
        val momentService = Axis.getService(IMomentApiService::class.java)
        momentService.toMomentInfo(requireActivity(), moment.id, moment)
    }

    private fun showMomentList(isSelf: Boolean, resp: MomentListResp) {

        updateTitle(resp.total)

        val momentList: MutableList<UserMomentItem> = resp.list.map { UserMomentItem(it) }.toMutableList()
        // Only other users' empty lists hide the section. The owner keeps it visible with just the
        // add tile, so an owner with 0 moments sees one tile and a visitor sees nothing.
        if (momentList.isEmpty() && !isSelf) {
            vb.rootContainer.setGone()
            return
        }

        // The add tile is appended after all received moments, so it is always the last row.
        if (isSelf) {
            val item = UserMomentItem(null, true)
            momentList.add(item)
        }
        vb.rootContainer.setVisible()
        mAdapter.setData(momentList)
    }

    /**
     * The count comes from the response's total, not the list size, so the title can count more
     * moments than the strip shows. For example, a total of 7 shows the more button and formats 7
     * into the title, while 0 or less uses the plain title.
     */
    private fun updateTitle(totalItemCount: Int) {
        // 总数大于4时显示更多按钮
        vb.tvMomentMore.setVisibleIf(totalItemCount > 4)
        val title: String = if (totalItemCount <= 0) {
            if (mVM.isSelf()) ResourceUtils.getString(R.string.user_info_moment_title_self) else ResourceUtils.getString(R.string.user_info_moment_title_others)
        } else {
            if (mVM.isSelf()) ResourceUtils.getString(R.string.user_info_moment_title_self_format, totalItemCount) else ResourceUtils.getString(R.string.user_info_moment_title_others_format, totalItemCount)
        }
        vb.tvMomentTitle.text = title
    }

    private fun showMomentMenu(moment: Moment) {
        // The delete path shows loading and hands the id to the view model. The loading state ends
        // when deleteMomentResult emits.
        val onDelete: (Moment) -> Unit = { momentIn ->
            showLoading()
            mVM.deleteMoment(momentIn.id)
        }
        // Reports the moment given to showMomentMenu, not the lambda's argument.
        val onReport: (Moment) -> Unit = { momentIn ->
            reportMoment(moment)
        }
        MomentActions.showMenu(requireActivity(), moment, onDelete, onReport)
    }

    private fun reportMoment(
        moment: Moment
    ) {
        val serviceObj = Axis.getService(IMixApiService::class.java)
        // Files the report under the "moment" type, with the moment id passed as a string.
        serviceObj.showReportListDialog("moment", 0L, moment.id.toString())
    }


    override fun createConfigure(): StatusBarConfig {
        val statusBarConfig = StatusBarConfig(contentView = vb.root)
        statusBarConfig.setStatusBarMode(0)
        statusBarConfig.setFullScreen(false)
        return statusBarConfig
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPostSuccessEvent(event: MomentCommentEvent) {
        FMLog.debug("UserMomentFragment", "onCommentPostSuccessEvent $event")

        // Loops over a copy of the adapter data and stops at the first matching id. The count
        // changes on that Moment object in place.
        for (item in mAdapter.data.toList()) {
            val moment = item.moment
            if (moment != null && moment.id == event.momentId) {
                // 更新评论的数量
                moment.incCommentNum()
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events are received from onCreate to onDestroy, a span that can include times when the
        // fragment's view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter and layout manager are set and loading starts before the observers are
        // attached. The returned view comes from the base class.
        initData()
        initListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentDeleteEvent(event: DeleteMomentEvent) {
        FMLog.debug("UserMomentFragment", "onMomentDeleteEvent $event")

        // The copy is taken just before the loop, so its indexes match adapter positions. The
        // first matching row is removed and the handler returns.
        mAdapter.data.toList().forEachIndexed { index: Int, userMomentItem: UserMomentItem ->
            val moment = userMomentItem.moment
            if (moment != null && moment.id == event.momentId) {
                mAdapter.removeAt(index)
                return
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentLikeEvent(event: MomentLikeEvent) {
        FMLog.debug("UserMomentFragment", "onMomentLikeEvent $event")
        // The add tile's null moment id never equals a real id. With no match, the handler ends.
        val itemView = mAdapter.data.toList().find { item: UserMomentItem -> item.moment?.id == event.momentId } ?: return

        val moment = itemView.moment
        moment?.tryUpdateLikeStatusWithOperate(event.like)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentPostSuccessEvent(event: MomentPostSuccessEvent) {
        FMLog.debug("UserMomentFragment", "onMomentPostSuccessEvent $event")
        // A new post reloads the whole list, which refreshes both the rows and the title through
        // the momentList observer.
        mVM.loadMomentList()
    }
}
