/*
 * Bottom action bar of a user profile with chat, video call, follow, say-hi and edit buttons.
 * setUserInfo makes the bar visible, chooses which buttons show depending on whether the profile
 * is the signed-in account's own, stores the target uid and IM account id used by the chat button,
 * and subscribes to that user's relationship changes. Chat and edit clicks are handled here
 * through Axis service lookups, while video call, follow and say-hi are only forwarded to
 * mListener. An edit-reward tip stays hidden for the rest of the day once edit is pressed, through
 * a timestamp in CommonDBCache written by onEditClick and read by setRedEnvelopeVisible.
 */
package com.teltador.melnolia.user.info.widget

import app.account.AccountManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.databinding.UserBottomLayoutBinding
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.common.ResourceUtils
import util.ext.isNotBlank
import com.teltador.baseutil.time.TimeUtils.isToday
import app.viewutil.setGone
import app.viewutil.setHtmlText
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

class UserBottomLayout : ConstraintLayout {
    private val binding = UserBottomLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays 0 until setUserInfo runs; onChatClick ignores clicks while it is not positive.
     */
    private var targetUid = 0L
    /**
     * Empty until setUserInfo runs; onChatClick also requires it to be non-empty.
     */
    private var imAccId = ""
    private val observerHelper = KvoBinder(this)

    /**
     * When null, video call, follow and say-hi clicks are silently dropped.
     */
    var mListener: ActionListener? = null

    /**
     * Every constructor wires the same five click handlers; a new constructor needs the same calls
     * or its buttons do nothing.
     */
    constructor(context: Context) : super(context) {
        binding.tvChat.setOnClickListener(::onChatClick)
        binding.tvVideoCall.setOnClickListener(::onVideoCallClick)
        binding.layoutFollow.setOnClickListener(::onFollowClick)
        binding.layoutEdit.setOnClickListener(:: onEditClick)
        binding.layoutSayHi.setOnClickListener(::onSayHiClick)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.tvChat.setOnClickListener(::onChatClick)
        binding.tvVideoCall.setOnClickListener(::onVideoCallClick)
        binding.layoutFollow.setOnClickListener(::onFollowClick)
        binding.layoutEdit.setOnClickListener(:: onEditClick)
        binding.layoutSayHi.setOnClickListener(::onSayHiClick)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding.tvChat.setOnClickListener(::onChatClick)
        binding.tvVideoCall.setOnClickListener(::onVideoCallClick)
        binding.layoutFollow.setOnClickListener(::onFollowClick)
        binding.layoutEdit.setOnClickListener(:: onEditClick)
        binding.layoutSayHi.setOnClickListener(::onSayHiClick)
    }

    private fun onChatClick(view: View) {
        // Guards against clicks before setUserInfo has supplied a positive uid and an IM account
        // id.
        if (targetUid > 0L && imAccId.isNotEmpty()) {
            val msgService = Axis.getService(IMessageApiService::class.java)
            msgService.toChat(context, targetUid, imAccId, null)
        }
    }

    private fun onVideoCallClick(view: View) {
        mListener?.onVideoCallClicked()
    }

    private fun onFollowClick(view: View) {
        mListener?.onFollowClicked()
    }

    private fun onEditClick(view: View) {
        val service = Axis.getService(IUserApiService::class.java)
        service.toUserInfoEditActivity(context)
        // Records the dismissal time that setRedEnvelopeVisible later checks with isToday.
        CommonDBCache.put(R.string.db_last_hide_user_info_edit_reward_tips, System.currentTimeMillis())
        // Hidden right away, since the tip is only re-evaluated when setRedEnvelopeVisible is
        // called again.
        binding.tvUserInfoEditRewardGuide.setGone()
    }

    private fun onSayHiClick(view: View) {
        mListener?.onSayHiClicked()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This class rebinds only in setUserInfo, so after a detach relationship updates stop
        // until setUserInfo is called again.
        observerHelper.unbindAll()
    }

    @KvoMethodAnnotation(name = "kvo_relationship", sourceClass = UserInfo::class)
    fun updateRelationship(event: KvoEvent) {
        // A null value reaches the else branch of setRelationship.
        val relationship = event.newValue() as Int?
        setRelationship(relationship)
    }

    /**
     * When private chat is allowed the say-hi button becomes the chat entry and tvChat is hidden;
     * otherwise both say-hi and tvChat are shown.
     */
    fun setCanPrivateChat(canPrivateChat: Boolean) {
        if (canPrivateChat) {
            binding.sayHiIcon.setImageResource(R.drawable.user_info_icon_chat)
            binding.sayHiText.setText(R.string.user_info_goto_chat)
            binding.tvChat.setGone()
        } else {
            binding.sayHiIcon.setImageResource(R.drawable.user_info_icon_say_hi)
            binding.sayHiText.setText(R.string.user_info_say_hi)
            binding.tvChat.setVisible()
        }
    }

    fun setRedEnvelopeVisible(visible: Boolean) {
        // Reads the timestamp written by onEditClick, with 0 when none is stored.
        val lastTime = CommonDBCache.getLong(R.string.db_last_hide_user_info_edit_reward_tips, 0)
        // Shows the tip when requested, unless it was dismissed earlier the same day.
        val show = visible && !isToday(lastTime)
        binding.tvUserInfoEditRewardGuide.setVisibleIf(show)
    }

    fun setRelationship(relationship: Int?) {
        // For example 0 or 2 give the unfollow icon, 1 gives the follow icon, and 3 or null give
        // the friends icon.
        when (relationship) {
            0, 2 -> {
                binding.followText.text = "关注"
                binding.followIcon.setImageResource(R.drawable.user_icon_unfollow)
            }
            1 -> {
                binding.followText.text = "已关注"
                binding.followIcon.setImageResource(R.drawable.user_icon_follow)
            }
            else -> {
                binding.followText.text = "相互关注"
                binding.followIcon.setImageResource(R.drawable.user_icon_friends)
            }
        }
    }

    fun setUserInfo(userInfo: UserInfo) {
        // Makes the whole bar visible on every call.
        setVisible()
        // Unbinding before binding keeps only the newest user feeding updateRelationship.
        observerHelper.unbindAll()
        observerHelper.bind(userInfo)
        targetUid = userInfo.uid
        imAccId = userInfo.imAccId
        // On the own profile only the edit button remains.
        if (userInfo.uid == AccountManager.uid) {
            binding.layoutFollow.setGone()
            binding.tvVideoCall.setGone()
            binding.layoutSayHi.setGone()
            binding.tvChat.setGone()
            binding.layoutEdit.setVisible()
        } else {
            binding.layoutFollow.setVisible()
            binding.tvVideoCall.setVisible()
            binding.layoutSayHi.setVisible()
            binding.layoutEdit.setGone()
            // For other users the chat and say-hi appearance depends on canPrivateChat.
            setCanPrivateChat(userInfo.canPrivateChat)
        }
    }

    fun setDividerVisible(visible: Boolean) {
        binding.vDivider.setVisibleIf(visible)
    }

    fun setVideoCallButtonInfo(videoCallButtonInfo: VideoCallButtonInfo) {
        // The button text is replaced only for a non-blank title; otherwise the existing text
        // stays.
        if (videoCallButtonInfo.title.isNotBlank()) {
            binding.tvVideoCall.setHtmlText(videoCallButtonInfo.title ?: ResourceUtils.getString(R.string.user_video_call))
        }
    }

    /**
     * Implemented by the host, which handles the actions this bar does not perform itself.
     */
    interface ActionListener {
        fun onVideoCallClicked()
        fun onFollowClicked()
        fun onSayHiClicked()
    }
}
