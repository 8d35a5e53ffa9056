/*
 * Hosts the welfare center screen. The base activity gets the layout root and title through
 * createConfig, and initArguments then places a WelfareFragment in layoutContent with
 * attach_to_root set to false, a flag the fragment reads in its own config.
 */
package com.teltador.melnolia.me.welfare

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.me.R
import com.teltador.melnolia.me.databinding.WelfareActivityBinding
import app.ui.showTopGradient
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData

/**
 * 福利中心
 */
@Route(path = "/setting/welfareCenter")
class WelfareActivity : BaseNativeActivity() {

    /**
     * Inflated with no parent on first use, and handed to the base class as the content view
     * rather than set directly.
     */
    private val viewBinding: WelfareActivityBinding by lazy {
        val inflater = LayoutInflater.from(this)
        return@lazy WelfareActivityBinding.inflate(inflater, null, false)
    }

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(contentView = viewBinding.root)
        config.titleBarData = TitleBarData(title = "福利中心")
        return config
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        showTopGradient(this)

        val fragment = WelfareFragment()
        fragment.arguments = Bundle().apply { putBoolean("attach_to_root", false) }

        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutContent, fragment)
            .commit()
    }
}
