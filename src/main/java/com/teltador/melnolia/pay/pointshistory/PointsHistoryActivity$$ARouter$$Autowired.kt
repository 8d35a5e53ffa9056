/*
 * Copies the "type" and "uid" intent extras into a PointsHistoryActivity's historyType and userId
 * fields. If an extra is absent, the field keeps its current value.
 */
package com.teltador.melnolia.pay.pointshistory

import app.arouter.ARouterProvider
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `PointsHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouterProvider.getInstance().navigation(
            SerializationService::class.java
        )

        var substitute: PointsHistoryActivity = target as PointsHistoryActivity
        // Each field is passed as its own default, so a missing extra leaves the initial values:
        // -1 for type and 0 for uid.
        substitute.historyType = substitute.intent.getIntExtra("type", substitute.historyType)
        substitute.userId = substitute.intent.getLongExtra("uid", substitute.userId)
    }
}
