/*
 * Fills HelpCenterActivity.tabIndex from the "index" intent extra when ARouter's autowiring calls
 * inject.
 */
package com.teltador.melnolia.me.helpercenter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HelpCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here.
        val substitute = target as HelpCenterActivity
        // A missing extra keeps the field's current value (0 by default), so the first tab stays
        // selected.
        substitute.tabIndex = substitute.intent.getIntExtra("index", substitute.tabIndex)
    }
}
