/*
 * Inflates a vertical, centred column of call, like and chat controls and updates it from moment
 * data. setMoment skips null, shows the like views, and then passes the moment's values to
 * setLikeStatus and setLikeNum. The view registers itself as the click listener for the call, like
 * and chat views, so each of those clicks reaches onClick. setCanPrivateChat swaps the chat icon
 * and its label together.
 */
package com.teltador.melnolia.appbase.biz.videoshow.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.databinding.VideoShowButtonLayoutBinding
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import app.viewutil.setVisibleIf

class VideoShowButtonLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    var mListener: VideoShowButtonListener? = null

    val binding: VideoShowButtonLayoutBinding

    interface VideoShowButtonListener {

    }

    init {
        val inflater = LayoutInflater.from(getContext())
        // Inflates with this view as the parent, so the gravity and orientation set below lay out
        // the binding's views.
        binding = VideoShowButtonLayoutBinding.inflate(inflater, this)

        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL

        binding.tvCall.setOnClickListener(this)

        binding.tvLike.setOnClickListener(this)
        binding.ivLike.setOnClickListener(this)

        binding.tvChatOrSayHi.setOnClickListener(this)
        binding.ivChatOrSayHi.setOnClickListener(this)
    }

     override fun onClick(v: View) {
        when (v.id) {
        }
    }

    fun setLikeStatus(likeStatus: Int) {
        // Only exactly 1 counts as liked; 0, 2 or any other value shows the unlike icon.
        if (likeStatus == 1) {
            binding.ivLike.setImageResource(R.drawable.video_show_icon_like)
        } else {
            binding.ivLike.setImageResource(R.drawable.video_show_icon_unlike)
        }
    }

    fun setCanPrivateChat(canChat: Boolean) {
        if (canChat) {
            binding.ivChatOrSayHi.setImageResource(R.drawable.video_show_icon_chat)
            binding.tvChatOrSayHi.setText(R.string.user_chat)
        } else {
            binding.ivChatOrSayHi.setImageResource(R.drawable.video_show_icon_say_hi)
            binding.tvChatOrSayHi.setText(R.string.say_hi)
        }
    }

    fun setLikeNum(likeNum: Int) {
        // A positive count replaces the label, so 12 shows "12"; a zero or negative count falls
        // back to the fixed like label.
        if (likeNum > 0) {
            binding.tvLike.text = likeNum.toString()
        } else {
            binding.tvLike.setText(R.string.video_show_like_button_label)
        }
    }

    fun setLikeVisible(visible: Boolean) {
        binding.ivLike.setVisibleIf(visible)
        binding.tvLike.setVisibleIf(visible)
    }

    fun setMoment(moment: Moment?) {
        // A null moment leaves every view as it was.
        moment ?: return
        setLikeVisible(true)
        setLikeStatus(moment.liked)
        setLikeNum(moment.likeNum)
    }
}
