/*
 * Shows a user's avatar, display name, online tag, a one-line summary and a follow button, and
 * passes taps on the whole layout or on the follow button to a listener. setUser fills every view
 * and binds the user to a KvoBinder, so kvo_relationship changes reach updateRelationship, which
 * rewrites the follow label. Bindings are dropped when the view leaves the window and restored for
 * mUserInfo when it returns, so updates resume only after setUser has run.
 */
package com.teltador.melnolia.appbase.biz.videoshow.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.account2.AccountModel
import app.misc.UserInfoFormatter
import app.ui.loadImageWithCallback
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.databinding.VideoShowUserInfoLayoutBinding
import util.ext.isNotBlank
import app.kvo.KvoEvent
import app.kvo.KvoBinder

class VideoShowUserInfoLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var mListener: UserInfoListener? = null
    var mUserInfo: UserInfo? = null
    private val kvoHelper = KvoBinder(this)

    interface UserInfoListener {
        fun onFollowClick()
        fun onLayoutClick()
    }

    val binding: VideoShowUserInfoLayoutBinding

    private val onFollowClick: (View) -> Unit = {
        mListener?.onFollowClick()
    }

    private val onLayoutClick: (View) -> Unit = {
        mListener?.onLayoutClick()
    }

    init {
        val inflater = LayoutInflater.from(getContext())
        binding = VideoShowUserInfoLayoutBinding.inflate(inflater, this)
        // The follow button has its own listener, so its taps go to onFollowClick and do not also
        // trigger onLayoutClick.
        this.setOnClickListener(onLayoutClick)
        binding.tvBtnFollow.setOnClickListener(onFollowClick)
    }

    fun updateRemarkName(nickname: String) {
        // Does nothing before setUser; otherwise it recomputes the name from the stored user's uid
        // and nickname.
        mUserInfo?.let {
            binding.tvName.text = UserRemarkManager.getRemark(it.uid, it.nickname)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mUserInfo?.takeIf {
            // setUser may already have bound this user, so this check keeps it from being bound
            // twice.
            !kvoHelper.isBound(it)
        }?.let {
            kvoHelper.bind(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        kvoHelper.unbindAll()
    }

    fun setRelationship(relationship: Int?) {
        // 0 and 2 give the follow label, 1 gives the followed label, and any other value,
        // including 3 and null, gives the mutual label.
        when (relationship) {
            0, 2 -> {
                binding.tvBtnFollow.text = "关注"
            }
            1 -> {
                binding.tvBtnFollow.text = "已关注"
            }
            else -> {
                binding.tvBtnFollow.text = "相互关注"
            }
        }
    }

    @KvoMethodAnnotation(name = "kvo_relationship", sourceClass = UserInfo::class)
    fun updateRelationship(event: KvoEvent) {
        // A value that is neither an Int nor null makes this cast throw ClassCastException.
        setRelationship(event.value as Int?)
    }

    fun setUser(user: UserInfo) {
        mUserInfo = user
        // Clearing first means only the newest user feeds updateRelationship.
        kvoHelper.unbindAll()
        kvoHelper.bind(user)

        // avatar
        binding.rivAvatar.loadImageWithCallback(user.avatar)
        // nickname
        binding.tvName.text = UserRemarkManager.getRemark(user.uid, user.nickname)
        // online
        binding.ivUserOnlineTag.setVisibleIf(user.isOnline())
        // user info
        val userInfoTail = buildString {
            append(user.age.toString())
            append("岁")
            // City takes priority over occupation, and only one of them is shown. Example: age 25,
            // a blank city, occupation "Teacher" and height 0 give "25岁 | Teacher".
            if (user.currentCity.isNotBlank()) {
                append(" | ")
                append(user.currentCity)
            } else if (user.occupation.isNotBlank()) {
                append(" | ")
                append(user.occupation)
            }

            if (user.height > 0.0f) {
                append(" | ")
                append(UserInfoFormatter.formatHeight(user.height))
            }
        }

        binding.tvInfo.text = userInfoTail

        // 性别相同，不更新关注按钮
        val userInfoSelf = AccountModel.getUserInfo()
        // When the account's own info is missing, this check is skipped. When both users have the
        // same sex, the method returns here and the follow button keeps its previous visibility.
        if (userInfoSelf != null && user.sex == userInfoSelf.sex) {
            return
        }
        // relationship
        when (user.relationship) {
            0 -> {
                binding.tvBtnFollow.setVisible()
            }
            1 -> {
                binding.tvBtnFollow.setGone()
            }
            3 -> {
                binding.tvBtnFollow.setGone()
            }
            2 -> {
                binding.tvBtnFollow.setVisible()
            }
        }
    }

    companion object
}
