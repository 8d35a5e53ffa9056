/*
 * Shows a settings screen whose title and button text depend on whether WelvoMexManager holds a
 * password, and whose button opens WelvoMexInputActivity to set or clear it. While a password
 * exists, the back arrow is hidden and interceptBack reports true. The activity is registered on
 * the default EventBus from onCreate to onDestroy, and it finishes itself on any BooleanFlagEvent.
 */
package com.teltador.melnolia.me.accountsecurity.welvomex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.me.databinding.WelvoMexSettingActivityBinding
import app.event.BooleanFlagEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.welvomex.WelvoMexManager
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import app.ui.showTopGradient

@Route(path = "/setting/welvoMexSetting")
class WelvoMexActivity : BaseNativeActivity() {

    /**
     * The binding is inflated lazily with no parent. Its first use is in createConfig, which hands
     * the root view to StatusBarConfig.
     */
    private val vb: WelvoMexSettingActivityBinding by lazy {
        WelvoMexSettingActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private fun openInputPage(v: View) {
        startActivity(Intent(this, WelvoMexInputActivity::class.java))
    }

    /**
     * The title is picked once, when the config is built. This code only closes the screen on a
     * state change and never retitles it.
     */
    override fun createConfig(): StatusBarConfig {
        val titleStr = if (WelvoMexManager.hasPassword()) {
            "青少年模式已开启"
        } else {
            "青少年模式未开启"
        }
        return StatusBarConfig(contentView = vb.root).apply {
            titleBarData = TitleBarData(titleStr, backgroundColor = 0)
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        showTopGradient()
        vb.btnWelvoMex.setOnClickListener(this::openInputPage)
        // The back arrow is hidden under the same hasPassword() check that interceptBack returns.
        getCommonActionBar()?.setBackVisible(!WelvoMexManager.hasPassword())
        if (WelvoMexManager.hasPassword()) {
            vb.btnWelvoMex.text = "关闭青少年模式"
        } else {
            vb.btnWelvoMex.text = "开启青少年模式"
        }
    }

    override fun interceptBack(fromBackPress: Boolean): Boolean {
        return WelvoMexManager.hasPassword()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister call in onDestroy. Without that call, the
        // destroyed activity would stay subscribed on the bus.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every BooleanFlagEvent finishes the screen, whatever flag it carries. Delivery happens on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWelvoMexStatusChangeEvent(event: BooleanFlagEvent) {
        finish()
    }
}
