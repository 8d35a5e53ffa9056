/*
 * Renders one moment as a feed card with an author header, expandable emoji text, image grid,
 * video area and like, comment, share and say-hi actions. Clicks are forwarded to mListener
 * together with the moment last passed to setData, including image taps relayed from
 * MomentImageLayout and expand requests from the text view; they are dropped while no listener is
 * set. setData binds all views and registers the moment and its user with kvoObserver, and the
 * annotated update methods then refresh the like and comment counters and the say-hi state. The
 * registration is cleared on detach and restored on reattach.
 */
package com.teltador.melnolia.moment.api.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.AccountManager
import app.common.ResourceUtils
import app.ui.loadImageWithCallback
import app.viewutil.setGone
import app.viewutil.setInvisible
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.appbase.widget.ExpandableTextView
import com.teltador.melnolia.moment.api.R.drawable
import com.teltador.melnolia.moment.api.R.string
import com.teltador.melnolia.moment.api.databinding.LayoutMomentItemBinding
import emoji.EmojiTextHelper
import util.ext.isNotBlank
import app.kvo.KvoEvent
import app.kvo.KvoBinder
import app.display.DimenUtil

class MomentItemLayout : ConstraintLayout {

    interface ItemListener {
        fun onItemClick(moment: Moment)
        fun onCommentClick(moment: Moment)
        fun onShareClick(moment: Moment)
        fun onLikeClick(moment: Moment)
        fun onSayHiClick(moment: Moment)
        fun onImageClick(moment: Moment, index: Int, imgList: List<IThumbViewInfo>)
        fun onUserClick(moment: Moment)
        /**
         * The result is what the card returns to ExpandableTextView's expand request; the default
         * is false.
         */
        fun onExpandClick(moment: Moment): Boolean = false
    }

    private var moment: Moment? = null

    private val binding = LayoutMomentItemBinding.inflate(
        LayoutInflater.from(context), this
    )

    val expandableTextView: ExpandableTextView
        get() = binding.layoutContent

    /**
     * Read only in setData. When false, the avatar is kept invisible so it still takes space, the
     * name, age/gender and location lines are gone, and the plain time label shows instead.
     */
    private var showUserInfo = true
    /**
     * Set through setSayHiHidden; it only takes effect on the next setData call.
     */
    private var sayHiHidden = false

    var mListener: ItemListener? = null

    constructor(context: Context, showUser: Boolean) : super(context) {
        // Starts true, then takes the showUser argument at the end of this constructor; the other
        // constructors keep the default true.
        showUserInfo = true
        expandableTextView.setListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpandRequest(): Boolean {
                moment ?: return super.onExpandRequest()
                // Returns the listener's answer as is, even false; the text view's default
                // handling is used only when no moment is bound or mListener is null.
                return mListener?.onExpandClick(moment!!) ?: super.onExpandRequest()
            }
        })
        // Relays image taps from the grid to the card listener unchanged.
        binding.layoutImages.mImageClickListener =
            object : MomentImageLayout.ImageClickListener {
                override fun onImageClick(moment: Moment, index: Int, imgList: List<IThumbViewInfo>) {
                    mListener?.onImageClick(moment, index, imgList)
                }
            }

        binding.layoutMedia.setOnClickListener {
            // Taps on the media area count as an item click; before setData there is no moment, so
            // the tap is ignored.
            mListener?.onItemClick(moment ?: return@setOnClickListener)
        }
        bindClickListeners()
        showUserInfo = showUser

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        expandableTextView.setListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpandRequest(): Boolean {
                moment ?: return super.onExpandRequest()
                return mListener?.onExpandClick(moment!!) ?: super.onExpandRequest()
            }
        })
        binding.layoutImages.mImageClickListener =
            object : MomentImageLayout.ImageClickListener {
                override fun onImageClick(moment: Moment, index: Int, imgList: List<IThumbViewInfo>) {
                    mListener?.onImageClick(moment, index, imgList)
                }
            }

        binding.layoutMedia.setOnClickListener {
            mListener?.onItemClick(moment ?: return@setOnClickListener)
        }
        bindClickListeners()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        expandableTextView.setListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpandRequest(): Boolean {
                moment ?: return super.onExpandRequest()
                return mListener?.onExpandClick(moment!!) ?: super.onExpandRequest()
            }
        })
        binding.layoutImages.mImageClickListener =
            object : MomentImageLayout.ImageClickListener {
                override fun onImageClick(moment: Moment, index: Int, imgList: List<IThumbViewInfo>) {
                    mListener?.onImageClick(moment, index, imgList)
                }
            }

        binding.layoutMedia.setOnClickListener {
            mListener?.onItemClick(moment ?: return@setOnClickListener)
        }
        bindClickListeners()
    }

    /**
     * Shared by setData, the window attach callbacks and the annotated update methods below, which
     * are tagged with the Moment and UserInfo keys they handle.
     */
    private val kvoObserver = KvoBinder(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        moment?.run {
            // Restores the registrations dropped by clear() in onDetachedFromWindow; the
            // isObserving check avoids registering the same moment twice when setData already did
            // so before attach.
            if (!kvoObserver.isObserving(this)) {
                kvoObserver.observe(this)
                kvoObserver.observe(this.user)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        kvoObserver.clear()
    }

    @KvoMethodAnnotation(name = "kvo_like", sourceClass = Moment::class)
    fun updateLike(event: KvoEvent) {
        // A null value counts as 0, which shows the not-liked icon.
        val like = event.value as Int?
        setLikeStatus(like ?: 0)
    }

    @KvoMethodAnnotation(name = "kvo_like_num", sourceClass = Moment::class)
    fun updateLikeNum(event: KvoEvent) {
        // A null count becomes -1, which setLikeNum shows as the like label instead of a number.
        val num = event.value as Int?
        setLikeNum(num ?: -1)
    }

    @KvoMethodAnnotation(name = "kvo_comment_num", sourceClass = Moment::class)
    fun updateCommentNum(event: KvoEvent) {
        val num = event.value as Int?
        setCommentNum(num ?: -1)
    }

    @KvoMethodAnnotation(name = "kvo_can_private_chat", sourceClass = UserInfo::class)
    fun updateCanPrivateChat(event: KvoEvent) {
        moment?.also {
            // Reads the flag from the bound moment's user rather than from the event, and treats a
            // missing user as unable to chat.
            setCanPrivateChat(it.user?.canPrivateChat ?: false)
        }

    }

    private fun setLikeNum(like: Int) {
        // Zero or negative counts show the localized like text, so 0 and -1 both display the label
        // while 12 displays "12".
        binding.tvLikeNum.text = if (like <= 0) {
            ResourceUtils.getString(string.moment_like)
        } else {
            like.toString()
        }
    }

    private fun setLikeStatus(like: Int) {
        binding.ivLike.setImageResource(if (like == 0) drawable.moment_icon_like_n else drawable.moment_icon_like_c)
    }

    private fun setCommentNum(comment: Int) {
        binding.tvCommentNum.text = if (comment <= 0) {
            ResourceUtils.getString(string.moment_comment)
        } else {
            comment.toString()
        }
    }

    fun bindClickListeners() {
        // One listener serves all six action views; onActionClicked tells them apart by identity,
        // and taps before setData are ignored.
        val onActionClicked = OnClickListener { v ->
            val current = moment ?: return@OnClickListener
            onActionClicked(current, v)
        }
        binding.tvNickname.setOnClickListener(onActionClicked)
        binding.ivAvatar.setOnClickListener(onActionClicked)
        binding.layoutLike.setOnClickListener(onActionClicked)
        binding.vBtnSayHi.setOnClickListener(onActionClicked)
        binding.layoutShare.setOnClickListener(onActionClicked)
        binding.layoutComment.setOnClickListener(onActionClicked)
    }

    private fun onActionClicked(current: Moment, v: View?) {
        // Nickname and avatar both map to onUserClick; any other view falls through with no
        // callback.
        when (v) {
            binding.tvNickname, binding.ivAvatar -> {
                mListener?.onUserClick(current)
            }
            binding.layoutLike -> {
                mListener?.onLikeClick(current)
            }
            binding.vBtnSayHi -> {
                mListener?.onSayHiClick(current)
            }
            binding.layoutShare -> {
                mListener?.onShareClick(current)
            }
            binding.layoutComment -> {
                mListener?.onCommentClick(current)
            }
            else -> {
            }
        }
    }

    fun setData(data: Moment) {
        this.moment = data
        kvoObserver.clear()
        kvoObserver.observe(data)
        kvoObserver.observe(data.user)
        if (showUserInfo) {
            binding.ivAvatar.setVisible()
            binding.tvTimeAndLocation.setVisible()
            binding.tvNickname.setVisible()
            binding.layoutAgeGender.setVisible()
            val layoutParams = binding.layoutHeader.layoutParams as LayoutParams
            layoutParams.marginStart = DimenUtil.dp(8)
            // The online badge appears only when the user exists and reports online.
            binding.ivOnlineTag.setVisibleIf(data.user?.isOnline() ?: false)
        } else {
            binding.ivAvatar.setInvisible()
            binding.tvTimeAndLocation.setGone()
            binding.tvNickname.setGone()
            binding.layoutAgeGender.setGone()
            // tvTime is written only in this branch; when the header is shown, the time goes into
            // tvTimeAndLocation instead.
            binding.tvTime.text = data.time
            binding.ivOnlineTag.setGone()
            val layoutParams = binding.layoutHeader.layoutParams as LayoutParams
            layoutParams.marginStart = 0
        }
        // 动态内容的显示
        expandableTextView.text =
            EmojiTextHelper.buildEmojiText(context, data.content, 0)
        // 更新时间＋位置
        if (data.currentCity.isNotBlank()) {
            // With time "10:30" and city "Paris" the line reads "10:30·Paris"; a blank city leaves
            // only the time.
            binding.tvTimeAndLocation.text = "${data.time}·${data.currentCity ?: ""}"
        } else {
            binding.tvTimeAndLocation.text = data.time
        }
        // 更新图片的比例 & 加载图片
        binding.layoutImages.setImageInfo(data)
        binding.layoutVideo.setMoment(data)
        // Fills the author header and say-hi state from the moment's user; this block is skipped
        // entirely when the moment has no user.
        data.user?.apply {
            binding.ivAvatar.loadImageWithCallback(
                avatar,
                com.teltador.melnolia.appbase.R.drawable.shape_user_avatar_default_bg
            )
            binding.tvNickname.text = nickname
            binding.layoutAgeGender.setGenderAndAge(sex, age)
            binding.layoutAvatarAuth.setAuthStatus(avatarAuth == 1)
            this@MomentItemLayout.setCanPrivateChat(canPrivateChat)
        }
        if (sayHiHidden) {
            binding.vBtnSayHi.setGone()
        } else {
            // Say-hi is offered only on other users' moments, compared by uid with the signed-in
            // account.
            binding.vBtnSayHi.setVisibleIf(data.uid != AccountManager.uid)
        }

    }

    private fun setCanPrivateChat(canPrivateChat: Boolean) {
        binding.vBtnSayHi.setCanPrivateChat(canPrivateChat)
    }

    fun setSayHiHidden(hidden: Boolean) {
        sayHiHidden = hidden
    }

    /**
     * Both playback methods delegate to the video area; the card itself keeps no playback state.
     */
    fun startPlayback() {
        binding.layoutVideo.play()
    }

    fun stopPlayback() {
        binding.layoutVideo.pause()
    }

}
