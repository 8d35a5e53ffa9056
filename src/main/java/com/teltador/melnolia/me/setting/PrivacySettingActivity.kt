/*
 * Displays privacy switches built from the user config list in SettingViewModel and sends each
 * toggle back through updateSetting. initViews shows loading and fetches the config. The
 * userConfigList observer hides loading and applies each entry to its row by key. Each switch
 * handler shows loading and requests the new value. Turning personalized recommendation off first
 * needs confirmation in a dialog, and personalizedEnabled caches that entry's last value from the
 * list.
 */
package com.teltador.melnolia.me.setting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.ui.showDialog
import app.ui.showTopGradient
import app.viewutil.setVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.widget.LabelSwitchLayout
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityPrivacySettingBinding

@Route(path = "/setting/privacySetting")
class PrivacySettingActivity : BaseNativeActivity() {

    companion object

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[SettingViewModel::class.java]
    }

    private val binding: ActivityPrivacySettingBinding by lazy {
        ActivityPrivacySettingBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Stays true until a PERSONALIZED_RECOMMEND entry arrives, so a tap before the list loads
     * opens the disable dialog.
     */
    private var personalizedEnabled = true

    override fun createConfig(): StatusBarConfig {
        val statusBarConfig = StatusBarConfig(contentView = binding.root)
        statusBarConfig.setTitleBar(
            TitleBarData(
                title = getString(R.string.setting_privacy_setting),
                backgroundColor = 0
            )
        )
        return statusBarConfig
    }

    override fun initViews() {
        showLoading()
        viewModel.fetchUserConfig(toast = true)
    }

    override fun initListener() {
        // In this class hideLoading is called only here, so the loading shown by initViews or any
        // switch handler stays until the list is emitted.
        viewModel.userConfigList.observe(this, Observer {
            hideLoading()
            updateConfigList(it)
        })

        binding.layoutPersonalizedRecommend.setSwitchClickListener {
            onPersonalizedClick(it)
        }
        binding.layoutLocation.setSwitchClickListener { view ->
            onLocationSwitchClick(view)
        }
        binding.layoutHideUserLevel.setSwitchClickListener { view ->
            onHideUserLevelClick(view)
        }
        binding.layoutHideBusyCall.setSwitchClickListener { view ->
            onHideBusyCallClick(view)
        }
        binding.layoutFriendsOnlineNotify.setSwitchClickListener { view ->
            onOnlineNotifyClick(view)
        }
    }

    override fun initArguments(args: Bundle?) {
        showTopGradient(this)
    }

    /**
     * A null list changes nothing. Rows whose key is missing from the list keep whatever state
     * they had before.
     */
    private fun updateConfigList(configList: List<UserConfigInfo>?) {
        FMLog.debug("PrivacySettingActivity", "setConfigList=$configList")
        configList?.forEach { configInfo ->
            var switchItem: LabelSwitchLayout? = null
            // Unknown keys leave switchItem null, so their rows are not shown or set from the
            // list.
            if (configInfo.key == "PERSONALIZED_RECOMMEND") {
                // Only the personalized entry caches its value, because its click handler needs to
                // know the current state to choose between the dialog and a direct update.
                personalizedEnabled = configInfo.on()
                switchItem = binding.layoutPersonalizedRecommend
            } else if (configInfo.key == "LOCATION_PERMISSION") {
                switchItem = binding.layoutLocation
            } else if (configInfo.key == "HIDE_USER_LEVEL") {
                switchItem = binding.layoutHideUserLevel
            } else if (configInfo.key == "HIDE_BUSY_CALL") {
                switchItem = binding.layoutHideBusyCall
            } else if (configInfo.key == "ONLINE_NOTIFY") {
                switchItem = binding.layoutFriendsOnlineNotify
            }

            switchItem?.setVisible()
            switchItem?.setLabelText(configInfo.configName)
            switchItem?.setSubtitle(configInfo.desc)
            // The switch state is taken from the server entry, so after a toggle the row reflects
            // the new value only once a list carrying it is applied.
            switchItem?.setStatus(configInfo.on())
        }
    }

    private fun onPersonalizedClick(view: View) {
        // Example: with personalizedEnabled=true the tap opens the confirmation dialog; with false
        // it sends true directly without asking.
        if (personalizedEnabled) {
            showDisablePersonalizedDialog()
        } else {
            setPersonalizedRecommend(!personalizedEnabled)
        }
    }

    private fun showDisablePersonalizedDialog() {
        val titleText = getString(R.string.setting_personalized_disable_dialog_title)
        val messageText = getString(R.string.setting_personalized_disable_dialog_message)
        val positiveText = getString(R.string.setting_personalized_disable_dialog_positive_btn)
        val negativeText = getString(R.string.setting_personalized_disable_dialog_negative_btn)
        val config = CommonDialogConfig(
            title = titleText,
            message = messageText,
            positiveButton = positiveText,
            negativeButton = negativeText
        )
        val clickListener = object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: Dialog) {
                dialog.dismiss()
                // Negates the cached value read at tap time. Since the dialog opens only while it
                // is true, this normally sends false.
                setPersonalizedRecommend(!personalizedEnabled)
            }
        }
        val dialog = CommonDialog(
            context = this,
            dialogConfig = config,
            listener = clickListener,
            name = "SettingPersonalizedRecommendDialog"
        )
        dialog.show()
    }

    private fun onLocationSwitchClick(view: View) {
        showLoading()
        // Sends the inverse of the switch's current status. The switch itself is not flipped here,
        // so its shown state changes only through updateConfigList.
        viewModel.updateSetting(
            key = "LOCATION_PERMISSION",
            sc = !binding.layoutLocation.mCurrStatus
        )
    }

    /**
     * Same pattern: it requests the inverse of the row's current status under the HIDE_USER_LEVEL
     * key.
     */
    private fun onHideUserLevelClick(view: View) {
        showLoading()
        viewModel.updateSetting(
            key = "HIDE_USER_LEVEL",
            sc = !binding.layoutHideUserLevel.mCurrStatus
        )
    }

    /**
     * Requests the inverse of the busy-call switch's current status under HIDE_BUSY_CALL.
     */
    private fun onHideBusyCallClick(view: View) {
        showLoading()
        viewModel.updateSetting(
            key = "HIDE_BUSY_CALL",
            sc = !binding.layoutHideBusyCall.mCurrStatus
        )
    }

    /**
     * Requests the inverse of the online-notify switch's current status under ONLINE_NOTIFY.
     */
    private fun onOnlineNotifyClick(view: View) {
        showLoading()
        viewModel.updateSetting(
            key = "ONLINE_NOTIFY",
            sc = !binding.layoutFriendsOnlineNotify.mCurrStatus
        )
    }

    /**
     * Unlike the other handlers, this one takes the target value from its caller instead of
     * reading the switch, and personalizedEnabled is not updated here.
     */
    private fun setPersonalizedRecommend(enabled: Boolean) {
        showLoading()
        viewModel.updateSetting(
            key = "PERSONALIZED_RECOMMEND",
            sc = enabled
        )
    }
}
