/*
 * Shows notification toggles in two groups. New-message and new-call switches are server-backed: a
 * click shows loading and asks SettingViewModel to store the inverse of the last server value. The
 * switch is redrawn only when userConfigList emits and applyConfigList copies each matching key
 * into both the cached field and the view. Message sound, call ring and vibrate switches are
 * local: each click flips the value in NotifySettings and in the view at once, and initViews seeds
 * them from NotifySettings.
 */
package com.teltador.melnolia.me.setting

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.user.pojo.UserConfigInfo
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.ActivityMessageNotifySettingBinding
import app.config2.NotifySettings
import app.statistics.StatisticsUtil

class MessageNotifySettingActivity : BaseNativeActivity() {

    /**
     * Last value received from the server for NEW_MESSAGE_NOTIFY. It starts true until
     * applyConfigList overwrites it, and a click sends its inverse, so before the first fetch
     * arrives a click requests false.
     */
    private var newMessageNotify: Boolean = true
    private var newCallNotify: Boolean = true
    private val binding by lazy {
        ActivityMessageNotifySettingBinding.inflate(
            LayoutInflater.from(this), null, false
        )
    }
    override fun createConfig(): StatusBarConfig = StatusBarConfig(rootView = binding.root)
        .apply {
            titleBarData = TitleBarData(title = this@MessageNotifySettingActivity.getString(R.string.message_notify_setting_title))
            // 0xFFF4F4F4 is too large for Int, so the literal is a Long; toInt keeps the low 32
            // bits, giving an opaque ARGB gray with alpha 0xFF.
            backgroundColor=0xFFF4F4F4.toInt()
        }

    private val viewModel by lazy {
        ViewModelProvider(this).get(SettingViewModel::class.java)
    }


    override fun initListener() {
        binding.layoutMessageNotify.setSwitchClickListener { onNewMessageSwitchClick(it) }
        binding.layoutCallNotify.setSwitchClickListener { onNewCallSwitchClick(it) }
        binding.layoutMessageSound.setSwitchClickListener { onShakeSwitchClick(it) }
        binding.layoutCallRing.setSwitchClickListener { onSoundSwitchClick(it) }
        binding.layoutVibrate.setSwitchClickListener { onVibrateSwitchClick(it) }

        val getUserConfigList = viewModel.userConfigList
        // hideLoading here ends the loading shown by the server-backed click handlers; it also
        // runs for the first result of the fetch started in initViews, which shows no loading
        // itself.
        getUserConfigList.observe(this, Observer {
            hideLoading()
            applyConfigList(it)
        })

    }

    override fun initViews() {
        viewModel.fetchUserConfig()


        binding.layoutCallRing.setStatus(NotifySettings.isCallRingEnabled())
        binding.layoutVibrate.setStatus(NotifySettings.isCallVibrateEnabled())
        binding.layoutMessageSound.setStatus(NotifySettings.isMessageSoundEnabled())
    }

    private fun onNewMessageSwitchClick(v: View) {
        showLoading()
        StatisticsUtil.postEvent("MeMsgRemindSwitchBtnClick")
        // The switch view is not changed here; it follows only when userConfigList delivers a
        // value and applyConfigList sets it.
        viewModel.updateSetting("NEW_MESSAGE_NOTIFY", !newMessageNotify)
    }

    private fun onNewCallSwitchClick(v: View) {
        showLoading()
        viewModel.updateSetting("NEW_CALL_NOTIFY", !newCallNotify)
    }

    private fun onShakeSwitchClick(v: View) {
        // Reads the stored value rather than the view, then writes the flipped value to both, so
        // view and NotifySettings stay equal after each click.
        val value = !NotifySettings.isMessageSoundEnabled()
        binding.layoutMessageSound.setStatus(value)
        NotifySettings.setMessageSoundEnabled(value)
    }

    private fun onSoundSwitchClick(v: View) {
        val value = !NotifySettings.isCallRingEnabled()
        binding.layoutCallRing.setStatus(value)
        NotifySettings.setCallRingEnabled(value)
    }

    private fun onVibrateSwitchClick(v: View) {
        val v = !NotifySettings.isCallVibrateEnabled()
        binding.layoutVibrate.setStatus(v)
        NotifySettings.setCallVibrateEnabled(v)
    }


    private fun applyConfigList(list: List<UserConfigInfo>?) {
        FMLog.debug("SettingActivity", "setConfigList=$list")
        // A null list changes nothing; keys other than the two handled here are skipped, and if a
        // key repeats, the last entry wins.
        list?.forEach {
            when (it.key) {
                "NEW_MESSAGE_NOTIFY" -> {
                    newMessageNotify = it.on()
                    binding.layoutMessageNotify.setStatus(newMessageNotify)
                }
                "NEW_CALL_NOTIFY" -> {
                    newCallNotify = it.on()
                    binding.layoutCallNotify.setStatus(newCallNotify)
                }
            }
        }
    }

    companion object
}
