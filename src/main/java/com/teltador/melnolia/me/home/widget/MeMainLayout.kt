/*
 * Builds the personal-center page from profile, banner, check-in, property and settings sections,
 * and passes the host's data and refresh calls to the matching child. The init block only sets
 * orientation and bottom padding. The host must call init() afterwards, which sizes the profile
 * and banner and links child callbacks to mListener. mListener can be set before or after init(),
 * because the handlers read it when a click happens.
 */
package com.teltador.melnolia.me.home.widget

import app.account2.AccountModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.banner.BannerEntity
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.repositories.checkin.UserCheckInHistoryResp
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteActInfoResp
import com.teltador.melnolia.me.databinding.MeMainLayoutBinding
import app.display.ScreenUtil
import app.display.dp
import listener.MeMainListener

class MeMainLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = MeMainLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read at click time by the handlers set up in bindListeners; while it is null, forwarded
     * clicks are dropped.
     */
    var mListener: MeMainListener? = null

    fun updateSettingValue(value: Pair<String, Int>) {
        binding.layoutSetting.updateSettingValue(value.first, value.second)
    }

    init {
        orientation = VERTICAL
        this.setPadding(0, 0, 0, 20.dp)
    }

    private fun applyLayoutSizes() {
        val lp = binding.layoutProfile.layoutParams as LayoutParams
        // The top margin pushes the profile section below the status bar.
        lp.topMargin = ScreenUtil.getStatusBarHeight(context)
        // banner - 屏宽 - 24
        val bannerHeight = (ScreenUtil.screenWidth() - 24.dp) * 80 / 336
        binding.layoutBanner.layoutParams.height = bannerHeight
    }

    private fun bindListeners() {
        binding.layoutSetting.mListener = object : MeHomeSettingLayout.SettingClickListener {
            override fun onClick() {
                mListener?.onSettingClick()
            }
        }
        // Only the check-in button reaches the host here; a click on the card itself opens the
        // history inside MeCheckInLayout.
        binding.layoutCheckIn.setCheckInListener {
            mListener?.onCheckInClick()
        }
    }

    /**
     * This is separate from the init block, so sizing and callback links exist only after the host
     * calls it.
     */
    fun init() {
        applyLayoutSizes()
        bindListeners()
    }

    fun setInviteActInfoResp(resp: GetInviteActInfoResp) {
        binding.layoutSetting.setInviteActInfoResp(resp)
    }

    fun setCheckInHistory(resp: UserCheckInHistoryResp) {
        binding.layoutCheckIn.setCheckInHistory(resp)
    }

    fun setUpgradeRedDot(number: Int) {
        // The count becomes a boolean here, while the customer-service method passes the raw count
        // down and lets the child compare it.
        binding.layoutSetting.setShowSettingRedDot(number > 0)
    }

    fun setCustomerServiceRedDot(number: Int) {
        binding.layoutSetting.setCustomerServiceRedDot(number)
    }

    fun setInfoEditReward(open: Boolean) {
        binding.layoutProfile.setInfoEditReward(open)
    }

    fun setUserInfo(user: UserInfo) {
        binding.layoutProfile.setUserInfo(user)
        // The level goes to the settings section as well as the profile.
        binding.layoutSetting.setUserLevel(user.level)
    }

    fun refreshUserLevel() {
        // With no cached user, the settings level stays unchanged.
        val userInfo = AccountModel.getUserInfo()
        if (userInfo != null) {
            binding.layoutSetting.setUserLevel(userInfo.level)
        }
    }

    fun refreshBanner() {
        binding.layoutBanner.startAutoLoop()
    }

    /**
     * Unlike refreshBanner, this also refreshes the settings flag and the property section's cash
     * data.
     */
    fun refreshData() {
        binding.layoutSetting.checkFeatureFlag()
        binding.layoutBanner.startAutoLoop()
        binding.layoutProperty.refreshCashData()
    }

    fun setBindCode(code: String) {
        binding.layoutSetting.setBindCode(code)
    }

    fun setBannerList(list: List<BannerEntity>) {
        binding.layoutBanner.setBannerList(list)
    }
}
