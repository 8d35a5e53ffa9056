/*
 * Registers the wallet VIP route and names VipVM as the view model class for BaseComposeActivity,
 * with a transparent status bar and background. Its content is VipScreen, whose close callback
 * finishes the activity.
 */
package com.teltador.melnolia.pay.vip

import android.graphics.Color
import android.os.Bundle

import androidx.activity.compose.setContent

import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.framework.core.compose.BaseComposeActivity
import com.teltador.framework.core.compose.ComposeParam

@Route(path = "/wallet/vip")
class VipActivity : BaseComposeActivity<VipVM>() {

    override fun getViewModelClass(): Class<VipVM> {
        return VipVM::class.java
    }

    override fun createParam(): ComposeParam {
        return ComposeParam(statusBarColor = Color.TRANSPARENT, backgroundColor = Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            VipScreen { finish() }
        }
    }
}
