/*
 * Shows one moment with its paged comments: the moment is drawn as a header view above a comment
 * RecyclerView, and an input bar below posts comments or replies. initViews reads the id, showing
 * any moment passed in the intent at once, then asks the view model for the fresh moment and the
 * first comment page. Observers registered in initListener apply each ApiResult to the header, the
 * adapter or a toast. Like taps change the moment or comment locally before the request goes out,
 * and EventBus events, subscribed between onCreate and onDestroy, keep the held moment and list in
 * step.
 */
package com.teltador.melnolia.moment.detail

import app.account.AccountManager
import app.moment.actions.MomentActions
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.framework.widget.status.CommonEmptyLayout
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.dialog.BottomMenuDialog
import com.teltador.melnolia.appbase.dialog.BottomMenuDialogData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentComment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentCommentListResp
import com.teltador.melnolia.appbase.widget.CommonRefreshHeader
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.moment.R
import com.teltador.melnolia.moment.api.ui.MomentItemLayout
import com.teltador.melnolia.moment.databinding.ActivityMomentInfoBinding
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import app.moment.comment.MomentCommentAdapter
import app.common.ClipboardHelper
import app.common.KeyboardUtil
import app.common.ResourceUtils
import app.display.DimenUtil
import app.event.MomentLikeEvent
import app.event.SayHiResultEvent
import util.ext.showToast
import app.moment.DeleteMomentCommentEvent
import app.moment.DeleteMomentEvent
import app.moment.MomentCommentEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import app.ui.showHttpError
import app.ui.showTopGradient

/**
 * Reachable through this router path or through start(), which puts the same extra keys that
 * initViews reads.
 */
@Route(path = "/moment/info")
class MomentInfoActivity : BaseNativeActivity() {

    /**
     * Router injection fills this from "moment_id", but initViews overwrites it from the intent
     * extra; every event handler compares against it.
     */
    @JvmField
    @Autowired(name = "moment_id")
    var momentId: Long = 0L
    /**
     * Starts as the intent's moment, if any, and is replaced by each successful server load; event
     * handlers change its counters and like state in place, and it stays null until one of those
     * arrives.
     */
    var moment: Moment? = null
    /**
     * Created on the first showMoment call and added to the adapter once; later calls only rebind
     * data.
     */
    private var headerLayout: MomentInfoHeaderLayout? = null
    /**
     * Inflated with no parent and created on first use, so createConfig and initViews share the
     * same root whichever runs first.
     */
    private val binding by lazy { ActivityMomentInfoBinding.inflate(LayoutInflater.from(this), null, false) }
    private val viewModel by lazy { ViewModelProvider(this).get(MomentInfoVM::class.java) }
    private val adapter = MomentCommentAdapter()
    /**
     * Lets onResume skip the collapse on the first resume and collapse the header only when
     * returning to the screen; onPause expands it.
     */
    private var firstResume = true
    override fun getPageName() = "moment_info"
    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(barView = binding.root).apply {
            translucent = false
        }
    }

    override fun showTopGradientOnCreate(savedInstanceState: Bundle?) {
        showTopGradient(this, false)
    }

    override fun initViews() {
        // A missing extra reads as -1 and the screen closes before any request is made.
        momentId = intent.getLongExtra("moment_id", -1L)
        if (momentId == -1L) {
            finish()
            return
        }
        // A moment handed over at launch lets the header show before the network reply arrives.
        moment = intent.getSerializableExtra("moment") as Moment?
        if (intent.getBooleanExtra("comment", false)) {
            // Posted on the root view with a 500 ms delay rather than run inside initViews, so
            // keyboard and focus are requested after this setup pass ends.
            binding.root.postDelayed({
                KeyboardUtil.showSoftInput(this, binding.layoutCommentInput.vb.etInput)
                binding.layoutCommentInput.vb.etInput.requestFocus()
            }, 500L)
        }
        moment?.also {
            showMoment(it)
        }
        adapter.setEnableLoadMore(true)
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh stays off until a moment is shown; showMoment turns it on.
        binding.refreshLayout.setEnableRefresh(false)
        // Both requests start together; their results come back through the LiveData observers set
        // in initListener.
        viewModel.getMomentInfo(momentId)
        viewModel.getFirstCommentList(momentId)
    }

    /**
     * Binds a moment to the list header, building the header and its callbacks on the first call
     * only, so the intent moment, the server result and each refresh reuse the same view. Each
     * call also enables refresh, collapses the header 100 ms later and scrolls the list to the
     * top.
     */
    private fun showMoment(moment: Moment) {
        binding.refreshLayout.setEnableRefresh(true)
        if (headerLayout == null) {
            headerLayout = MomentInfoHeaderLayout(this).also { it ->
                it.getMomentLayout().mListener = (object : MomentItemLayout.ItemListener {
                    override fun onItemClick(data: Moment) {
                        showImagePreview(data, 0)
                    }

                    override fun onUserClick(data: Moment) {
                        Axis.getService(IUserApiService::class.java)
                            ?.toUserInfoActivity2(this@MomentInfoActivity, data.uid, data.user)
                    }

                    override fun onImageClick(data: Moment, index: Int, imgList: List<IThumbViewInfo>) {
                        showImagePreview(data, index)
                    }

                    // The moment is changed before the request so the header reflects the tap at
                    // once; a moment that was liked sends 0 and is marked unliked.
                    override fun onLikeClick(data: Moment) {
                        // toggle locally first; 1 = like, 0 = unlike
                        val status = if (data.isLiked) {
                            data.updateUnlike()
                            0
                        } else {
                            data.updateLike()
                            1
                        }
                        viewModel.likeMoment(data, status)
                    }

                    // Opens the moment's delete/report menu.
                    override fun onCommentClick(data: Moment) {
                        showMomentMenu(data)
                    }

                    // Raises the keyboard with reply target 0, whereas a comment row click passes
                    // that comment's id, so the next send is not tied to a comment.
                    override fun onShareClick(data: Moment) {
                        KeyboardUtil.showSoftInput(this@MomentInfoActivity, binding.layoutCommentInput.vb.etInput)
                        binding.layoutCommentInput.setReplyTarget(0L)
                    }


                    // A moment with no user object is ignored.
                    override fun onSayHiClick(data: Moment) {
                        val user = data.user ?: return
                        viewModel.sayHiByServer(this@MomentInfoActivity, user)
                    }

                    // Builds the viewer's media list: with any video, only the first video goes
                    // in; otherwise every image becomes one item in list order. The item click
                    // opens at index 0, an image click at the tapped index. A moment without a
                    // user opens nothing.
                    private fun showImagePreview(data: Moment, index: Int) {
                        val user = data.user ?: return
                        val mediaItems = arrayListOf<JBMediaItem>().apply {
                            if (data.videoList.isNotEmpty()) {
                                //show one video only
                                data.videoList.firstOrNull()?.also {
                                    this.add(it.toJBMedia())
                                }
                            } else {
                                data.imageList.forEach { img ->
                                    this.add(JBMediaItem(1, img.url))
                                }
                            }
                        }
                        Axis.getService(IMixApiService::class.java).toVideoShow(user, mediaItems, index)
                    }

                })
            }
            // Runs only when the header is first created, so the header is never added twice.
            adapter.addHeaderView(headerLayout)
        }
        headerLayout?.setData(moment)
        binding.root.postDelayed({
            headerLayout?.collapse()
        }, 100L)
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * A 280 dp tall empty-state view with the shared icon and tip text; handleCommentList installs
     * it once.
     */
    private fun createEmptyView(): View {
        val layout = CommonEmptyLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(280))
        }
        val tips = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.app_status_empty_tips)
        layout.showEmpty(com.teltador.melnolia.appbase.R.drawable.app_empty_icon, tips)
        return layout
    }

    /**
     * The deleteMoment observer does nothing on success, so closing the screen after a delete
     * depends on this event for the same id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentDeleteEvent(event: DeleteMomentEvent) {
        FMLog.debug("MomentInfoActivity", "onMomentDeleteEvent $event")
        if (momentId == event.momentId) {
            finish()
        }
    }

    /**
     * Comment removal also arrives only through this event: the count drops and the first row with
     * a matching id is removed. toList takes a copy, so removeAt does not change the list being
     * walked. The count drops even when no loaded row matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentDeleteEvent(event: DeleteMomentCommentEvent) {
        FMLog.debug("MomentInfoActivity", "onCommentDeleteEvent $event")
        if (momentId == event.momentId) {
            moment?.decCommentNum()
            for ((index, c) in adapter.data.toList().withIndex()) {
                if (c.id == event.commentId) {
                    adapter.removeAt(index)
                    return
                }
            }
        }
    }

    /**
     * Only the held moment object is updated; the header is not rebound here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentLikeEvent(event: MomentLikeEvent) {
        FMLog.debug("MomentInfoActivity", "onMomentLikeEvent $event")
        if (momentId == event.momentId) {
            moment?.tryUpdateLikeStatusWithOperate(event.like)
        }
    }

    /**
     * The posted comment itself is inserted by the commentLiveData observer; this event only
     * raises the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPostSuccessEvent(event: MomentCommentEvent) {
        FMLog.debug("MomentInfoActivity", "onCommentPostSuccessEvent $event")
        if (momentId == event.momentId) {
            moment?.incCommentNum()
        }
    }

    /**
     * For each greeted uid, marks matching comment authors and the moment's author as able to chat
     * privately. uids are converted with toLong before comparison, and return@forEach ends only
     * the current inner pass, so every comment is still checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGreetSendResultEvent(event: SayHiResultEvent) {
        adapter.data.toList().forEach { comment ->
            event.uidList.forEach { uid ->
                if (comment.user?.uid == uid.toLong()) {
                    comment.user?.canPrivateChat = true
                    return@forEach
                }
            }
        }
        event.uidList.forEach { uid ->
            if (moment?.uid == uid.toLong()) {
                moment?.user?.updateCanPrivateChat(true)
            }
        }
    }

    /**
     * Copy (id 1) is always offered; delete (id 2) only when the current account owns the moment
     * or the comment; report (id 3) only when the comment belongs to someone else. Example: on
     * your own moment, another user's comment gives copy, delete, report; your own comment gives
     * copy, delete.
     */
    private fun showCommentMenu(comment: MomentComment, position: Int) {
        val listener = object : BottomMenuDialog.ItemClickListener {
            override fun onItemSelected(dialog: BottomMenuDialog, menuData: BottomMenuDialogData) {
                dialog.dismiss()
                when (menuData.id) {
                    1 -> {
                        ClipboardHelper.from(this@MomentInfoActivity).copy(comment.content)
                        ToastUtil.show(com.teltador.melnolia.appbase.R.string.common_had_copy)
                    }
                    2 -> {
                        showCommentDeleteDialog(comment)
                    }
                    3 -> {
                        showCommentReportDialog(
                            position,
                            "moment_comment",
                            comment.uid,
                            comment.id.toString()
                        )
                    }
                }
            }
        }
        val copyTitle = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.copy)
        val menus = mutableListOf(BottomMenuDialogData(1, copyTitle))
        if (moment?.uid == AccountManager.uid || comment.uid == AccountManager.uid) {
            val deleteTile = ResourceUtils.getString(com.teltador.framework.ui.R.string.common_delete)
            menus.add(BottomMenuDialogData(2, deleteTile))
        }
        if (comment.uid != AccountManager.uid) {
            val reportTitle = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.report)
            menus.add(BottomMenuDialogData(3, reportTitle))
        }
        BottomMenuDialog(this, menus, listener).show()
    }

    /**
     * The positive button shows loading and requests deletion; the commentDeleteLiveData observer
     * hides the loading, and the row goes away when DeleteMomentCommentEvent arrives.
     */
    private fun showCommentDeleteDialog(comment: MomentComment) {
        val dialogConfig = CommonDialogConfig(
            messageRes = com.teltador.melnolia.moment.api.R.string.moment_comment_delete_confirm_dialog_message,
            positiveButtonRes = com.teltador.melnolia.moment.api.R.string.moment_delete_confirm_dialog_positive_btn,
            negativeButtonRes = com.teltador.melnolia.appbase.R.string.dialog_button_cancel
        )
        val dialog = CommonDialog(
            this,
            dialogConfig,
            object : CommonDialog.OnDialogClickListener {
                override fun onPositiveClick(dialog: Dialog) {
                    dialog.dismiss()
                    showLoading()
                    viewModel.deleteComment(momentId, comment.id)
                }

                override fun onNegativeClick(dialog: Dialog) {
                    dialog.dismiss()
                }
            },
            "CommentDeleteConfirmDialog"
        )
        dialog.show()
    }

    /**
     * Opens the shared report list with the given type, the comment author's uid and the comment
     * id as text.
     */
    private fun showCommentReportDialog(position: Int, type: String, tuid: Long, targetId: String) {
        Axis.getService(IMixApiService::class.java)
            .showReportListDialog(type, tuid, targetId)
    }

    /**
     * Delete shows loading and requests deletion by id, and the screen closes on
     * DeleteMomentEvent; report opens the moment report list.
     */
    private fun showMomentMenu(moment: Moment) {
        MomentActions.showMenu(
            this,
            moment,
            { //delete
                showLoading()
                viewModel.deleteMoment(it.id)
            },
            { //report
                showReportDialog(moment)
            }
        )
    }

    private fun showReportDialog(moment: Moment) {
        Axis.getService(IMixApiService::class.java)
            .showReportListDialog("moment", moment.uid, "${moment.id}")
    }

    /**
     * Applies one comment page: page 1 replaces the list, and a later page appends, or replaces
     * when the adapter has no items; load-more state then follows from the page numbers. A failed
     * page 1 shows a toast, a failed later page marks load-more failed, and the empty view is
     * installed on the first result either way.
     */
    private fun handleCommentList(result: ApiResult<JBResponse<MomentCommentListResp>>) {
        hideLoading()
        hideStatusLayout()
        // the requested page number travels with the result
        val curPage = result.value as? Int ?: 1
        if (result is ApiResult.ApiSuccess) {
            val data = result.data.data?.list?.toMutableList() ?: mutableListOf()
            // A missing totalPage becomes 0, so any page then ends loading.
            val totalPage = result.data.data?.totalPage ?: 0
            if (curPage == 1) {
                adapter.setNewData(data)
            } else {
                if (adapter.itemCount > 0) {
                    adapter.addData(data)
                } else {
                    adapter.setNewData(data)
                }
            }
            updateLoadMoreState(curPage, totalPage)
        } else {
            if (curPage == 1) { //first load
                ToastUtil.showResource(R.string.moment_info_comment_list_load_failed_tips)
            } else {
                adapter.loadMoreFail()
            }
        }
        //for empty
        if (adapter.emptyView == null) {
            adapter.emptyView = createEmptyView()
        }
    }

    /**
     * Example: page 2 of 3 calls loadMoreComplete and the next scroll requests another page; page
     * 3 of 3, or any page when totalPage is 0, calls loadMoreEnd.
     */
    private fun updateLoadMoreState(curPage: Int, totalPage: Int) {
        if (curPage >= totalPage) {
            adapter.loadMoreEnd(true)
        } else {
            adapter.loadMoreComplete()
        }
    }

    /**
     * Puts a just-posted comment first without reloading the list; an empty list is replaced
     * outright.
     */
    private fun insertCommentAtTop(comment: MomentComment) {
        if (adapter.data.isEmpty()) {
            adapter.setNewData(mutableListOf(comment))
        } else {
            adapter.addData(0, comment)
        }
    }

    /**
     * The stay report starts only when a moment is held, passing its author's uid and the constant
     * 2 that onPause also sends.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else {
            headerLayout?.collapse()
        }
        moment?.also {
            Axis.getService(IMixApiService::class.java)?.pageStayReportResume(
                it.uid,
                2
            )
        }
    }

    /**
     * Expands the header and ends the stay report whether or not a moment is held.
     */
    override fun onPause() {
        super.onPause()
        headerLayout?.expand()
        Axis.getService(IMixApiService::class.java)?.pageStayReportPause(2)
    }

    override fun initListener() {
        // Refresh header is 60 dp tall.
        binding.refreshLayout.setRefreshHeader(CommonRefreshHeader(this).header, -1, DimenUtil.dp2px(60))
        // Reloads the moment and page 1 of the comments; the moment observer ends the refresh
        // animation.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getMomentInfo(momentId)
            viewModel.getFirstCommentList(momentId)
        }
        binding.layoutCommentInput.mListener = (object : MomentCommentInputLayout.OnSendListener {
            // Empty text is dropped. The input state is reset before the request, and the text is
            // cleared only after a successful post; replyId is whatever setReplyTarget last set.
            override fun onSend(content: String, replyId: Long) {
                if (content.isEmpty()) {
                    return
                }
                showLoading()
                binding.layoutCommentInput.resetInputState()
                viewModel.postComment(momentId, replyId, content)
            }
        })
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Every moment result, success or error, ends the refresh. Error code 400 closes the
        // screen and still shows the message; success with data replaces the held moment and
        // rebinds the header, while null data keeps the old one.
        viewModel.momentLiveData.observe(this, Observer { result ->
            binding.refreshLayout.finishRefresh()
            when (result) {
                is ApiResult.ApiError -> {
                    if (result.error.code == 400) {
                        finish()
                    }
                    result.error.message.showToast()
                }
                is ApiResult.ApiSuccess -> {
                    result.data.data?.also {
                        moment = it
                        showMoment(moment = it)
                    }
                }
            }
        })
        viewModel.commentListLiveData.observe(this, Observer { result ->
            handleCommentList(result)
        })
        // A successful post clears the input and puts the comment at the top; the comment count
        // changes only through MomentCommentEvent.
        viewModel.commentLiveData.observe(this, Observer { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiError -> {
                    result.error.message.showToast()
                }
                is ApiResult.ApiSuccess -> {
                    result.data.data?.also {
                        binding.layoutCommentInput.clearInput()
                        insertCommentAtTop(it)
                    }
                }
            }
        })
        // Only hides loading and shows errors; on success the row is removed by
        // onCommentDeleteEvent.
        viewModel.commentDeleteLiveData.observe(this, Observer { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiError -> {
                    result.error.message.showToast()
                }
                is ApiResult.ApiSuccess -> {

                }
            }
        })
        // Only hides loading and shows errors; on success the screen closes through
        // onMomentDeleteEvent.
        viewModel.deleteMomentLiveData.observe(this, Observer { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiError -> {
                    result.error.message.showToast()
                }
                is ApiResult.ApiSuccess -> {

                }
            }
        })
        // Error code 20050 with a BatchSayHiResp payload opens the batch greeting error dialog,
        // other errors show a toast, and success does nothing here.
        viewModel.sayHiLiveData.observe(this, Observer { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiError -> {
                    if (result.error.code == 20050) {
                        (result.value as? BatchSayHiResp)?.let {
                            Axis.getService(IUserApiService::class.java).showBatchSayHiErrDialog(this, it)
                        }
                    } else {
                        result.error.message.showToast()
                    }
                }
                else -> {}
            }
        })

        // Auth error codes open the auth dialog with that code's title; every other error goes to
        // showHttpError with the post-failed tip as fallback.
        viewModel.error.observe(this, Observer {
            hideLoading()
            if (AuthUtil.isAuthCode(it?.code ?: 0)) {
                val title = AuthUtil.getAuthDialogTitle(it!!.code)
                AuthUtil.showAuthDialog(this, title, it.message, it.code)
            } else {
                showHttpError(it, R.string.moment_post_moment_failed_tips)
            }
        })
        // The view model keeps track of which page comes next; results return through
        // commentListLiveData.
        adapter.setOnLoadMoreListener({
            viewModel.loadNextCommentPage(momentId)
        }, binding.recyclerView)


        // Tapping a comment makes it the reply target, shown by its author's nickname, and raises
        // the keyboard.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.also {
                binding.layoutCommentInput.setReplyTarget(it.id, it.user?.nickname)
                KeyboardUtil.showSoftInput(this, binding.layoutCommentInput.vb.etInput)
            }
        }

        // Returns true to consume the long press once the menu opens; a position with no item is
        // not consumed.
        adapter.setOnItemLongClickListener { _, _, position ->
            val comment = adapter.getItem(position) ?: return@setOnItemLongClickListener false
            showCommentMenu(comment, position)
            true
        }

        // Like taps on a comment toggle its state locally before the request, as the moment's like
        // does; avatar or nickname taps open the author's profile.
        adapter.setOnItemChildClickListener { _, view, position ->
            val comment = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivLike, R.id.tvLikeNum -> {
                    // toggle locally first; 1 = like, 0 = unlike
                    val status = if (comment.isLiked) {
                        comment.updateUnlike()
                        0
                    } else {
                        comment.updateLike()
                        1
                    }
                    viewModel.handleComment(comment, status)
                }
                R.id.ivAvatar, R.id.tvNickname -> {
                    val user = comment.user
                    Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(this, comment.uid, user)
                }
            }
        }
    }

    /**
     * Registers after super.onCreate, paired with unregister in onDestroy, so the Subscribe
     * handlers run only while the activity exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Puts the three extras initViews reads; the moment goes in as a Serializable extra, since
         * initViews reads it back with getSerializableExtra.
         */
        fun start(activity: Activity, momentId: Long, momentObj: Moment? = null, showCommentPage: Boolean = false) {
            activity.startActivity(
                Intent(activity, MomentInfoActivity::class.java)
                    .putExtra("moment_id", momentId)
                    .putExtra("moment", momentObj)
                    .putExtra("comment", showCommentPage)
            )
        }
    }
}
