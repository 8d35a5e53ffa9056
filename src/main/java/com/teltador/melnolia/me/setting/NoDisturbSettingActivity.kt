/*
 * Screen for do-not-disturb and related switches, reachable through its route path. Server-backed
 * switches send the inverse of the switch view's current state, either to updateSetting or, for
 * the fast call pair switch, to setFastCallPairStatus. Each of these clicks shows loading, and the
 * matching observer hides it. Local sound, ring and vibrate switches go through small setters that
 * write NotifySettings and the view together. initViews starts both server fetches and seeds the
 * local switches. Each config list that arrives refreshes the message-notify switch and posts
 * NoDisturbConfigEvent on the EventBus default instance.
 */
package com.teltador.melnolia.me.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import org.greenrobot.eventbus.EventBus as EventHub
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityNoDisturbSettingBinding
import app.config2.NotifySettings
import app.event.NoDisturbConfigEvent
import util.ext.showToast
import toast.ToastUtil
import app.ui.showHttpError
import app.ui.showTopGradient
import app.viewutil.setVisible

@Route(path = "/setting/settingNoDisturb")
class NoDisturbSettingActivity : BaseNativeActivity() {

    private val binding by lazy {
        ActivityNoDisturbSettingBinding.inflate(
            LayoutInflater.from(this), null, false
        )
    }

    override fun createConfig(): StatusBarConfig = StatusBarConfig(rootView = binding.root)
        .apply {
            titleBarData =
                TitleBarData(
                    title = this@NoDisturbSettingActivity.getString(R.string.setting_no_disturb_setting),
                    backgroundColor = 0
                )
        }

    private val viewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    /**
     * Server-backed toggles read the switch view's mCurrStatus and request its inverse. The view
     * is redrawn only when a result comes back through an observer, and of these keys
     * applyConfigList redraws only NEW_MESSAGE_NOTIFY.
     */
    private fun onMessageNotifyClick(v: View) {
        showLoading()
        viewModel.updateSetting("NEW_MESSAGE_NOTIFY", !binding.layoutMessageNotify.mCurrStatus)
    }

    private fun onNoDisturbSwitchClick(v: View) {
        showLoading()
        viewModel.setFastCallPairStatus(!binding.layoutFastCallPair.mCurrStatus)
    }

    private fun onSysGreetClick(v: View) {
        showLoading()
        viewModel.updateSetting("SYS_GREET", !binding.layoutSysGreet.mCurrStatus)
    }

    private fun onStrangerMessageClick(v: View) {
        showLoading()
        viewModel.updateSetting("STRANGER_MESSAGE", !binding.layoutStrangerMessage.mCurrStatus)
    }

    private fun onCallInviteClick(v: View) {
        showLoading()
        viewModel.updateSetting("CALL_INVITE", !binding.layoutCallInvite.mCurrStatus)
    }

    private fun onAcceptVideoMatchClick(v: View) {
        showLoading()
        viewModel.updateSetting("ACCEPT_VIDEO_MATCH", !binding.layoutAcceptVideoMatch.mCurrStatus)
    }

    private fun onNoDisturbToggleClick(v: View) {
        showLoading()
        viewModel.setFastCallPairStatus(!binding.layoutFastCallPair.mCurrStatus)
    }

    /**
     * Flips the message sound setting, shown in layoutMessageSound, through setNightMode, which
     * writes NotifySettings and the view together.
     */
    private fun onNightModeSwitchClick(v: View) {
        setNightMode(!binding.layoutMessageSound.mCurrStatus)

    }

    private fun onSilentSwitchClick(v: View) {
        setSilentStatus(!binding.layoutCallRing.mCurrStatus)
    }

    private fun onVibrateSwitchClick(v: View) {
        setVibrateStatus(!binding.layoutVibrate.mCurrStatus)
    }


    private fun setSilentStatus(on: Boolean) {
        NotifySettings.setCallRingEnabled(on)
        binding.layoutCallRing.setStatus(on)
    }

    private fun setVibrateStatus(on: Boolean) {
        NotifySettings.setCallVibrateEnabled(on)
        binding.layoutVibrate.setStatus(on)
    }

    private fun applyConfigList(list: List<UserConfigInfo>?) {
        FMLog.debug("NoDisturbSettingActivity", "setConfigList=$list")
        list?.forEach {
            // Only the new-message switch is filled from the server config
            val switchLayout = when (it.key) {
                "NEW_MESSAGE_NOTIFY" -> binding.layoutMessageNotify
                else -> null
            }
            // A matched layout is made visible and takes its label, subtitle and on state from the
            // server entry; unmatched keys and a null list leave every view untouched.
            switchLayout?.setVisible()
            switchLayout?.setLabelText(it.configName)
            switchLayout?.setSubtitle(it.desc)
            switchLayout?.setStatus(it.on())
        }
    }

    private fun setNightMode(on: Boolean) {
        NotifySettings.setMessageSoundEnabled(on)
        binding.layoutMessageSound.setStatus(on)
    }

    override fun initListener() {
        binding.layoutMessageNotify.setOnClickListener { onMessageNotifyClick(it) }
        binding.layoutSysGreet.setOnClickListener { onSysGreetClick(it) }
        binding.layoutStrangerMessage.setOnClickListener { onStrangerMessageClick(it) }
        binding.layoutCallInvite.setOnClickListener { onCallInviteClick(it) }
        binding.layoutAcceptVideoMatch.setOnClickListener { onAcceptVideoMatchClick(it) }
        binding.layoutFastCallPair.setOnClickListener { onNoDisturbToggleClick(it) }
        binding.layoutMessageSound.setOnClickListener { onNightModeSwitchClick(it) }
        binding.layoutCallRing.setOnClickListener { onSilentSwitchClick(it) }
        binding.layoutVibrate.setOnClickListener { onVibrateSwitchClick(it) }

        // This replaces the listener set on layoutFastCallPair a few lines above. Both handlers
        // send the same setFastCallPairStatus request with the inverse of the switch state.
        binding.layoutFastCallPair.setOnClickListener { onNoDisturbSwitchClick(it) }


        viewModel.fastCallPairInfoResult.observe(this, Observer {
            hideLoading()
            when (it) {
                is ApiResult.ApiSuccess -> {
                    // The switch is on only when status equals 1; a null inner data or any other
                    // number gives off. For example, status 0 sets the switch off.
                    val status = it.data.data?.status == 1
                    binding.layoutFastCallPair.setStatus(status)
                }
                is ApiResult.ApiError -> {
                    it.error.message.showToast()
                }
            }

        })

        viewModel.fastCallStatusResult.observe(this, Observer {
            hideLoading()
            // The toggled status is read from the result's value before the branch. It is then
            // used both to set the switch and to choose between the enabled and the stopped toast.
            val status = it.value as Boolean
            when (it) {
                is ApiResult.ApiSuccess -> {
                    binding.layoutFastCallPair.setStatus(status)
                    if (status) {
                        ToastUtil.showMessage("已开启接收视频速配弹窗")
                    } else {
                        ToastUtil.showMessage("已停止接收视频速配弹窗")
                    }
                }
                is ApiResult.ApiError -> {
                    it.error.message.showToast()
                }
            }
        })


        viewModel.errorMessage.observe(this, Observer {
            // Error messages from the view model also call hideLoading, so loading shown by a
            // click ends here as well.
            hideLoading()
            this@NoDisturbSettingActivity.showHttpError(it)
        })

        val getUserConfigList = viewModel.userConfigList
        getUserConfigList.observe(this, Observer {
            hideLoading()
            applyConfigList(it)
            // The event is posted after each emission of the config list, not only the first, so
            // listeners elsewhere are told about every refresh.
            EventHub.getDefault().post(NoDisturbConfigEvent())
        })

    }

    override fun initViews() {
        // Loading is shown once, yet the config observer and the pair-info observer each call
        // hideLoading when their result arrives, so whichever returns first hides it.
        showLoading()
        viewModel.fetchUserConfig(true)
        viewModel.getFastCallPairInfo()
        // Local switches are seeded through their setters, which write the value just read from
        // NotifySettings back unchanged while updating the view.
        setNightMode(NotifySettings.isMessageSoundEnabled())

        setSilentStatus(NotifySettings.isCallRingEnabled())
        setVibrateStatus(NotifySettings.isCallVibrateEnabled())
    }

    override fun initArguments(bundle: Bundle?) {
        // The bundle is not read; this step only calls showTopGradient.
        showTopGradient()
    }

    companion object
}
