/*
 * Shows the avatar, ID and phone verification tags for one user and keeps them current through a
 * KvoBinder bound to that user's UserInfo. setUserInfo stores the user, shows the layout on the
 * account's own profile and rebinds the binder; the handlers are annotated with UserInfo property
 * names. Attaching to a window rebinds and detaching unbinds. Each tag compares the shown uid with
 * AccountModel's uid, and other users see only the avatar tag, and only when it is verified.
 */
package com.teltador.melnolia.user.info.moreinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.account2.AccountModel
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.user.databinding.LayoutUserInfoAuthBinding
import app.kvo.KvoEvent
import app.kvo.KvoBinder
import util.ext.isNotBlank

/**
 * 用户更多信息-认证 布局
 */
class UserInfoAuthLayout : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Inflating with this as the parent adds the layout's views as children of this LinearLayout.
     */
    val binding = LayoutUserInfoAuthBinding.inflate(LayoutInflater.from(context), this)

    private var userInfo: UserInfo? = null

    // 认证信息控制器
    private val authController = KvoBinder(this)

    init {
        orientation = VERTICAL;
        binding.vAvatarAuthTag.setOnClickListener(this::onAvatarAuthClick)
        binding.vIdAuthTag.setOnClickListener(this::onIdAuthClick)
        binding.vPhoneAuthTag.setOnClickListener(this::onPhoneAuthClick)
    }

    // 设置认证信息
    fun setUserInfo(userInfo: UserInfo) {
        // Stored before binding because every handler compares this uid with the account's uid.
        this.userInfo = userInfo
        if (userInfo.uid == AccountModel.userInfo?.uid) setVisible()
        // Unbinding first drops the previous source, so a reused view does not keep tracking an
        // earlier user.
        authController.unbind()
        authController.bind(userInfo)
    }

    /**
     * Only state 1 counts as verified. Example: state 0 on another user's profile hides the tag
     * and the whole layout, while on one's own profile the tag stays visible and is marked
     * unverified.
     */
    private fun setAvatarAuth(state: Int) {
        val isMy = userInfo?.uid == AccountModel.userInfo?.uid
        if (isMy) {
            binding.vAvatarAuthTag.setVisible()
        } else {
            binding.vAvatarAuthTag.setVisibleIf(state == 1)
            this.setVisibleIf(state == 1)
        }
        val isAuth = state == 1
        binding.vAvatarAuthTag.setAuthStatus(isAuth)
    }

    // 头像认证
    @KvoMethodAnnotation(name = "kvo_avatar_auth", sourceClass = UserInfo::class)
    fun avatarAuthStatusChange(event: KvoEvent) {
        // 设置头像认证标志
        val avatarAuthState = event.value as Int?
        setAvatarAuth(avatarAuthState ?: 0)
    }

    private fun refreshPhoneAuth() {
        val isMy = userInfo?.uid == AccountModel.userInfo?.uid
        if (isMy) {
            binding.vPhoneAuthTag.setVisible()
            binding.vPhoneAuthTag.setAuthStatus(AccountModel.userInfo?.phone?.isNotBlank() == true)
        } else {
            binding.vPhoneAuthTag.setGone()
        }
    }

    // 手机号认证
    @KvoMethodAnnotation(name = "kvo_phone", sourceClass = UserInfo::class)
    fun phoneAuthStatusChange(event: KvoEvent) {
        // The event value is not read; the status comes from the account's phone field.
        refreshPhoneAuth()
    }

    private fun refreshIdAuth() {
        val isMy = userInfo?.uid == AccountModel.userInfo?.uid
        if (isMy) {
            binding.vIdAuthTag.setVisible()
            binding.vIdAuthTag.setAuthStatus(AccountModel.userInfo?.isIdAuth() == true)
        } else {
            binding.vIdAuthTag.setGone()
        }
    }

    // 身份认证
    @KvoMethodAnnotation(name = "kvo_id_auth_cert", sourceClass = UserInfo::class)
    fun idAuthStatusChange(event: KvoEvent) {
        refreshIdAuth()
    }

    /**
     * Rebinds only when the binder is not already bound to the same UserInfo, so a repeat attach
     * skips a redundant unbind and bind.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        userInfo?.let {
            if (!authController.isBoundTo(it)) {
                authController.unbind()
                authController.bind(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        authController.unbind()
    }

    fun onAvatarAuthClick(view: View) {}
    fun onIdAuthClick(view: View) {}
    fun onPhoneAuthClick(view: View) {}

}
