/*
 * Shows a guide screen that lists device permission and power settings, gives each row a status
 * badge or a vendor-specific hint, and sends a tap on a row to the matching system or app settings
 * page. initArguments fills the description texts, initListener binds each row to its click
 * handler, and onResume calls refreshAllStatuses. Because of that, the badges are read again each
 * time the screen returns to the foreground, such as after the user comes back from a settings
 * page. Status checks go through helper objects and RomInfo vendor checks, and every view comes
 * from one lazily inflated binding.
 */
package com.teltador.melnolia.me.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.common.ResourceUtils
import app.common.SettingUtil
import app.config4.AppEnvironment
import app.power.AutoStartHelper
import app.power.BackgroundRunHelper
import app.power.BatteryOptimizationHelper
import app.rom.RomInfo
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.ui.showTopGradient
import app.utils.BackstageDialogAction
import app.utils.NotificationPermissionUtils
import app.viewutil.setGone
import app.viewutil.setVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.permission.PermissionCompat
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.appbase.permission.PermissionRequestDialog
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityPermissionGuideBinding
import toast.ToastUtil
import app.notification.NotificationPermissionHelper
import com.teltador.melnolia.appbase.R as AppBaseR

/**
 * 权限引导页面
 */
@Route(path = "/setting/permissionGuide")
class PermissionGuideActivity : BaseNativeActivity() {

    /**
     * Inflated on first access and then reused, so every view reference in this class points into
     * the same hierarchy that createConfig hands over as the content view.
     */
    private val binding by lazy {
        ActivityPermissionGuideBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Wraps binding.root in the status bar config and sets the page title, so the layout is shown
     * through this config rather than set directly.
     */
    override fun createConfig(): StatusBarConfig {
        val statusBarConfig = StatusBarConfig(contentView = binding.root)
        statusBarConfig.setTitleBar(
            TitleBarData(
                title = getString(R.string.setting_phone_permission_setting),
                backgroundColor = 0
            )
        )
        return statusBarConfig
    }

    override fun initListener() {
        binding.layoutFloatWindow.setOnClickListener { onFloatWindowClick(it) }
        binding.layoutLockScreen.setOnClickListener { onLockScreenClick(it) }
        binding.layoutAutoStart.setOnClickListener { onAutoStartClick(it) }
        binding.layoutBatteryOpt.setOnClickListener { onBatteryOptClick(it) }
        binding.layoutLocation.setOnClickListener { onLocationClick(it) }
        binding.layoutStartBackground.setOnClickListener { onBackgroundRunClick(it) }
        binding.layoutShowWhileLock.setOnClickListener { onShowWhileLockClick(it) }
    }

    override fun onResume() {
        super.onResume()
        refreshAllStatuses()
    }

    override fun initArguments(args: Bundle?) {
        showTopGradient(this)

        // Both descriptions are format strings that take the app name placeholder as their
        // argument.
        binding.tvFloatWindowDesc.text = ResourceUtils.formatString(
            R.string.permission_guide_float_window_desc,
            ResourceUtils.getString(AppBaseR.string.app_name_placeholder)
        )

        binding.tvBatteryOptDesc.text = ResourceUtils.formatString(
            R.string.permission_guide_battery_opt_desc,
            ResourceUtils.getString(AppBaseR.string.app_name_placeholder)
        )
    }

    /**
     * 更新所有权限状态
     */
    private fun refreshAllStatuses() {
        // Each update touches only its own row's views, so their order does not change the result.
        updateFloatWindowStatus()
        updateLockScreenStatus()
        updateAutoStartGuide()
        updateBatteryOptStatus()
        updateLocationStatus()
        updateShowWhileLockGuide()
        updateStartBackgroundGuide()
    }

    /**
     * 1. 更新：省电优化引导的状态
     */
    private fun updateBatteryOptStatus() {
        // When optimizations are ignored the badge shows the enabled label and the open colour and
        // background; otherwise it shows the go-setting string with the not-open styling. The
        // other status rows follow the same pattern.
        val isIgnoringBatteryOpt = BatteryOptimizationHelper.isIgnoringBatteryOptimizations()
        if (isIgnoringBatteryOpt) {
            binding.tvBatteryOptStatus.text = "已开启"
            binding.tvBatteryOptStatus.setTextColor(ResourceUtils.getColor(R.color.permission_guide_had_open_color))
            binding.tvBatteryOptStatus.setBackgroundResource(R.drawable.shape_permission_guide_had_open_button_bg)
        } else {
            binding.tvBatteryOptStatus.text = ResourceUtils.getString(R.string.permission_guide_go_setting)
            binding.tvBatteryOptStatus.setTextColor(ResourceUtils.getColor(R.color.permission_guide_have_not_open_color))
            binding.tvBatteryOptStatus.setBackgroundResource(R.drawable.shape_permission_guide_enable_button_bg)
        }
    }

    /**
     * 2. 更新：关联启动引导的状态
     * 作用：动态显示针对厂商的指引文字，部分机型隐藏该引导项
     */
    private fun updateAutoStartGuide() {
        // The first matching branch wins. On ROMs that match no branch nothing changes, so the row
        // keeps the visibility set in the layout.
        when {
            // OPPO 的具体引导话术
            RomInfo.isOppo() -> {
                binding.tvAutoStartGuide.setVisible()
                binding.tvAutoStartGuide.setText(R.string.permission_guide_auto_run_guide_oppo)
            }
            // 荣耀的具体引导话术
            RomInfo.isHonor() -> {
                binding.tvAutoStartGuide.setVisible()
                binding.tvAutoStartGuide.setText(R.string.permission_guide_auto_run_guide_hornor)
            }
            // 华为的具体引导话术
            RomInfo.isHuawei() -> {
                binding.tvAutoStartGuide.setVisible()
                binding.tvAutoStartGuide.setText(R.string.permission_guide_auto_run_guide_hw)
            }
            // 隐藏关联启动引导项
            RomInfo.isAutoStartUnsupported() -> {
                binding.layoutAutoStart.setGone()
            }
        }
    }

    /**
     * 3. 更新：权限申请项的状态
     */
    private fun updateLocationStatus() {
        // Uses the same argument 0 that onLocationClick passes to PermissionHelper, so the badge
        // and the tap handler look at the same permission set.
        if (PermissionHelper.hasPermissions(0)) {
            binding.tvLocationStatus.text = "已开启"
            binding.tvLocationStatus.setTextColor(
                ResourceUtils.getColor(R.color.permission_guide_had_open_color)
            )
            binding.tvLocationStatus.setBackgroundResource(R.drawable.shape_permission_guide_had_open_button_bg)
        } else {
            binding.tvLocationStatus.text = ResourceUtils.getString(R.string.permission_guide_go_setting)
            binding.tvLocationStatus.setTextColor(
                ResourceUtils.getColor(R.color.permission_guide_have_not_open_color)
            )
            binding.tvLocationStatus.setBackgroundResource(R.drawable.shape_permission_guide_enable_button_bg)
        }
    }

    /**
     * 4. 更新：锁屏/通知展示状态 (与点击事件使用同一判断)
     */
    private fun updateLockScreenStatus() {
        // Uses the same notification check as onLockScreenClick, so the badge agrees with whether
        // a tap opens settings.
        val isLockScreenOpen = NotificationPermissionUtils.areNotificationsEnabled(this)
        if (isLockScreenOpen) {
            binding.tvLockScreenStatus.text = "已开启"
            binding.tvLockScreenStatus.setTextColor(ResourceUtils.getColor(R.color.permission_guide_had_open_color))
            binding.tvLockScreenStatus.setBackgroundResource(R.drawable.shape_permission_guide_had_open_button_bg)
        } else {
            binding.tvLockScreenStatus.text = ResourceUtils.getString(R.string.permission_guide_go_setting)
            binding.tvLockScreenStatus.setTextColor(ResourceUtils.getColor(R.color.permission_guide_have_not_open_color))
            binding.tvLockScreenStatus.setBackgroundResource(R.drawable.shape_permission_guide_enable_button_bg)
        }
    }

    /**
     * 5. 更新：悬浮窗引导的按钮状态 (与点击事件使用同一判断)
     */
    private fun updateFloatWindowStatus() {
        // The badge follows the notifications-enabled check, the same one that onFloatWindowClick
        // uses to decide whether to open notification settings.
        val isNotificationEnabled = NotificationPermissionUtils.areNotificationsEnabled(this)
        if (isNotificationEnabled) {
            binding.tvFloatWindowStatus.text = "已开启"
            binding.tvFloatWindowStatus.setTextColor(ResourceUtils.getColor(R.color.permission_guide_had_open_color))
            binding.tvFloatWindowStatus.setBackgroundResource(R.drawable.shape_permission_guide_had_open_button_bg)
        } else {
            binding.tvFloatWindowStatus.text = ResourceUtils.getString(R.string.permission_guide_go_setting)
            binding.tvFloatWindowStatus.setTextColor(ResourceUtils.getColor(R.color.permission_guide_have_not_open_color))
            binding.tvFloatWindowStatus.setBackgroundResource(R.drawable.shape_permission_guide_enable_button_bg)
        }
    }

    /**
     * 更新：后台启动引导
     */
    private fun updateStartBackgroundGuide() {
        // On OPPO, Honor and Huawei the row is hidden and the method returns early, so neither the
        // MIUI text nor the status check runs.
        when {
            // OPPO 隐藏并跳过
            RomInfo.isOppo() -> {
                binding.layoutStartBackground.setGone()
                return
            }
            // 荣耀隐藏并跳过
            RomInfo.isHonor() -> {
                binding.layoutStartBackground.setGone()
                return
            }
            // 华为隐藏并跳过
            RomInfo.isHuawei() -> {
                binding.layoutStartBackground.setGone()
                return
            }
        }

        // 非上述系统则正常显示后台运行
        binding.layoutStartBackground.setVisible()

        // MIUI 动态文案修改
        if (RomInfo.isMiui()) {
            // The MIUI hint is only ever made visible here; on other ROMs it keeps its layout
            // visibility.
            binding.tvStartBackgroundGuide.setVisible()
            binding.tvStartBackgroundGuide.setText(
                ResourceUtils.formatString(
                    R.string.permission_guide_start_background_guide_miui,
                    ResourceUtils.getString(AppBaseR.string.app_name_placeholder)
                )
            )
        }

        // This check is reached only on ROMs not hidden above. The result is also logged to help
        // trace badge state.
        val isOpen = BackgroundRunHelper.isBackgroundStartAllowed(this)
        FMLog.debug("PermissionGuideActivity", "initStartBackground $isOpen")

        if (isOpen) {
            binding.tvStartBackgroundStatus.text = "已开启"
            binding.tvStartBackgroundStatus.setTextColor(ResourceUtils.getColor(R.color.permission_guide_had_open_color))
            binding.tvStartBackgroundStatus.setBackgroundResource(R.drawable.shape_permission_guide_had_open_button_bg)
        } else {
            binding.tvStartBackgroundStatus.text = ResourceUtils.getString(R.string.permission_guide_go_setting)
            binding.tvStartBackgroundStatus.setTextColor(ResourceUtils.getColor(R.color.permission_guide_have_not_open_color))
            binding.tvStartBackgroundStatus.setBackgroundResource(R.drawable.shape_permission_guide_enable_button_bg)
        }
    }

    /**
     * 更新：锁屏显示引导
     */
    private fun updateShowWhileLockGuide() {
        // The row is made visible first, so vivo, MIUI and unmatched ROMs show it, while OPPO,
        // Honor and Huawei hide it again below. Since vivo is tested first, a device matching vivo
        // and a later check gets the vivo text.
        binding.layoutShowWhileLock.setVisible()

        when {
            RomInfo.isVivo() -> {
                binding.tvShowWhileLockGuide.setVisible()
                binding.tvShowWhileLockGuide.text = ResourceUtils.formatString(
                    R.string.permission_guide_show_while_lock_guide_vivo,
                    ResourceUtils.getString(AppBaseR.string.app_name_placeholder)
                )
            }
            RomInfo.isOppo() -> {
                binding.layoutShowWhileLock.setGone()
            }
            RomInfo.isHonor() -> {
                binding.layoutShowWhileLock.setGone()
            }
            RomInfo.isHuawei() -> {
                binding.layoutShowWhileLock.setGone()
            }
            RomInfo.isMiui() -> {
                binding.tvShowWhileLockGuide.setVisible()
                binding.tvShowWhileLockGuide.text = ResourceUtils.formatString(
                    R.string.permission_guide_show_while_lock_guide_miui,
                    ResourceUtils.getString(AppBaseR.string.app_name_placeholder)
                )
            }
        }
    }

    /**
     * 点击事件：申请权限，被禁止时弹出申请弹窗，被拒绝时弹出提示
     */
    fun onLocationClick(view: View) {
        // The combined status for the permission set picks the action. "forbid" opens the request
        // dialog and shows the reject tips toast if the result is false. "reject" opens the
        // warning dialog using the title and message of the same request data. Any other status
        // does nothing on tap.
        val status = PermissionCompat.getCombinedStatus(
            this,
            PermissionHelper.getPermissionsFor(0)
        )
        when (status) {
            "forbid" -> {
                PermissionRequestDialog.show(
                    supportFragmentManager,
                    PermissionHelper.getRequestData(0)
                ) { result ->
                    if (!result) {
                        ToastUtil.showResourceLong(
                            PermissionHelper.getRejectTipsRes(0)
                        )
                    }
                }
            }
            "reject" -> {
                val wardData = PermissionHelper.getRequestData(0)
                PermissionHelper.showPermissionWarnDialog(
                    this,
                    wardData.titleRes,
                    wardData.messageRes
                )
            }
        }
    }

    /**
     * 点击事件：开启/关闭省电优化
     */
    fun onBatteryOptClick(view: View) {
        // Example: ignoring=true and isInBackground=false returns here. ignoring=true with
        // isInBackground=true, or ignoring=false, asks the system again. If that request reports
        // failure, the app settings page opens instead.
        val isBatteryOptIgnored = BatteryOptimizationHelper.isIgnoringBatteryOptimizations()
        if (isBatteryOptIgnored && !AppEnvironment.isInBackground) {
            return
        }
        val success = BatteryOptimizationHelper.requestIgnoreBatteryOptimizations(this)
        if (!success) {
            SettingUtil.openAppSettings(this)
        }
    }

    /**
     * 点击事件：关联启动
     */
    fun onAutoStartClick(view: View) {
        // Only MIUI and vivo get the vendor auto-start page; every other ROM opens general system
        // settings.
        if (RomInfo.isMiui() || RomInfo.isVivo()) {
            AutoStartHelper.openAutoStartSettings(this)
        } else {
            SettingUtil.openSystemSettings(this)
        }
    }

    /**
     * 点击事件：开启/关闭锁屏通知
     */
    fun onLockScreenClick(view: View) {
        val hasLockScreen = NotificationPermissionUtils.areNotificationsEnabled(this)
        // Settings open when notifications are off, or when isInBackground is true even though
        // they are on. Otherwise the tap does nothing.
        if (!hasLockScreen || AppEnvironment.isInBackground) {
            NotificationPermissionHelper.openSettings(this)
        }
    }

    /**
     * 点击事件：开启/关闭显示通知
     */
    fun onFloatWindowClick(view: View) {
        val hasFloatNotification =
            NotificationPermissionUtils.areNotificationsEnabled(
                this
            )
        // Same gating as onLockScreenClick, but this one opens settings through
        // NotificationPermissionUtils instead of NotificationPermissionHelper.
        if (!hasFloatNotification || AppEnvironment.isInBackground) {
            NotificationPermissionUtils.openNotificationSettings(this)
        }
    }

    /**
     * 点击事件：后台运行
     */
    fun onBackgroundRunClick(view: View) {
        val isOpen = BackgroundRunHelper.isBackgroundStartAllowed(this)
        // Only vivo (backstage dialog) and MIUI (app settings) react. On other ROMs the tap does
        // nothing even when background start is off. vivo is tested first.
        if (!isOpen || AppEnvironment.isInBackground) {
            when {
                RomInfo.isVivo() -> {
                    BackstageDialogAction().show(this)
                }
                RomInfo.isMiui() -> {
                    SettingUtil.openAppSettings(this)
                }
            }
        }
    }

    /**
     * On vivo this opens notification settings; every other ROM opens the app settings page.
     */
    fun onShowWhileLockClick(view: View) {
        if (RomInfo.isVivo()) {
            NotificationPermissionHelper.openSettings(this)
        } else {
            SettingUtil.openAppSettings(this)
        }
    }

    companion object
}
