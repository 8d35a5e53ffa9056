/*
 * A floating in-app banner for an IM message that shows avatar, title, text and an optional
 * button, opens a route when tapped, and can be dragged upward to dismiss. setNotification fills
 * the views and, if avatar or title is missing, fetches user info on a main-thread coroutine
 * scope. Touch moves windowInfo.topMargin, which updatePosition passes to the Listener (type 0) or
 * writes into the view's FrameLayout params (type 1). An upward swipe past two fifths of the
 * height plays a short exit animation and then calls onDismiss; any other release snaps the banner
 * back. Detaching cancels both the animator and the scope.
 */
package com.teltador.melnolia.message.notification

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.chat.imExtJson
import app.common.ResourceUtils
import app.event.NotificationEvent
import event.UpdateOfficialInfoEvent
import app.floatwindow.FloatWindowView
import app.floatwindow.WindowInfo
import app.misc.UserInfoFormatter
import app.router2.ApiUrls
import app.ui.loadImageWithPlaceholder
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.LayoutNotificationLayoutBinding
import velvotor.VelvoTorRemoteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.animation.AnimationListener
import app.display.DimenUtil
import util.ext.isNotBlank
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter

@SuppressLint("ClickableViewAccessibility")
class InnerPushMessageLayout(context: Context, val mLayoutType: Int) :
    FrameLayout(context), FloatWindowView {

    companion object {
        /**
         * Type 1 rests 30dp from the top and any other type 5dp; updatePosition also uses this as
         * the largest allowed topMargin, so the banner cannot be dragged below its resting spot.
         */
        fun marginFor(type: Int): Int {
            return if (1 == type) DimenUtil.dpToPx(30)
            else DimenUtil.dpToPx(5)
        }
    }

    /**
     * onPositionChanged fires only for layout type 0, where the host positions the window itself;
     * onStartDismiss fires when a gesture ends without dismissing.
     */
    interface Listener {
        fun onPositionChanged(layout: InnerPushMessageLayout)
        fun onStartDismiss(layout: InnerPushMessageLayout)
        fun onDrag()
        fun onDismiss()
    }

    /**
     * The SupervisorJob keeps one failed fetch from cancelling later launches, and Main lets
     * results touch the binding directly; onDetachedFromWindow cancels the scope for good.
     */
    private val mMainCs: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    private val mUserRepo: UserRepositories by lazy { UserRepositories() }
    var mImId: String? = null
    var mAvatar: String? = null
    var mTitle: String? = null
    var mJumpUrl: String? = null
    var mIsDetachedFromWindow = false
    var mImMsg: FLIMMessage? = null
    var mListener: Listener? = null
    private val binding: LayoutNotificationLayoutBinding =
        LayoutNotificationLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Used as both the swipe-dismiss threshold base and the exit-animation distance.
     */
    private val layoutHeight = DimenUtil.dpToPx(95)

    private var animator: ValueAnimator? = null
    private var isTouching = false
    private var isDragged = false //表示当前是否处于拖动过程中
    private var isPlayingOutAnim = false //表示当前是否正在播放消失动画
    /**
     * Shared position state: touch, animation and reset all write its topMargin, and getWindowInfo
     * returns this same instance to the float-window host.
     */
    private val windowInfo = WindowInfo(0, marginFor(mLayoutType), -1, -2)

    private var downY = 0f
    private var lastY = 0f;
    private var currentY = 0f
    private var startY = 0

    init {
        // Clicks are ignored while the exit animation runs.
        val clickListener = OnClickListener {
            if (isPlayingOutAnim) {
                return@OnClickListener
            }
            navigate()
        }
        this.setOnClickListener(clickListener)
        // The button always navigates, and for online-notify messages it also passes the message
        // and im id (an empty string if null) to velvoTorRemote.
        binding.tvButton.setOnClickListener { _ ->
            navigate()
            val isOnlineNotify = mImMsg?.nimMessage?.imExtJson?.isOnlineNotify() ?: false
            if (isOnlineNotify) {
                mImMsg?.let { msg -> VelvoTorRemoteModel.velvoTorRemote(msg, mImId ?: "") }
            }
        }
        // Returns isDragged, which stays false until an ACTION_UP at least 3dp from the press;
        // unconsumed events reach the view's own click handling, so only a real drag suppresses
        // the click.
        this.setOnTouchListener { _, event ->
            if (isPlayingOutAnim) {
                return@setOnTouchListener true
            }
            currentY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Follows the finger by the delta since the last event: moving up 20px lowers
                    // topMargin by 20, and updatePosition clamps downward moves at the resting
                    // margin.
                    windowInfo.topMargin = windowInfo.topMargin + (currentY - lastY).toInt()
                    updatePosition()
                    lastY = currentY
                }

                MotionEvent.ACTION_DOWN -> {
                    //reset
                    isDragged = false
                    downY = event.rawY
                    lastY = downY
                    mListener?.onDrag()
                    isTouching = true
                }

                MotionEvent.ACTION_UP -> {
                    isTouching = false
                    if (abs(currentY - downY) >= DimenUtil.dpToPx(3)) {
                        isDragged = true
                    }
                    // Too short or downward swipe: snap back to the resting margin.
                    if (!shouldDismiss(currentY, downY)) {
                        resetPosition()
                        mListener?.onStartDismiss(this)
                    } else {
                        startDismiss()
                    }
                }

                else -> {
                    // Any other action, such as a cancel, ends the touch and snaps back.
                    isTouching = false
                    resetPosition()
                    mListener?.onStartDismiss(this)
                }
            }
            isDragged
        }
    }

    private fun navigate() {
        EventBus.getDefault().post(NotificationEvent())
        // Route choice: a non-blank jump url wins; with no im id the home message tab opens; ids
        // matching isTypeOne open the official page with encoded title and avatar; any other id
        // opens the chat.
        var url = if (mJumpUrl.isNotBlank()) {
            mJumpUrl
        } else {
            if (mImId.isNullOrEmpty()) {
                "${ApiUrls.baseUrl()}/main/home?tab=message"
            } else if (UserInfoFormatter.isTypeOne(mImId ?: "")) {
                "${ApiUrls.baseUrl()}/message/official?official_name=${Uri.encode(mTitle)}&official_avatar=${Uri.encode(mAvatar)}"
            } else {
                "${ApiUrls.baseUrl()}/message/chat?imid=${mImId}"
            }
        }
        FMLog.info("MessageNotificationLayout", "MessageNotificationLayout click $url")
        ARouter.getInstance().build(Uri.parse(url)).navigation()
        // 点击动画消失
        FloatNotificationManager.scheduleDismiss(0)
    }

    /**
     * The flag stops restarts mid-animation; the animator is built once and reused until detach
     * clears it.
     */
    private fun startDismiss() {
        if (isPlayingOutAnim) {
            return
        }
        isPlayingOutAnim = true
        startY = windowInfo.topMargin
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 1).apply {
                duration = 100
                addUpdateListener {
                    // topMargin falls by the animated value; at the end it is startY minus
                    // (layoutHeight + startY), so with startY 15 and a height of 285px the end
                    // value is 300 and the final margin is -285, fully above the top edge.
                    windowInfo.topMargin = startY - it.animatedValue as Int
                    updatePosition()
                }
                addListener(object : AnimationListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        FMLog.debug(
                            "MessageNotificationLayout",
                            "onAnimationEnd mIsPlayingOutAnim=$isPlayingOutAnim"
                        )
                        // cancel() also triggers onAnimationEnd, so setNotification and
                        // onDetachedFromWindow clear this flag first to keep a cancelled exit from
                        // reporting onDismiss.
                        if (isPlayingOutAnim) {
                            mListener?.onDismiss()
                        }
                    }
                })
            }
        }
        animator?.setIntValues(layoutHeight + windowInfo.topMargin)
        animator?.start()
    }

    private fun updatePosition() {
        // Only the downward bound is enforced; negative margins are allowed while dragging up and
        // animating out. Types other than 0 and 1 move nothing.
        val maxMargin = marginFor(mLayoutType)
        if (windowInfo.topMargin > maxMargin) {
            windowInfo.topMargin = maxMargin
        }
        if (mLayoutType == 0) {
            mListener?.onPositionChanged(this@InnerPushMessageLayout)
        } else if (mLayoutType == 1) {
            val lp = this@InnerPushMessageLayout.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = windowInfo.topMargin
            this@InnerPushMessageLayout.layoutParams = lp
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.debug("MessageNotificationLayout", "onDetachedFromWindow")
        // Clearing the flag before cancel keeps onAnimationEnd from calling onDismiss; nulling the
        // animator makes the next startDismiss build a new one, and the cancelled scope drops any
        // pending fetch.
        mIsDetachedFromWindow = true
        isPlayingOutAnim = false
        animator?.cancel()
        animator = null
        mMainCs.cancel()
    }

    private fun resetPosition() {
        windowInfo.topMargin = marginFor(mLayoutType)
        if (mLayoutType == 0) {
            mListener?.onPositionChanged(this)
        } else if (mLayoutType == 1) {
            val lp = this.layoutParams as? FrameLayout.LayoutParams ?: return
            lp.topMargin = windowInfo.topMargin
            this.layoutParams = lp
        }
    }

    /**
     * May be called again on a live banner to reuse it; all stored fields are replaced before any
     * fetch starts, which the id check in the fetch relies on.
     */
    fun setNotification(
        imId: String, avatar: String?, title: String?,
        content: String?, jumpUrl: String?, buttonText: String?,
        imMsg: FLIMMessage?,
    ) {
        mImId = imId
        mAvatar = avatar
        mTitle = title
        mJumpUrl = jumpUrl
        mImMsg = imMsg
        val isOnlineNotify = imMsg?.nimMessage?.imExtJson?.isOnlineNotify() ?: false
        // Online-notify messages get the accent text color and a fixed button label and keep their
        // current background; others get the default background, grey text and a button only when
        // buttonText is not blank.
        if (isOnlineNotify) {
            binding.tvMessage.setTextColor(ResourceUtils.getColor(R.color.inner_push_message_color))
            setVisible(binding.tvButton)
            binding.tvButton.setText(R.string.notification_touch_remote_button)
        } else {
            binding.layoutContent.setBackgroundResource(R.drawable.float_notification_bg)
            binding.tvMessage.setTextColor(0xFF999999.toInt())
            if (buttonText.isNotBlank()) {
                setVisible(binding.tvButton)
                binding.tvButton.setText(buttonText)
            } else {
                setGone(binding.tvButton)
            }
        }
        binding.ivLogo.loadImageWithPlaceholder(
            avatar,
            com.teltador.melnolia.appbase.R.drawable.shape_user_avatar_default_bg
        )
        binding.tvTitle.setText(title ?: "")
        binding.tvMessage.setText(content ?: "")
        // Fetches from the repository only when avatar or title is missing, then overwrites both
        // and redraws.
        if (avatar.isNullOrEmpty() || title.isNullOrEmpty()) {
            mMainCs.launch {
                mUserRepo.getUserInfoByImId(imId, "other").let { result ->
                    if (result is ApiResult.ApiSuccess) {
                        val userInfo = result.data.data
                        // Drops the result if the banner was reused for another im id while the
                        // request ran.
                        if (userInfo?.imAccId != mImId) {
                            return@launch
                        }
                        mAvatar = userInfo?.avatar
                        mTitle = userInfo?.nickname
                        if (mImId == "1") {
                            EventBus.getDefault().post(UpdateOfficialInfoEvent(mTitle, mAvatar))
                        }
                        binding.ivLogo.loadImageWithPlaceholder(
                            userInfo?.avatar,
                            com.teltador.melnolia.appbase.R.drawable.shape_user_avatar_default_bg
                        )
                        binding.tvTitle.setText(userInfo?.nickname ?: "")
                    }
                }
            }
        }
        // Reuse aborts an exit animation in progress without reporting onDismiss, and snaps back
        // unless a finger is still on the banner.
        isPlayingOutAnim = false
        animator?.cancel()
        if (!isTouching) {
            resetPosition()
        }
    }

    override fun getWindowInfo(): WindowInfo {
        return windowInfo
    }

    override fun getView(): View {
        return this
    }

    override fun getFloatWindowId(): Int {
        // FrameLayout does not override hashCode, so each instance gets its own id.
        return hashCode()
    }

    private fun shouldDismiss(currentY: Float, downY: Float): Boolean {
        // Only upward movement counts; with a height of 285px the threshold is 285 * 2 / 5 = 114px
        // in integer math, and downward drags never dismiss.
        return downY - currentY > layoutHeight * 2 / 5 //上滑超过2/5就消失
    }

}
