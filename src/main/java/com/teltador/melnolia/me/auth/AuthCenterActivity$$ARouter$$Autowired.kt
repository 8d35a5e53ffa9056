/*
 * Injects the launching intent's "id_only" int extra into an AuthCenterActivity's idOnly field,
 * falling back to the field's current value when the extra is missing.
 */
package com.teltador.melnolia.me.auth

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuthCenterActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as AuthCenterActivity

        substitute.idOnly = substitute.intent.getIntExtra( "id_only", substitute.idOnly)
    }
}
