/*
 * Renders one comment: emoji content, time, the replied-to nickname when the comment has a parent,
 * and the author's avatar and nickname. Like status and like count are not set by setData. They
 * arrive as KVO events from the bound MomentComment and are applied by the annotated methods. The
 * binding follows the window: every binding is dropped on detach, and the last comment set is
 * rebound on attach.
 */
package com.teltador.melnolia.moment.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentComment
import com.teltador.melnolia.moment.api.R
import com.teltador.melnolia.moment.databinding.LayoutMomentCommentBinding
import emoji.EmojiTextHelper
import app.ui.loadImageWithCallback
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.viewutil.setGone
import app.viewutil.setVisible

class MomentCommentLayout : ConstraintLayout {

    /**
     * Remembered so that onAttachedToWindow can rebind the last comment after a detach.
     */
    private var comment: MomentComment? = null

    private val binding: LayoutMomentCommentBinding

    private val kvoObserver = KvoBinder(this)

    constructor(context: Context) : super(context) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        this.binding = LayoutMomentCommentBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        this.binding = LayoutMomentCommentBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        this.binding = LayoutMomentCommentBinding.inflate(inflater, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        comment?.let {
            // The isBound check avoids binding a second time when setData already bound this
            // comment while the view was attached.
            if (!kvoObserver.isBound(it)) {
                kvoObserver.bind(it)
            }
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        kvoObserver.unbindAll()
    }


    fun setData(data: MomentComment) {
        this.comment = data
        // Dropping all bindings first stops a reused view from reacting to the previous comment's
        // events.
        kvoObserver.unbindAll()
        kvoObserver.bind(data)

        EmojiTextHelper.setEmojiText(getContext(), binding.tvContent, data.content)

        binding.tvTime.text = data.time

        if (data.parentComment != null) {
            setVisible(binding.tvReply)
            setVisible(binding.tvReplyNickname)
            // If the parent has no user or nickname, the reply labels still show, with empty
            // nickname text.
            val nickName = data.parentComment?.user?.nickname
            binding.tvReplyNickname.text = nickName
        } else {
            setGone(binding.tvReply)
            setGone(binding.tvReplyNickname)
        }

        // 评论人信息
        data.user?.let {
            loadImageWithCallback(binding.ivAvatar, it.avatar, AppBaseR.drawable.shape_user_avatar_default_bg, null)
            binding.tvNickname.text = it.nickname
        } ?: run {
            binding.ivAvatar.setImageResource(AppBaseR.drawable.shape_user_avatar_default_bg)
            binding.tvNickname.text = null
        }


    }

    /**
     * Fires on changes to the comment's like field, and a missing new value is treated as 0,
     * meaning not liked.
     */
    @KvoMethodAnnotation(name = "kvo_like", sourceClass = MomentComment::class)
    fun updateLike(event: KvoEvent) {
        setLikeStatus(event.newValue() ?: 0)
    }

    @KvoMethodAnnotation(name = "kvo_like_num", sourceClass = MomentComment::class)
    fun updateLikeNum(event: KvoEvent) {
        // A missing count is displayed as "-1".
        setLikeNum(event.newValue() ?: -1)
    }



    /**
     * 设置点赞数量
     */
    private fun setLikeNum(likeNum: Int) {
        binding.tvLikeNum.text = likeNum.toString()
    }

    /**
     * 设置点赞状态
     */
    private fun setLikeStatus(likeStatus: Int) {
        // Only 0 shows the unliked icon; any other status, such as 1, shows the liked icon.
        val image: Int = if (likeStatus == 0) {
            R.drawable.moment_icon_like_n
        } else {
            R.drawable.moment_icon_like_c
        }
        binding.ivLike.setImageResource(image)
    }

}
