package com.teltador.melnolia.message.chat.ui

import app.account2.AccountModel
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.utils.BuildConfigUtil
import com.teltador.auth.EGender
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.message.databinding.LayoutMessageChatTopBarBinding
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import app.config2.AppConfigModel
import app.glide.loadImage
import app.router2.AppRouter
import app.statistics.StatisticsUtil
import app.display.ScreenUtil
import app.viewutil.setGone
import app.viewutil.setVisible

/**
 * Chat header with both avatars, intimacy, an unread counter and a scrolling warning bar.
 */
class ChatTopBar : ConstraintLayout {

    private val binding: LayoutMessageChatTopBarBinding
    private var userInfo: UserInfo? = null
    private var intimacy: Float = 0f
    private var callback: TopBarListener? = null

    /**
     * All three constructors repeat the same setup, so a change must be made in each.
     */
    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMessageChatTopBarBinding.inflate(inflater, this)
        binding.vStatusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(context) / 2
        binding.rivAvatarUser.setOnClickListener(this::onOtherAvatarClick)
        binding.rivAvatarMe.loadImage(
            AccountModel.getUserInfo()?.avatar,
            R.drawable.shape_user_avatar_default_bg
        )
        binding.rivAvatarMe.setOnClickListener(this::onSelfAvatarClick)
        binding.layoutIntimacy.setOnClickListener(this::onIntimacyClick)
        setupWarningBar()
        binding.tvIntimacy.mSuffix = "℃"
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.ivMore.setOnClickListener(this::onMoreClick)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMessageChatTopBarBinding.inflate(inflater, this)
        binding.vStatusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(context) / 2
        binding.rivAvatarUser.setOnClickListener(this::onOtherAvatarClick)
        binding.rivAvatarMe.loadImage(
            AccountModel.getUserInfo()?.avatar,
            R.drawable.shape_user_avatar_default_bg
        )
        binding.rivAvatarMe.setOnClickListener(this::onSelfAvatarClick)
        binding.layoutIntimacy.setOnClickListener(this::onIntimacyClick)
        setupWarningBar()
        binding.tvIntimacy.mSuffix = "℃"
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.ivMore.setOnClickListener(this::onMoreClick)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutMessageChatTopBarBinding.inflate(inflater, this)
        binding.vStatusBar.layoutParams.height = ScreenUtil.getStatusBarHeight(context) / 2
        binding.rivAvatarUser.setOnClickListener(this::onOtherAvatarClick)
        binding.rivAvatarMe.loadImage(
            AccountModel.getUserInfo()?.avatar,
            R.drawable.shape_user_avatar_default_bg
        )
        binding.rivAvatarMe.setOnClickListener(this::onSelfAvatarClick)
        binding.layoutIntimacy.setOnClickListener(this::onIntimacyClick)
        setupWarningBar()
        binding.tvIntimacy.mSuffix = "℃"
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.ivMore.setOnClickListener(this::onMoreClick)
    }

    private fun onOtherAvatarClick(view: View) {
        // The event is posted before the null check, so clicks are counted even when no user info
        // has been set.
        StatisticsUtil.postEvent("MsgTopOtherAvatarClick")
        val info = userInfo
        if (info == null) {
            return
        }
        Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(
            context,
            info.uid,
            info
        )
    }

    private fun onSelfAvatarClick(view: View) {
        StatisticsUtil.postEvent("MsgTopSelfAvatarClick")
        val info = AccountModel.getUserInfo()
        if (info == null) {
            return
        }
        Axis.getService(IUserApiService::class.java)?.toUserInfoActivity2(
            context,
            info.uid,
            info
        )
    }

    private fun onIntimacyClick(view: View) {
        val info = userInfo
        // Without user info nothing happens, and the callback is not notified either.
        if (info == null) {
            return
        }
        Axis.getService(IPayApiService::class.java)!!.toIntimacyPrivilege(
            info.uid,
            info.avatar
        )
        callback?.onIntimacyAction()
    }

    private fun onBackClick(view: View) {
        callback?.onBack()
    }

    private fun onMoreClick(view: View) {
        callback?.onMoreAction()
    }

    //点击温馨提示的回调
    fun onWarningItemClick(position: Int) {
        // position is ignored. Every item opens the same configured link, and only when
        // getBuildType() returns 1.
        if (BuildConfigUtil.buildType == 1) {
            AppRouter.routeUrl(AppConfigModel.getAppConfigure().chatWarmTipsJb)
        }
    }

    // 按每行字数拆分文本
    fun splitText(s: String): ArrayList<String> {
        val arrays = ArrayList<String>()
        val MAX_COUNT = 26 //每行最多字数
        if (s.length > MAX_COUNT) {
            var len = MAX_COUNT
            var pos = 0
            // The loop runs once per 26-character block. pos and len always bound the next piece,
            // and len is capped at s.length for the last one.
            for (i in 0 until s.length step MAX_COUNT) {
                val substring = s.substring(pos, len)
                arrays.add(substring)
                var next = len + MAX_COUNT
                if (next > s.length) {
                    next = s.length
                }
                pos = len
                len = next
            }
        } else {
            arrays.add(s)
        }
        return arrays
    }

    fun setupWarningBar() {
        binding.tvVerticalWarning.setOnItemClickListener { position ->
            onWarningItemClick(
                position
            )
        }
        // Any user whose sex is not MALE, including when there is no account info, gets the female
        // text.
        val content = if (AccountModel.getUserInfo()?.sex == EGender.MALE.value) {
            context.getString(com.teltador.melnolia.message.R.string.chat_top_warning_bar_male)
        } else {
            context.getString(com.teltador.melnolia.message.R.string.chat_top_warning_bar_female)
        }
        val arrays = splitText(content)
        binding.tvVerticalWarning.textList = arrays
        binding.tvVerticalWarning.setTextStyle(
            13f, 0,
            Color.parseColor("#ffff6465")
        )
        // Each line stays for 5000 and animates for 300, in the units the view defines. Scrolling
        // starts immediately, so pauseWarningBar is needed to stop it.
        binding.tvVerticalWarning.setTextStillTime(5000)
        binding.tvVerticalWarning.setAnimTime(300)
        binding.tvVerticalWarning.startAnimation()
        setVisible(binding.llWarning)
    }

    fun resetState() {
        userInfo = null
        // The nickname is not cleared, so it shows the previous text until setUserInfo is called
        // again.
        binding.rivAvatarUser.setImageResource(R.drawable.shape_user_avatar_default_bg)
        intimacy = 0f
        binding.tvIntimacy.reset()
        setGone(binding.tvIntimacy)
    }

    fun setIntimacy(intimacy: Float, isIncreased: Boolean) {
        // Zero or negative values hide the view, but the value is still stored.
        if (intimacy > 0f) {
            setVisible(binding.tvIntimacy)
            binding.tvIntimacy.setIntimacy(intimacy, isIncreased)
        } else {
            setGone(binding.tvIntimacy)
        }
        this.intimacy = intimacy
    }

    fun setOnClickListener(listener: TopBarListener) {
        this.callback = listener
    }

    fun setUnread(counter: Int) {
        // Counts of zero or below hide the badge; the text is updated in every case.
        if (counter <= 0) {
            binding.tvUnread.visibility = View.GONE
        }
        binding.tvUnread.text = counter.toString()
    }

    fun setUserInfo(info: UserInfo) {
        this.userInfo = info
        binding.tvNickname.text = info.nickname
        binding.rivAvatarUser.loadImage(
            info.avatar,
            R.drawable.shape_user_avatar_default_bg
        )
    }

    fun setExchangeWechatVisible(visible: Boolean) {
    }

    interface TopBarListener {
        fun onIntimacyAction()
        fun onMoreAction()
        fun onBack()
    }

    /**
     * 暂停温馨提示轮播
     */
    fun pauseWarningBar() {
        binding.tvVerticalWarning.stopAnimation()
    }

    fun startWarningBar() {
        binding.tvVerticalWarning.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
