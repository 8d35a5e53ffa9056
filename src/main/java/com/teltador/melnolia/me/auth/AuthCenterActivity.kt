/*
 * Shows the auth center screen, where each row reports whether phone, ID, avatar or bank-card
 * authentication is done and opens the matching flow when tapped. On start the view model posts
 * cached user info, then posts it again once reward info has been fetched. Each posting, and each
 * LongUserIdEvent from EventBus, rebinds a KvoBinder to that UserInfo. Changes to bound UserInfo
 * fields arrive in the KvoMethodAnnotation methods, which pass the new values to the update
 * methods that set each row's status button, reward text and subtitle. Reward texts read
 * viewModel.rewardInfo, so a row updated before that response carries no reward text.
 */
package com.teltador.melnolia.me.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.user.pojo.IdAuthCert
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.avatarauth.AvatarAuthActivity
import com.teltador.melnolia.me.databinding.ActivityAuthCenterBinding
import com.teltador.melnolia.me.idauth.IdAuthActivity
import com.teltador.melnolia.me.phoneauth.PhoneAuthActivity

import app.event.LongUserIdEvent
import app.account2.AccountModel
import app.router2.AppRouter
import app.statistics.StatisticsUtil
import app.config4.AppEnvironment
import app.config.AuthConfig
import app.viewutil.setVisibleIf
import app.ui.showTopGradient
import toast.ToastUtil
import app.kvo.KvoEvent
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.kvo.KvoBinder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <AuthCenterActivity>
 * 认证中心界面
 * 包括手机认证，实名认证，头像认证，银行卡绑定
 */
@Route(path = "/setting/authCenter")
class AuthCenterActivity : BaseNativeActivity() {
    /**
     * Starts the screen with idOnly in the "id_only" extra, the same key the injector reads back
     * into idOnly.
     */
    companion object Launcher {
        fun start(act: Activity, idOnly: Int) {
            act.startActivity(Intent(act, AuthCenterActivity::class.java).apply {
                putExtra("id_only", idOnly)
            })
        }
    }

    @JvmField
    @Autowired(name = "id_only")
    var idOnly: Int = 0

    /**
     * Inflated without a parent on first access; createConfig hands its root to StatusBarConfig as
     * the screen's content view.
     */
    private val binding by lazy {
        ActivityAuthCenterBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Obtained through ViewModelProvider, so the same AuthCenterVM and its rewardInfo outlive
     * configuration changes of this activity.
     */
    private val viewModel: AuthCenterVM by lazy {
        ViewModelProvider(this).get(AuthCenterVM::class.java)
    }

    override fun createConfig(): StatusBarConfig{
        return StatusBarConfig(contentView = binding.root).apply {
            // Background color 0 is a fully transparent ARGB value.
            setTitleBar(TitleBarData(getString(R.string.auth_center), backgroundColor = 0))
        }
    }

    override fun initListener() {
        // Every posted UserInfo, cached or refreshed, rebinds the KVO presenter.
        viewModel.userInfoLiveData.observe(this) { userInfo ->
            refreshUserInfo(userInfo)
        }

        binding.vIdAuth.setOnClickListener {
            StatisticsUtil.postEvent("MeIdAuthClick")
            // When ID re-auth is not allowed and cached info shows idAuth == 1, a toast replaces
            // navigation; with no cached user info the flow opens anyway.
            if (!AppEnvironment.instance.allowIdReAuth()) {
                AccountModel.getUserInfo()?.apply {
                    if (this.idAuth == 1) {
                        ToastUtil.instance.showResourceLong(R.string.me_id_auth_already_tips)
                        return@setOnClickListener
                    }
                }
            }
            IdAuthActivity.start(this, idOnly)
        }

        binding.vIdAuth2.setOnClickListener {
            // Always passes 1 instead of idOnly; this row's visibility is set from AuthConfig in
            // initArguments.
            IdAuthActivity.start(this, 1)
        }
        binding.vPhoneAuthentication.setOnClickListener {
            PhoneAuthActivity.startWithLoginResp(this)
        }
        binding.vAvatarAuth.setOnClickListener {
            StatisticsUtil.postEvent("MeAvatarAuthClick")
            // Same gate as the ID row, keyed on allowAvatarReAuth and avatarAuth.
            if (!AppEnvironment.instance.allowAvatarReAuth()) {
                AccountModel.getUserInfo()?.apply {
                    if (this.avatarAuth == 1) {
                        ToastUtil.instance.showResourceLong(R.string.me_avatar_auth_already_tips)
                        return@setOnClickListener
                    }
                }
            }
            AvatarAuthActivity.launch(this)
        }
        binding.vBankCardBind.setOnClickListener {
            StatisticsUtil.postEvent("AuthCenterBankCardBindClick")
            // Binding needs idAuth == 1 and a non-empty phone, both failing with one toast; when
            // no user info is cached neither check runs and the route opens.
            val userInfo = AccountModel.getUserInfo()
            userInfo?.apply {
                if (this.idAuth != 1) {
                    ToastUtil.instance.showResourceLong(R.string.auth_phone_and_id_auth_first)
                    return@setOnClickListener
                }
                if (this.phone.isNullOrEmpty()) {
                    ToastUtil.instance.showResourceLong(R.string.auth_phone_and_id_auth_first)
                    return@setOnClickListener
                }
            }
            AppRouter.routeUrl("/setting/bindBankCard")
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        showTopGradient()
        // The row and its divider follow the same AuthConfig flag so they show or hide together.
        binding.vIdAuth2.setVisibleIf(AuthConfig.isIdAuth2Visible())
        binding.vIdAuth2Divider.setVisibleIf(AuthConfig.isIdAuth2Visible())
    }

    override fun initViews() {
        // Results come back through userInfoLiveData, observed in initListener.
        viewModel.loadUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with unregister in onDestroy; without registration onUserInfoUpdateEvent is never
        // delivered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and unbinding stop EventBus and KVO callbacks from reaching this destroyed
        // activity's views.
        EventBus.getDefault().unregister(this)
        userInfoPresenter.unbindAll()
    }

    /**
     * Runs on the main thread because it updates views; when no user info is cached the current
     * bindings are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdateEvent(event: LongUserIdEvent) {
        FMLog.debug("AuthCenterActivity", "onUserInfoUpdateEvent")
        val userInfo = AccountModel.getUserInfo() ?: return
        refreshUserInfo(userInfo)
    }

    private fun refreshUserInfo(userInfo: UserInfo) {
        // Unbinds first so callbacks from the previously bound UserInfo stop before the new one is
        // bound.
        userInfoPresenter.unbindAll()
        userInfoPresenter.bind(userInfo)
    }

    @KvoMethodAnnotation(name = "kvo_id_auth_cert", sourceClass = UserInfo::class)
    fun idAuthUpdate(kvoEvent: KvoEvent) {
        // A null cert takes the unauthenticated branch and shows the reward instead of a name.
        updateIdAuth(kvoEvent.getNewValue() as IdAuthCert?)
    }

    @KvoMethodAnnotation(name = "kvo_phone", sourceClass = UserInfo::class)
    private fun phoneAuthUpdate(kvoEvent: KvoEvent) {
        // Null becomes "", which updatePhoneAuth treats as not authenticated.
        val phone = kvoEvent.getNewValue() as String? ?: ""
        updatePhoneAuth(phone)
    }

    @KvoMethodAnnotation(name = "kvo_avatar_auth", sourceClass = UserInfo::class)
    private fun avatarAuthUpdate(kvoEvent: KvoEvent) {
        // Null becomes 0, which updateAvatarAuth treats as not authenticated.
        val value = kvoEvent.getNewValue() as Int? ?: 0
        updateAvatarAuth(value)
    }

    @KvoMethodAnnotation(name = "kvo_bank_card", sourceClass = UserInfo::class)
    private fun bankCardBind(kvoEvent: KvoEvent) {
        val cardNum = kvoEvent.getNewValue() as String?
        updateBankCard(cardNum)
    }

    fun updateBankCard(cardNum: String?) {
        // Authenticated when the card number is non-empty; null or empty leaves the subtitle
        // hidden.
        binding.vBankCardBind.setAuth(!cardNum.isNullOrEmpty())
        binding.vBankCardBind.setSubtitle(cardNum?: "")
    }

    fun updateAvatarAuth(value: Int) {
        // Only 1 counts as authenticated; any other value shows the avatar coin reward, which is
        // hidden when rewardInfo is not loaded or the amount is not positive.
        binding.vAvatarAuth.setAuth(value == 1)
        if (value == 1) {
            binding.vAvatarAuth.setReward("")
        } else {
            binding.vAvatarAuth.setReward(coinsRewardText(viewModel.rewardInfo?.avatarAuthRewardCoins))
        }
    }

    fun updateIdAuth(authCert: IdAuthCert?) {
        // The button reads the cached idAuth flag rather than authCert, while subtitle and reward
        // come from authCert.
        binding.vIdAuth.setAuth(AccountModel.getUserInfo()?.idAuth == 1)
        if (authCert != null && authCert.isAuth()) {
            binding.vIdAuth.setReward("")
            val name = authCert.name
            // keeps the first character and masks the rest for the subtitle
            val masked = StringBuilder()
            // A three-character name "ABC" becomes "A**"; an empty name yields "", which hides the
            // subtitle.
            name.forEachIndexed { index, c ->
                if (index != 0) {
                    masked.append('*')
                } else {
                    masked.append(c)
                }
            }
            binding.vIdAuth.setSubtitle(masked.toString())
        } else {
            // Coins take precedence; points show only when the coin amount is missing or not
            // positive, and if both are, the reward is hidden.
            var rewardText = coinsRewardText(viewModel.rewardInfo?.idAuthRewardCoins)
            if (rewardText == null) {
                rewardText = pointsRewardText(viewModel.rewardInfo?.idAuthRewardPoints)
            }
            binding.vIdAuth.setReward(rewardText)
        }
    }

    fun updatePhoneAuth(phone: String) {
        binding.vPhoneAuthentication.setAuth(phone.isNotEmpty())
        if (phone.isEmpty()) {
            // An empty phone means unauthenticated and shows the phone coin reward.
            binding.vPhoneAuthentication.setReward(coinsRewardText(viewModel.rewardInfo?.phoneAuthRewardCoins))
        } else {
            binding.vPhoneAuthentication.setReward("")
            binding.vPhoneAuthentication.setSubtitle(phone)
        }
    }

    private fun coinsRewardText(coins: Int?): String? {
        // Returns null unless coins is positive: 50 gives "奖励50金币", while null, 0 or -5 give null.
        if ((coins ?: 0) > 0) {
            return "奖励" + coins + "金币"
        }
        return null
    }

    private fun pointsRewardText(points: Int?): String? {
        // Same rule as coinsRewardText with the points suffix, e.g. 10 gives "奖励10积分".
        if ((points ?: 0) > 0) {
            return "奖励" + points + "积分"
        }
        return null
    }

    /**
     * -----------------------------
     * 实现 KVO
     * -----------------------------
     */
    private val userInfoPresenter = KvoBinder(this)
}
