/*
 * Builds the settings menu of the personal-center page. It hides or shows the dev and admin
 * entries, shows the current HTTP environment name on the dev row, and maps each row click to a
 * destination. Destinations are an AppRouter path, a direct activity start, or the
 * customer-service call on a service looked up through Axis. Several clicks post a named
 * StatisticsUtil event before navigating. The upgrade row does not navigate; it only forwards to
 * mListener so the host decides what happens. Two setters turn the red markers on the upgrade and
 * customer-service rows on or off.
 */
package com.teltador.melnolia.me.home.widget

import app.account2.AccountModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.repositories.invite.pojo.GetInviteActInfoResp
import com.teltador.melnolia.dev.DevActivity
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.admin.home.AdminHomeActivity
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.me.databinding.MeHomeSettingLayoutBinding
import com.teltador.melnolia.me.helpercenter.HelpCenterActivity
import com.teltador.melnolia.me.invitationcode.InvitationCodeActivity
import com.teltador.melnolia.me.setting.SettingActivity
import app.config4.AppEnvironment
import app.http.HttpConfig
import app.user.menu.UserMenuConfigManager
import app.router2.AppRouter
import app.statistics.StatisticsUtil
import util.ext.isNotBlank
import toast.ToastUtil
import app.viewutil.setVisibleIf

/**
 * 个人中心 - setting
 */
class MeHomeSettingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = MeHomeSettingLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The owner sets this; MeMainLayout assigns it in its init(). While it is null, a click on the
     * upgrade row does nothing.
     */
    var mListener: SettingClickListener? = null

    init {
        orientation = VERTICAL
        // The dev and admin entries are shown only while AppEnvironment.isInBackground is true.
        binding.layoutDev.setVisibleIf(AppEnvironment.isInBackground)
        binding.adminItem.setVisibleIf(AppEnvironment.isInBackground)
        binding.devItem.setValueText(HttpConfig.getEnvName())
        // Listeners are attached after the visibility and value setup; hidden rows still get their
        // handlers.
        bindClickListeners()

    }

    private fun bindClickListeners() {
        // Several handlers cast context to Activity, so this view must be inflated with an
        // Activity context or the click throws ClassCastException.
        binding.devItem.setOnClickListener { DevActivity.checkActivity(context as Activity) }
        binding.adminItem.setOnClickListener {
            context.startActivity(Intent(context, AdminHomeActivity::class.java))
        }
        binding.welfareCenterLayout.setOnClickListener { AppRouter.routeUrl("/setting/welfareCenter") }
        binding.bindInviteCodeItem.setOnClickListener {
            val userInfo = AccountModel.getUserInfo()
            // Once a bind code exists, the click shows a toast and returns before
            // InvitationCodeActivity starts, so a code cannot be entered a second time.
            if (userInfo?.bindCode.isNotBlank()) {
                ToastUtil.showResourceLong(R.string.avatar_invitation_fill_code_no_modify)
                return@setOnClickListener
            }
            InvitationCodeActivity.start(context as Activity)
        }
        binding.inviteInfoLayout.setOnClickListener { AppRouter.routeUrl("/setting/inviteInfo") }
        binding.authCenterItem.setOnClickListener {
            // Tracked rows post their event first, then navigate, so each click is counted under a
            // fixed event name.
            StatisticsUtil.postEvent("MeAuthCenterClick")
            AppRouter.routeUrl("/setting/authCenter")
        }
        binding.userLevelItem.setOnClickListener {
            StatisticsUtil.postEvent("MeUserLevelClick")
            AppRouter.routeUrl("/user/level")
        }
        binding.customerServiceItem.setOnClickListener {
            StatisticsUtil.postEvent("MeCustomerServiceClick")
            // The service lookup may give null; the safe call then turns the click into a no-op.
            val service = Axis.getService(IMeApiService::class.java)
            service?.toCustomerService(context as Activity)
        }
        binding.helpAndFeedbackItem.setOnClickListener {
            StatisticsUtil.postEvent("MeHelpCenterClick")
            HelpCenterActivity.start(context as Activity)
        }
        binding.appUpgradeItem.setOnClickListener {
            // The upgrade row only forwards to the owner's listener, which MeMainLayout turns into
            // onSettingClick.
            mListener?.onClick()
        }
        binding.settingItem.setOnClickListener {
            StatisticsUtil.postEvent("MeSettingClick")
            SettingActivity.start(context as Activity)
        }
    }

    fun checkFeatureFlag() {
        UserMenuConfigManager.isMenuShown(12)
    }

    fun setBindCode(code: String) {
    }

    fun setUserLevel(level: Int) {
    }


    fun setInviteActInfoResp(resp: GetInviteActInfoResp) {
    }

    fun updateSettingValue(valueText: String, redNumber: Int) {

    }

    fun setShowSettingRedDot(visible: Boolean) {
        // The marker is drawn on the upgrade row, the same row whose click goes to mListener.
        binding.appUpgradeItem.setLeftRedPointVisible(visible)
    }

    fun setCustomerServiceRedDot(number: Int) {
        // Any positive count shows the marker; zero or a negative count hides it.
        binding.customerServiceItem.setLeftRedPointVisible(number > 0)
    }

    interface SettingClickListener {
        fun onClick()
    }

    companion object
}
