/*
 * Shows a user's single showcase-video slot and routes taps on it. setUserInfo stores the user in
 * mUser and switches the views between an add-placeholder state and a cover-with-play state. The
 * click handlers read mUser and do nothing while it is null, so setUserInfo (or assigning mUser)
 * must come first.
 */
package com.teltador.melnolia.user.edit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.glide.loadImage
import app.misc.UserInfoFormatter
import app.ui.toSnapshotUrlW128
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserVideoShow
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.UserInfoEditVideoShowLayoutBinding
import util.ext.isNotBlank

class UserInfoEditVideoShowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the binding's views directly under this
     * ConstraintLayout.
     */
    private val binding = UserInfoEditVideoShowLayoutBinding.inflate(LayoutInflater.from(context), this)

    var mListener: VideoShowListener? = null

    var mUser: UserInfo? = null

    init {
        binding.ivBtnDel.setOnClickListener {
            onDeleteButtonClick(it)
        }
        this.setOnClickListener {
            onLayoutClick(it)
        }
    }

    /**
     * Acts only when a user is set and has a video show; the whole UserVideoShow object is passed
     * to the listener's onVideoClick.
     */
    private fun onDeleteButtonClick(v: View) {
        val userInfo = mUser ?: return
        userInfo.videoShow?.let { mListener?.onVideoClick(it) }
    }

    /**
     * A missing or empty video URL means the slot is a placeholder, so the tap asks the listener
     * to add one. Otherwise the URL is wrapped as a media item and opened in a preview through the
     * mix API service.
     */
    private fun onLayoutClick(v: View) {
        val userInfo = mUser ?: return
        val video = userInfo.videoShow?.video
        if (video.isNullOrEmpty()) {
            mListener?.onAddClick()
            return
        }

        val videoItem =
            UserInfoFormatter.createMediaItem(userInfo.videoShow?.video ?: "", false)
        Axis.getService(IMixApiService::class.java)
            .videoPreview(videoItem, true)
    }

    /**
     * The given tips show only while the user has no non-blank video; once a video exists the
     * label is cleared whatever tips holds.
     */
    fun setRewardLabel(tips: String) {
        val video = mUser?.videoShow?.video
        if (video?.isNotBlank() == true) {
            binding.rewardLayout.setLabel("")
        } else {
            binding.rewardLayout.setLabel(tips)
        }
    }

    fun setUserInfo(userInfo: UserInfo) {
        mUser = userInfo
        val videoShow = userInfo.videoShow
        val video = videoShow?.video
        if (video.isNullOrEmpty()) {
            // Placeholder state: the reward label is left as it was, unlike the video branch,
            // which clears it.
            binding.ivCover.setImageResource(R.drawable.user_edit_icon_photo_add)
            binding.ivBtnDel.setGone()
            binding.tvInReviewWarn.setGone()
            binding.ivPlay.setGone()
        } else {
            binding.ivCover.loadImage(userInfo.videoShow?.video?.toSnapshotUrlW128())
            // The in-review warning shows for any status other than 1, including a null status.
            binding.tvInReviewWarn.setVisibleIf(userInfo.videoShow?.status != 1)
            binding.ivBtnDel.setVisible()
            binding.ivPlay.setVisible()
            setRewardLabel("")
        }
    }

    interface VideoShowListener {
        fun onVideoClick(videoShow: UserVideoShow)
        fun onAddClick()

    }

}
