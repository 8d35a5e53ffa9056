/*
 * Shows one user's media in a horizontally paged ViewPager2, with a thumbnail strip, a user header
 * and call and say-hi buttons. setMediaList fills both the pager adapter and the strip adapter,
 * and selectPage keeps the pager, the strip highlight and the strip scroll in step. On each page
 * change, the old page's MediaViewHolder is paused and the new one is resumed. Attaching registers
 * the page callback, the EventBus subscriber and the KvoBinder bindings, and detaching undoes all
 * three. Most clicks are refused with a toast when the shown user's sex equals the signed-in
 * account's.
 */
package com.teltador.melnolia.appbase.biz.videoshow

import app.account.AccountManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserRemarkResp
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.appbase.biz.videoshow.pojo.PhotoData
import com.teltador.melnolia.appbase.biz.videoshow.widget.VideoShowUserInfoLayout
import com.teltador.melnolia.appbase.databinding.VideoShowPagerLayoutBinding
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import app.common.ResourceUtils
import app.event.SayHiResultEvent
import app.event.UserRelationshipUpdateEvent
import app.kvo.KvoBinder
import app.videoshow.MediaAdapter
import app.videoshow.MediaViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.videoshow2.VideoShowPhotoAdapter
import app.account2.AccountModel
import app.router2.AppRouter
import toast.ToastUtil
import app.viewutil.setGone
import app.viewutil.setHtmlText
import app.viewutil.setVisible

class VideoShowPagerLayout : ConstraintLayout {

    private var userInfo: UserInfo? = null
    private var moment: Moment? = null

    private val binding: VideoShowPagerLayoutBinding
    private val tracker = KvoBinder(this)
    // Currently a no-op; scheduled on resume and cancelled on pause
    private val resumeTask = Runnable { }
    var mListener: ActionListener? = null

    private val mediaItems = mutableListOf<JBMediaItem>()

    private val mIndexAdapter by lazy {
        VideoShowPhotoAdapter()
    }

    /**
     * Starts at NO_POSITION, so the first onPageSelected has no earlier page to pause.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    /**
     * Each selection pauses the page stored in currentPosition before overwriting it. Resume goes
     * through post, so it runs in a later main-thread message, after the selection has been
     * handled.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectPage(position)

            FMLog.debugWhenEnabled(
                TAG,
                "onPageSelected $position, name=${userInfo?.nickname}, ${hashCode()}"
            )
            if (currentPosition != RecyclerView.NO_POSITION) {
                pausePage(currentPosition)
            }
            currentPosition = position
            post {
                resumePage(currentPosition)
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val layoutInflater = LayoutInflater.from(context)
        binding = VideoShowPagerLayoutBinding.inflate(layoutInflater, this)
        // The header clicks use different rules. Tapping the layout is refused only for another
        // user of the same sex, so your own profile stays reachable. Tapping follow is refused for
        // any same-sex user, yourself included.
        binding.layoutUserInfo.mListener = object : VideoShowUserInfoLayout.UserInfoListener {
            override fun onLayoutClick() {
                userInfo?.let {
                    if (it.isSameSex() && it.uid != AccountManager.uid) {
                        ToastUtil.showResource(R.string.recommend_list_no_action_toast)
                    } else {
                        mListener?.onAvatarClick(it)
                    }
                }
            }

            override fun onFollowClick() {
                userInfo?.let {
                    if (it.isSameSex()) {
                        ToastUtil.showResource(R.string.recommend_list_no_action_toast)
                    } else {
                        mListener?.onMoreClick(it)
                    }
                }
            }
        }
        // Method references pass the clicked View, which these handlers ignore.
        binding.layoutButtonCall.setOnClickListener(::onActionOneClick)
        binding.vBtnSayHi.setOnClickListener(::onActionTwoClick)

        binding.tvBtnUploadVideoShow.setOnClickListener(::onEditProfileClick)
    }

    /**
     * Detach clears the tracker, so attach clears it again and rebinds whatever user and moment
     * are held now. This covers a view that is detached and reattached without a new setUser call.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        FMLog.debugWhenEnabled(TAG, "onAttachedToWindow registerOnPageChangeCallback, name=${userInfo?.nickname}")
        binding.vpMediaList.registerOnPageChangeCallback(pageChangeCallback)
        tracker.clear()
        userInfo?.let {
            tracker.bind(it)
        }
        moment?.let {
            tracker.bind(it)
        }
        EventBus.getDefault().register(this)
    }

    /**
     * Undoes each registration made in onAttachedToWindow, so a detached view receives no page
     * callbacks or bus events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        FMLog.debugWhenEnabled(TAG, "onDetachedFromWindow registerOnPageChangeCallback, name=${userInfo?.nickname}")
        binding.vpMediaList.unregisterOnPageChangeCallback(pageChangeCallback)
        tracker.clear()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemarkNameUpdate(event: UserRemarkResp) {
        // Only the header's remark text changes. The held UserInfo object is left untouched.
        userInfo?.run {
            if (uid == event.userId) {
                binding.layoutUserInfo.updateRemarkName(event.remarkName)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSayHiSendResultEvent(event: SayHiResultEvent) {
        // The event's ids are converted with toLong before comparing to uid. On the first match,
        // both the model flag and the button are updated and the loop stops.
        val list = event.uidList
        for (uid in list) {
            if (uid.toLong() == userInfo?.uid) {
                userInfo?.run {
                    canPrivateChat = true
                }
                setCanPrivateChat(true)
                break
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRelationshipUpdateEvent(event: UserRelationshipUpdateEvent) {
        FMLog.debug(TAG, "onUpdateRemarkName")
        userInfo?.run {
            if (event.uid == uid) {
                userInfo?.updateRelationship(event.newRelationship)
            }
        }
    }

    /**
     * Removing resumeTask cancels a delayed run that resumeCurrentPage posted but has not yet
     * fired.
     */
    fun pauseCurrentPage() {
        FMLog.debug(TAG, "onPause $currentPosition, name=${userInfo?.nickname}")

        pausePage(currentPosition)


        FMTaskExecutor.lazyInstance().removeFromMain(resumeTask)
    }

    /**
     * Resumes at once, then schedules resumeTask 3000 ms later on the main thread.
     */
    fun resumeCurrentPage() {
        FMLog.debug(TAG, "onResume $currentPosition, name=${userInfo?.nickname}")
        resumePage(currentPosition)
        FMTaskExecutor.lazyInstance().postToMainDelayed(resumeTask, 3000)
    }

    fun setCallButtonInfo(info: VideoCallButtonInfo) {
        // A null title falls back to the default video-call string. The text is rendered as HTML.
        binding.tvVideoPrice.setHtmlText(
            info.title ?: ResourceUtils.getString(R.string.video_show_video_call)
        )
    }

    /**
     * Reaches ViewPager2's first child as its RecyclerView. If the cast fails, or the page has no
     * bound holder, nothing is paused.
     */
    fun pausePage(position: Int) {
        val recyclerView = binding.vpMediaList.getChildAt(0) as? RecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        (holder as? MediaViewHolder)?.onPause()
    }

    fun resumePage(position: Int) {
        val recyclerView = binding.vpMediaList.getChildAt(0) as? RecyclerView
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        (holder as? MediaViewHolder)?.onResume()
    }

    /**
     * The list is copied into mediaItems, and a fresh pager adapter and strip data are built on
     * every call. Only a position strictly between 0 and size is applied, without animation. With
     * 5 items, position 3 selects page 3, while 0 and 5 leave the pager where the new adapter put
     * it.
     */
    fun setMediaList(mediaList: List<JBMediaItem>, position: Int = 0) {
        mediaItems.clear()
        mediaItems.addAll(mediaList)
        setPagerAdapter(mediaItems)
        bindIndexAdapter()

        if (position > 0 && position < mediaItems.size) {
            FMLog.debugWhenEnabled(TAG, "setMediaList $position, ${userInfo?.nickname}")
            selectPage(position, false)
        }
    }

    /**
     * Marks exactly one strip item as selected. For position 2, only the third item gets
     * updateSelected(true).
     */
    fun selectPage(position: Int, smoothScroll: Boolean = true) {
        binding.vpMediaList.setCurrentItem(position, smoothScroll)
        mIndexAdapter.getData().forEachIndexed { index, it ->
            it.updateSelected(index == position)
        }
        binding.mediaRecyclerView.scrollToPosition(position)
    }

    /**
     * Binds the tracker right away, for when the view is already attached. Attach repeats the
     * binding after clearing it.
     */
    fun setUser(user: UserInfo, moreInfo: String = "") {
        this.userInfo = user
        tracker.bind(user)
        binding.layoutUserInfo.setUser(user)
        setCanPrivateChat(user.canPrivateChat)

        updateUploadButton(user)
    }

    fun setCanPrivateChat(canPrivateChat: Boolean) {
        binding.vBtnSayHi.setCanPrivateChat(canPrivateChat)
    }

    fun setMoment(moment: Moment?) {
        this.moment = moment
    }

    /**
     * The check is a plain equality on sex. When AccountModel.userInfo is null, the result is true
     * only if this user's sex is also null.
     */
    private fun UserInfo.isSameSex(): Boolean {
        return AccountModel.userInfo?.sex == this.sex
    }

    /**
     * The upload button is visible only for a same-sex user, which is the case where the action
     * buttons are refused.
     */
    private fun updateUploadButton(user: UserInfo) {
        if (user.isSameSex()) {
            binding.tvBtnUploadVideoShow.setVisible()
        } else {
            binding.tvBtnUploadVideoShow.setGone()
        }
    }

    /**
     * Items whose type is 2 show their cover and are flagged as video. Every other type shows its
     * url.
     */
    private fun bindIndexAdapter() {
        val items = mediaItems.map {
            if (it.type == 2) {
                PhotoData(
                    url = it.cover,
                    isVideo = true
                )
            } else {
                PhotoData(
                    url = it.url
                )
            }
        }
        mIndexAdapter.run {
            setNewData(items)
            binding.mediaRecyclerView.adapter = this
            // The click listener is set again on each rebuild. A tap selects the matching pager
            // page with smooth scrolling.
            mIndexAdapter.setOnItemClickListener { _, _, position ->
                selectPage(position)
            }
        }
    }

    private fun setPagerAdapter(mediaItems: List<JBMediaItem>) {
        with(MediaAdapter()) {
            setItems(mediaItems)
            binding.vpMediaList.adapter = this
        }
    }

    /**
     * The same-sex test is written out inline here, and it matches isSameSex. The early return
     * leaves the run block, so the listener is not called.
     */
    private fun onActionOneClick(view: View) {
        userInfo?.run {
            if (this.sex == AccountModel.userInfo?.sex) {
                ToastUtil.showResource(R.string.recommend_list_no_action_toast)
                return
            }
            mListener?.onActionOneClick(this)
        }
    }

    private fun onActionTwoClick(view: View) {
        userInfo?.let {
            if (it.isSameSex()) {
                ToastUtil.showResource(R.string.recommend_list_no_action_toast)
            } else {
                mListener?.onActionTwoClick(it)
            }
        }
    }

    /**
     * Opens the profile editor by route, whoever the shown user is.
     */
    private fun onEditProfileClick(view: View) {
        AppRouter.routeUrl("/user/edit")
    }

    /**
     * Listener calls happen only after the same-sex check passes. onAvatarClick also fires for the
     * signed-in user's own uid.
     */
    interface ActionListener {
        fun onAvatarClick(userInfo: UserInfo)
        fun onActionOneClick(userInfo: UserInfo)
        fun onMoreClick(userInfo: UserInfo)
        fun onActionTwoClick(userInfo: UserInfo)
    }

    companion object {
        private const val TAG = "VideoShowPagerLayout"
    }

}
