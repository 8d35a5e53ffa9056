/*
 * Admin entry screen whose labels open the user-info, avatar-auth and say-hi review screens, plus
 * a points-log lookup for a typed uid. The binding is inflated on first access and then reused,
 * both for the root view given to StatusBarConfig and for the click listeners.
 */
package com.teltador.melnolia.me.admin.home

import android.content.Intent
import android.view.LayoutInflater
import app.ui.showTopGradient
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.me.admin.home.avatarauth.AvatarAuthExamineActivity
import com.teltador.melnolia.me.admin.home.sayhi.SayHiExamineActivity
import com.teltador.melnolia.me.admin.home.userinfoexamine.UserInfoExamineActivity
import com.teltador.melnolia.me.databinding.AdminHomeActivityBinding
import com.teltador.melnolia.pay.api.IPayApiService
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import util.ext.parseLongOrDefault

class AdminHomeActivity : BaseNativeActivity() {

    private val bindingLazy by lazy {
        AdminHomeActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }
    val binding: AdminHomeActivityBinding
        get() = bindingLazy

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(rootView = binding.root)
        config.setTitleBar(TitleBarData("Admin", backgroundColor = 0))
        return config
    }

    override fun initListener() {
        showTopGradient(this)

        binding.userInfoExamineLabel.setOnClickListener {
            startActivity(Intent(this, UserInfoExamineActivity::class.java))
        }
        binding.avatarAuthExamineLabel.setOnClickListener {
            startActivity(Intent(this, AvatarAuthExamineActivity::class.java))
        }
        binding.sayHiSettingExamineLabel.setOnClickListener {
            startActivity(Intent(this, SayHiExamineActivity::class.java))
        }
        binding.toUserPointsListButton.setOnClickListener {
            // The input is trimmed before parsing, and 0L is the default handed to
            // parseLongOrDefault.
            val uid = binding.pointsListUidInput.text.toString().trim().parseLongOrDefault(0L)
            // getService may return null here, and the safe call then makes the tap do nothing.
            Axis.getService(IPayApiService::class.java)?.toPointsLogActivity(0, uid)
        }
    }
}
