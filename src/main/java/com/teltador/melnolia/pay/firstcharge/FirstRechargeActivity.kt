/*
 * Hosts FirstRechargeFragment as a dialog shown over a plain screen with no title bar and a light
 * grey background. After recreation it reuses the fragment already attached under its tag, and
 * passes the launching intent's extras to a new one. It finishes itself once that fragment is
 * destroyed, except during a configuration change.
 */
package com.teltador.melnolia.pay.firstcharge

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.pay.databinding.CoinRechargeActivityBinding
import app.statusbar.StatusBarConfig

@Route(path = "/wallet/firstRecharge")
class FirstRechargeActivity : BaseNativeActivity() {

    /**
     * Inflated on first access, so createConfig and every later read of binding share one
     * instance.
     */
    private val bindingLazy = lazy {
        CoinRechargeActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    val binding: CoinRechargeActivityBinding
        get() = bindingLazy.value

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(
            rootView = binding.root,
        ).apply {
            setTitleBar(null)
            backgroundColor = 0xFFF5F5F5.toInt()
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        super.initArguments(savedInstanceState)
        // Looking up the tag first picks up the fragment restored after recreation, so a second
        // copy is not shown on top of it.
        val fragment = supportFragmentManager.findFragmentByTag("FirstRechargeFragment")
            ?: FirstRechargeFragment().apply {
                arguments = intent.extras
            }.also { it.show(supportFragmentManager, "FirstRechargeFragment") }
        // Without this observer, dismissing the dialog would leave an empty activity open. The
        // isChangingConfigurations check keeps the activity alive when the fragment is torn down
        // only for a rotation.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations) finish()
        })
    }

    override fun getPageName(): String {
        return "first_recharge"
    }
}
