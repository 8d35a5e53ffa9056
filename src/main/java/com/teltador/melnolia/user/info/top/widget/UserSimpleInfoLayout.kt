/*
 * Shows a user's nickname, remark, age and gender, location, online tag and blacklist tag, and
 * keeps them current by observing the bound UserInfo through a KvoBinder. bindUserInfo stores the
 * object, fills the views once and subscribes; the annotated handlers then refresh single views
 * when that object reports a change under the named key. The subscription is dropped on detach and
 * rebuilt on reattach from the stored userInfo, so bindUserInfo must have run before reattaching
 * for updates to resume.
 */
package com.teltador.melnolia.user.info.top.widget

import app.account.AccountManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.user.databinding.LayoutUserInfoSimpleInfoBinding
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

class UserSimpleInfoLayout : ConstraintLayout {

    /**
     * Passing this as parent attaches the inflated children directly to this ConstraintLayout, and
     * the initializer runs before every constructor body.
     */
    private val binding = LayoutUserInfoSimpleInfoBinding.inflate(LayoutInflater.from(context), this)

    private var userInfo: UserInfo? = null
    /**
     * Holds the subscription that routes UserInfo change events to the annotated methods of this
     * view.
     */
    private val observerHelper = KvoBinder(this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bindUserInfo(userInfo: UserInfo, isFirstBind: Boolean) {
        this.userInfo = userInfo
        // Unbinding first means rebinding to another user never leaves the earlier object still
        // pushing updates here.
        observerHelper.unbindAll()
        observerHelper.bind(userInfo)

        binding.ageGender.setGenderAndAge(userInfo.sex, userInfo.age)

        val currentCity = userInfo.currentCity
        if (currentCity.isNullOrEmpty()) {
            binding.layoutIpLocation.setGone()
        } else {
            binding.layoutIpLocation.setVisible()
            binding.location.text = "所在地: ${userInfo.currentCity}"
        }

        // On the signed-in account's own profile both tags stay hidden whatever the flags say.
        if (userInfo.uid == AccountManager.uid) {
            binding.layoutOnline.setGone()
            binding.layoutBlackedTag.setGone()
        } else {
            binding.layoutOnline.setVisibleIf(userInfo.isOnline())
            binding.layoutBlackedTag.setVisibleIf(userInfo.isBlackedUser())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val userInfo = userInfo
        // Skips rebinding when the subscription survived; after onDetachedFromWindow cleared it,
        // this restores it for the stored user.
        if (userInfo != null && !observerHelper.isBound(userInfo)) {
            observerHelper.unbindAll()
            observerHelper.bind(userInfo)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observerHelper.unbindAll()
    }

    @KvoMethodAnnotation(name = "kvo_nickname", sourceClass = UserInfo::class)
    fun onNicknameUpdate(event: KvoEvent) {
        // A null value sets null text, which clears the nickname.
        val nickname = event.newValue() as String?
        setNickname(nickname)
    }

    @KvoMethodAnnotation(name = "kvo_remark_name", sourceClass = UserInfo::class)
    fun onRemarkNameUpdate(event: KvoEvent) {
        // Reads remarkName from the stored object rather than the event value, and does nothing
        // before bindUserInfo has run.
        val userInfo = userInfo
        if (userInfo != null) {
            val remark = userInfo.remarkName
            if (remark.isNullOrEmpty()) {
                binding.tvRemark.setGone()
            } else {
                binding.tvRemark.setVisible()
                binding.tvRemark.text = "备注：${userInfo.remarkName}"
            }
        }
    }

    private fun setNickname(nickname: String?) {
        binding.nickname.text = nickname
    }

    @KvoMethodAnnotation(name = "kvo_blacked", sourceClass = UserInfo::class)
    fun onBlacked(event: KvoEvent) {
        val userInfo = userInfo
        if (userInfo != null) {
            setBlacked(userInfo.isBlackedUser())
        }
    }

    @KvoMethodAnnotation(name = "kvo_level", sourceClass = UserInfo::class)
    fun onLevelUpdate(event: KvoEvent) {
    }

    @KvoMethodAnnotation(name = "kvo_age", sourceClass = UserInfo::class)
    fun onAgeUpdate(event: KvoEvent) {
        // A null age is shown as 0.
        val age = event.newValue() as Int?
        binding.ageGender.setAge(age ?: 0)
    }

    /**
     * Same tag view that bindUserInfo toggles, so a later bindUserInfo call overrides what is set
     * here.
     */
    fun setBlacked(isBlacked: Boolean) {
        binding.layoutBlackedTag.setVisibleIf(isBlacked)
    }
}
