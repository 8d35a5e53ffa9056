/*
 * Injects route extras into a ChatActivity. The "uid" long goes into targetUid and the "imid"
 * string into imId, and each field keeps its current value when its extra is missing.
 */
package com.teltador.melnolia.message.chat

import app.arouter.ARouterProvider
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouterProvider.getInstance().navigation(
            SerializationService::class.java
        )
        // Any target other than a ChatActivity throws ClassCastException here.
        val substitute = target as ChatActivity
        substitute.targetUid = substitute.intent.getLongExtra("uid", substitute.targetUid)
        // The null check is needed because a missing extras Bundle would throw. getString with a
        // default returns the old imId when the key is absent.
        substitute.imId = if (substitute.intent.extras == null) substitute.imId else substitute.intent.extras!!
            .getString("imid", substitute.imId)
    }
}
