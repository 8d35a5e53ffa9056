/*
 * Shows the user's own profile screen, drawing user info, check-in history, invite data, rewards,
 * banners and red dots into one inflated layout. Setup waits for onLazyLoad, which initialises the
 * layout, sizes the status bar spacer, attaches listeners and LiveData observers, and then asks
 * the view model for user info. Updates arrive three ways: LiveData from MeViewModel, EventBus
 * events registered in onCreate, and KVO callbacks keyed by name on UserInfo and MainRedPointData
 * through kvoHelper. The upgrade and check-in clicks show a loading state that only their
 * observers hide again.
 */
package com.teltador.melnolia.me.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.biz.redpoint.MainRedPointData
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.me.MeViewModel
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.MeFragmentBinding
import com.teltador.melnolia.me.home.widget.MeScrollerView
import com.teltador.melnolia.pay.api.IPayApiService
import app.event.LongUserIdEvent
import app.event.CheckInSuccessEvent as UserCheckInSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.display.ScreenUtil
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import listener.MeMainListener
import app.statusbar.StatusBarConfig
import app.ui.util.ColorUtil
import toast.ToastUtil
import app.ui.showHttpError
import app.account2.AccountModel
import app.upgrade.UpgradeModel
import org.greenrobot.eventbus.ThreadMode

class MeFragment : LazyFragment() {

    /**
     * Bound to this fragment so the annotated KVO methods receive updates; released in onDestroy.
     */
    private val kvoHelper = KvoBinder(this)

    /**
     * Inflated with no parent on first access, which may be createConfigure. Every later caller
     * shares this one view tree.
     */
    private val binding: MeFragmentBinding by lazy {
        val layoutInflater = LayoutInflater.from(requireActivity())
        MeFragmentBinding.inflate(layoutInflater, null, false)
    }

    private val viewModel: MeViewModel by lazy {
        ViewModelProvider(this)[MeViewModel::class.java]
    }

    /**
     * A transparent bar lets the vStatus spacer's own background, set while scrolling, show
     * through.
     */
    override fun createConfigure(): StatusBarConfig =
        StatusBarConfig(root = binding.root).apply {
            statusBarColor = Color.TRANSPARENT
        }

    companion object {
        private const val TAG = "MeFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the event handlers stay live between those
        // two calls.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        kvoHelper.unbind()
        EventBus.getDefault().unregister(this)
    }

    @KvoMethodAnnotation(
        name = "kvo_id_auth_cert",
        sourceClass = UserInfo::class
    )
    /**
     * The id, avatar, bank card and phone KVO handlers all just recompute auth progress.
     */
    fun onIdAuthUpdateEvent(kvoEvent: KvoEvent) {
        viewModel.updateAuthProgress()
    }

    @KvoMethodAnnotation(
        name = "kvo_level",
        sourceClass = UserInfo::class
    )
    fun onLevelUpdateEvent(kvoEvent: KvoEvent) {
        binding.layoutMain.refreshUserLevel()
    }

    override fun onPause() {
        super.onPause()
        binding.layoutMain.refreshBanner()
    }

    override fun onResume() {
        // The lazy-load flag is read before super.onResume runs.
        viewModel.onResume(isLoaded)
        super.onResume()
        binding.layoutMain.refreshData()
        // If no pay service is found, the cash refresh is skipped.
        val pay = Axis.getService(IPayApiService::class.java)
        pay?.updateUserCashData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserCheckInSuccessEvent(event: UserCheckInSuccessEvent) {
        // Passes true after a check-in, unlike the no-argument call made during header setup.
        viewModel.getCheckInHistory(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdateEvent(event: LongUserIdEvent) {
        FMLog.debug(TAG, "onUserInfoUpdateEvent")
        // With no current user info, nothing is refreshed.
        AccountModel.userInfo?.apply {
            refreshUserInfo(this)
        }
    }


    //更新布局
    private fun updateHeaderLayout() {
        // The spacer takes the status bar's height so content starts below it.
        val statusBarHeight = ScreenUtil.getStatusBarHeight(requireContext())
        binding.vStatus.layoutParams.height = statusBarHeight
        viewModel.getCheckInHistory()
    }

    private fun setupObservers() {
        // Fades the status bar background in over three status bar heights of scrolling
        class ScrollListener(private val threshold: Int) : MeScrollerView.ScrollListener {
            override fun onScrolled(
                scrolledX: Int,
                scrolledY: Int,
                oldScrolledX: Int,
                oldScrolledY: Int
            ) {
                val alpha = if (scrolledY >= threshold) {
                    1f
                } else {
                    scrolledY.toFloat() / threshold
                }.also { FMLog.debug(TAG, "alpha=${it}") }
                binding.vStatus.setBackgroundColor(ColorUtil.applyAlpha(alpha, Color.WHITE))
            }
        }
        binding.scrollerView.mScrollerListener = ScrollListener(ScreenUtil.getStatusBarHeight(requireContext()) * 3)
        binding.layoutMain.mListener = object : MeMainListener {
            override fun onUpgradeClick() {
                // The loading state is cleared by the upgrade-info observer.
                showLoading()
                viewModel.checkUpgrade()
            }

            override fun onCheckInClick() {
                // The loading state is cleared by the check-in result or check-in history
                // observer.
                showLoading()
                viewModel.checkIn()
            }
        }

        // Observers use the fragment itself as lifecycle owner. onLazyLoad calls this setup.
        viewModel.getCheckInHistoryLiveData().observe(this@MeFragment) { history ->
            //签到信息
            hideLoading()
            binding.layoutMain.setCheckInHistory(history)
        }

        viewModel.getUserInfoLiveData().observe(this@MeFragment) { userInfo ->
            refreshUserInfo(userInfo)
        }

        viewModel.getInviteActInfoLiveData().observe(this@MeFragment) { model ->
            //邀请信息
            binding.layoutMain.setInviteActInfoResp(model)
        }

        viewModel.getRewardLiveData().observe(this@MeFragment) { pair ->
            //其它信息
            binding.layoutMain.updateSettingValue(pair)
        }

        viewModel.getBannerListLiveData().observe(this@MeFragment) { list ->
            //Banner信息更新
            binding.layoutMain.setBannerList(list)
        }

        viewModel.getCheckInResultData().observe(this@MeFragment) {
            hideLoading()
        }

        viewModel.getUpgradeInfoData().observe(this@MeFragment) {
            hideLoading()
            // On error the HTTP error is shown. Otherwise the dialog opens only when data exists
            // and checkVersion accepts it, and every other case shows the "latest version" toast.
            if (it.isError()) {
                showHttpError(it.error())
            } else {
                val upgradeRsp = it.data()
                if (upgradeRsp != null && UpgradeModel
                        .checkVersion(requireContext(), upgradeRsp)
                ) {
                    UpgradeModel
                        .showUpgradeDialog(requireActivity(), upgradeRsp, false)
                } else {
                    ToastUtil.showResource(R.string.setting_current_is_latest_version)
                }
            }
        }
        viewModel.getHasUserInfoEditWelfareLiveData().observe(this@MeFragment) { hasEditReward ->
            binding.layoutMain.setInfoEditReward(hasEditReward)
        }

        // A false value means the sign-out failed, so a tip is shown. True only hides the loading
        // state.
        viewModel.getShouldRefreshLiveData().observe(this@MeFragment) {
            hideLoading()
            if (!it) {
                ToastUtil.showResourceLong(R.string.me_sign_out_failed_tips)
            }
        }

    }


    /**
     * Called from the user info observer and from the EventBus user update.
     */
    fun refreshUserInfo(userInfo: UserInfo) {
        binding.layoutMain.setUserInfo(userInfo)
        // Whatever was held under the key is cleared before the new UserInfo is stored there.
        kvoHelper.clear("kvo_key_user")
        kvoHelper.update("kvo_key_user", userInfo)
        viewModel.updateAuthProgress()
    }

    /**
     * The layout is initialised and observers attached before getUserInfo, so its result has
     * somewhere to go.
     */
    override fun onLazyLoad() {
        binding.layoutMain.init()
        updateHeaderLayout()
        setupObservers()
        viewModel.getUserInfo()
    }


    @KvoMethodAnnotation(
        name = "kvo_avatar_auth", sourceClass = UserInfo::class
    )
    private fun onAvatarAuthUpdate(kvoEvent: KvoEvent) {
        viewModel.updateAuthProgress()
    }

    @KvoMethodAnnotation(
        name = "kvo_bank_card", sourceClass = UserInfo::class
    )
    private fun onBankCardUpdateEvent(kvoEvent: KvoEvent) {
        viewModel.updateAuthProgress()
    }

    @KvoMethodAnnotation(
        name = "kvo_bind_code", sourceClass = UserInfo::class
    )
    private fun onBindCodeEvent(kvoEvent: KvoEvent) {
        // A null value shows an empty bind code.
        binding.layoutMain.setBindCode((kvoEvent.value as String?) ?: "")
    }

    @KvoMethodAnnotation(
        name = "kvo_customer_service_unread", sourceClass = MainRedPointData::class
    )
    private fun onCustomerServiceUnreadEvent(kvoEvent: KvoEvent) {
        // A null count is treated as 0.
        binding.layoutMain.setCustomerServiceRedDot((kvoEvent.value as Int?) ?: 0)
    }


    @KvoMethodAnnotation(
        name = "kvo_phone", sourceClass = UserInfo::class
    )
    private fun onPhoneAuthUpdateEvent(kvoEvent: KvoEvent) {
        viewModel.updateAuthProgress()
    }

    @KvoMethodAnnotation(
        name = "kvo_app_upgrade", sourceClass = MainRedPointData::class
    )
    private fun onUpgradeRedDotEvent(kvoEvent: KvoEvent) {
        // A null value is treated as 0.
        binding.layoutMain.setUpgradeRedDot((kvoEvent.value as Int?) ?: 0)
    }


}
