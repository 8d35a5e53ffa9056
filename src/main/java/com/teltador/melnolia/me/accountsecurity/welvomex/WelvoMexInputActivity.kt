/*
 * Reads a code from VerificationCodeInput and either clears the WelvoMexManager password, when one
 * exists, or sets a new one once it has been typed twice the same way. The input listener stores
 * each completed code in password and enables confirm at four or more characters. onConfirmClick
 * then compares password with the saved password or with firstPassword. The titles follow
 * hasPassword(), the first input cell gets the keyboard after a delay, and any BooleanFlagEvent on
 * the default EventBus finishes the screen.
 */
package com.teltador.melnolia.me.accountsecurity.welvomex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.me.databinding.WelvoMexPwdSettingActivityBinding
import app.event.BooleanFlagEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.welvomex.WelvoMexManager
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import app.ui.showTopGradient
import app.common.KeyboardUtil

@Route(path = "/setting/welvoMexPwdSetting")
class WelvoMexInputActivity : BaseNativeActivity() {

    /**
     * Holds the last code passed to onComplete, and stays null until the input first completes.
     */
    private var password: String? = null
    /**
     * Holds the first entry while setting up; a null or empty value means the next confirm is the
     * first entry.
     */
    private var firstPassword: String? = null
    private val vb by lazy {
        WelvoMexPwdSettingActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * Example with no password set: entering 1234 and confirming stores firstPassword = 1234,
     * changes the title and clears the input. Entering 1234 again calls setPassword("1234"). A
     * mismatch keeps firstPassword, so the next attempt is again compared with the first entry.
     */
    private fun onConfirmClick(v: View) {
        KeyboardUtil.hideKeyboard(this)
        val welvoMexManager = WelvoMexManager
        if (welvoMexManager.hasPassword()) {
            // Neither branch finishes the screen. In this code, closing happens only in
            // onWelvoMexStatusChangeEvent.
            if (password == welvoMexManager.getPassword()) {
                welvoMexManager.clearPassword()
            } else {
                vb.codeInput.clear(true)
                ToastUtil.instance.showMessage("密码错误，请重新输入")
            }
        } else {
            if (firstPassword.isNullOrEmpty()) {
                firstPassword = password
                vb.tvTitle.text = "请确认密码"
                vb.codeInput.clear(true)
            } else if (firstPassword == password) {
                // password is non-null here, because it equals firstPassword, which the branch
                // above showed to be non-empty.
                welvoMexManager.setPassword(password!!)
            } else {
                vb.codeInput.clear(true)
                ToastUtil.instance.showMessage("两次密码输入不一致，请重新输入")
            }
        }
    }

    /**
     * When the input has no children, getChildAt(0) is null and no keyboard is shown.
     */
    private fun focusFirstChild() {
        vb.codeInput.getChildAt(0)?.let {
            KeyboardUtil.toggleSoftInput(this, it)
        }
    }

    override fun initListener() {
        vb.codeInput.setOnCompleteListener(object : VerificationCodeInput.OnCompleteListener {
            override fun onTextChanged(content: String) {
                // The button is enabled by text length, while password only changes in onComplete.
                vb.btnConfirm.isEnabled = content.length >= 4
            }

            override fun onComplete(content: String) {
                password = content
            }
        })
        vb.btnConfirm.setOnClickListener(::onConfirmClick)
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        showTopGradient()
        // Focus is posted to the main thread 500 ms later instead of being requested directly
        // during setup.
        FMTaskExecutor.lazyInstance().postToMainDelayed({
            focusFirstChild()
        }, 500)
        if (WelvoMexManager.hasPassword()) {
            vb.tvTitle.text = "请输入密码"
        } else {
            vb.tvTitle.text = "请设置密码"
        }
    }

    override fun createConfig(): StatusBarConfig {
        val titleStr = if (WelvoMexManager.hasPassword()) {
            "关闭青少年模式"
        } else {
            "开启青少年模式"
        }
        return StatusBarConfig(contentView = vb.root).apply {
            titleBarData = TitleBarData(titleStr, backgroundColor = 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWelvoMexStatusChangeEvent(event: BooleanFlagEvent) {
        finish()
    }
}
