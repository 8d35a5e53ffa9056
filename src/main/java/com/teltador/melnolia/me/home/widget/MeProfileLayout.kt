/*
 * A profile header view: it fills itself from the inflated layout, shows the logged-in account's
 * ID and wires three click targets: the edit button, the ID label and the whole view. setUserInfo
 * binds a KvoBinder to a UserInfo, so that the annotated handlers below update the avatar and
 * nickname when those values change. The binder is released before each rebind and on detach. The
 * click handlers are private extensions that post a statistics event and navigate through the
 * IUserApiService from Axis.
 */
package com.teltador.melnolia.me.home.widget

import app.account.AccountManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ClipboardHelper
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R as AppBaseR
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.MeTopProfileLayoutBinding
import com.teltador.melnolia.user.api.IUserApiService
import app.ui.loadImageWithCallback
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.statistics.StatisticsUtil
import toast.ToastUtil

class MeProfileLayout : ConstraintLayout {
    companion object {
        const val STABLE = 8
    }

    /**
     * Inflated with this view as parent, so the layout's children become direct children of this
     * ConstraintLayout.
     */
    val binding: MeTopProfileLayoutBinding
    /**
     * Holds at most one source at a time: setUserInfo binds it and onDetachedFromWindow releases
     * it.
     */
    val observer: KvoBinder

    private var userInfo: UserInfo? = null

    /**
     * All three constructors repeat the same setup, so any change here must be copied to the other
     * two.
     */
    constructor(context: Context) : super(context) {
        binding = MeTopProfileLayoutBinding.inflate(LayoutInflater.from(getContext()), this)
        observer = KvoBinder(this)
        binding.tvBtnEdit.setOnClickListener(::onEditClick)
        binding.tvUserId.setOnClickListener(::onCopyIdClick)
        setOnClickListener(::onProfileClick)
        // The ID comes from AccountManager when the view is built, not from the bound UserInfo, so
        // setUserInfo never changes this text.
        binding.tvUserId.text = "ID：${AccountManager.getUid()}"
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MeTopProfileLayoutBinding.inflate(LayoutInflater.from(getContext()), this)
        observer = KvoBinder(this)
        binding.tvBtnEdit.setOnClickListener(::onEditClick)
        binding.tvUserId.setOnClickListener(::onCopyIdClick)
        setOnClickListener(::onProfileClick)
        binding.tvUserId.text = "ID：${AccountManager.getUid()}"
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = MeTopProfileLayoutBinding.inflate(LayoutInflater.from(getContext()), this)
        observer = KvoBinder(this)
        binding.tvBtnEdit.setOnClickListener(::onEditClick)
        binding.tvUserId.setOnClickListener(::onCopyIdClick)
        setOnClickListener(::onProfileClick)
        binding.tvUserId.text = "ID：${AccountManager.getUid()}"
    }

    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        // Unbinding first stops events from the earlier UserInfo reaching this view; passing the
        // same object again simply rebinds it.
        observer.unbind()
        observer.bind(userInfo)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing rebinds on reattach, so updates resume only after setUserInfo is called again.
        observer.unbind()
    }

    fun setInfoEditReward(reward: Boolean) {
    }

    @KvoMethodAnnotation(name = "kvo_avatar", sourceClass = UserInfo::class)
    private fun updateAvatar(event: KvoEvent) {
        // The cast admits null, which is passed on as is; a non-null value that is not a String
        // throws ClassCastException.
        val avatarUrl:String? = event.value as String?
        setAvatar(avatarUrl)
    }

    private fun setAvatar(url: String?) {
        binding.rivAvatar.loadImageWithCallback(url, AppBaseR.drawable.shape_user_avatar_default_bg)
    }

    @KvoMethodAnnotation(name = "kvo_avatar_auth", sourceClass = UserInfo::class)
    private fun avatarAuthUpdate(event: KvoEvent) {
        // A null value becomes 0; a value of another type throws ClassCastException.
        val avatarAuth: Int = event.value as Int? ?: 0
        setAvatarAuth(avatarAuth)
    }

    private fun setAvatarAuth(avatarAuth: Int) {

    }

    @KvoMethodAnnotation(name = "kvo_nickname", sourceClass = UserInfo::class)
    private fun updateNickname(event: KvoEvent) {
        var nickname: String? = event.value as String?
        setNickname(nickname)
    }

    private fun setNickname(nickname: String?) {
        // A null nickname shows as empty text instead of the word null.
        binding.tvNickname.text = nickname ?: ""
    }

    @KvoMethodAnnotation(name = "kvo_declaration", sourceClass = UserInfo::class)
    private fun updateDeclaration(event: KvoEvent) {
        //更新个人说明
    }

}

private fun MeProfileLayout.onCopyIdClick(view: View) {
val clip = ClipboardHelper.getInstance(context)
    // Copies the uid from AccountManager, the same source as the ID label, then shows a short
    // toast.
    clip.copy(AccountManager.getUid().toString())
    ToastUtil.showText("已复制")
}

private fun MeProfileLayout.onProfileClick(view: View) {
    StatisticsUtil.postEvent("MeUserProfileClick")
    val service = Axis.getService(IUserApiService::class.java)
    // Opens the user info screen for the logged-in uid, passing null and false as the last two
    // arguments.
    service.toUserInfoActivity(context, AccountManager.getUid(), null, false)
}

private fun MeProfileLayout.onEditClick(view: View) {
    StatisticsUtil.postEvent("MeUserProfileEditClick")
    val service = Axis.getService(IUserApiService::class.java)
    service.toUserInfoEditActivity(context)
    // Saves the click time in milliseconds under this string-resource key in CommonDBCache, after
    // the edit screen has been requested.
    CommonDBCache.put(R.string.db_last_hide_me_user_info_edit_reward_tips, System.currentTimeMillis())
}
