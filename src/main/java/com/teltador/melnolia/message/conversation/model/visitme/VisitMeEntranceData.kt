/*
 * Holds the message shown as the visit-me entrance. A missing held value or a null argument goes
 * through setValue. Otherwise the new unread count, text, avatar, uid and imId are copied into the
 * held object and update() is called on it, without comparing isShow.
 */
package com.teltador.melnolia.message.conversation.model.visitme

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.db.message.MessageData
import app.kvo.KvoBaseData

class VisitMeEntranceData : KvoBaseData() {

    @KvoFieldAnnotation(name = KVO_VISIT_ME_ENTRANCE)
    var mVisitMeMsg: MessageData? = null

    fun updateVisitMeEntrance(data: MessageData?) {
        if (mVisitMeMsg == null || data == null) {
            setValue(KVO_VISIT_ME_ENTRANCE, data)
        } else {
            mVisitMeMsg?.unreadNum = data.unreadNum
            mVisitMeMsg?.message = data.message
            mVisitMeMsg?.avatar = data.avatar
            mVisitMeMsg?.uid = data.uid
            mVisitMeMsg?.imId = data.imId
            mVisitMeMsg?.update()
        }
    }

    companion object {
        const val KVO_VISIT_ME_ENTRANCE = "visit_me_entrance"
    }
}
