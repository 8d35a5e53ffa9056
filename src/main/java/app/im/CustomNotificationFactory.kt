/*
 * Builds a peer-to-peer custom notification sent from fromImId to the session toImId, carrying the
 * given content.
 */
package app.im

import app.time.ServerClock
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification

object CustomNotificationFactory {

    fun createCustomNotification(
        toImId: String,//对应的imId
        fromImId: String,//自己的imId
        content: String
    ): CustomNotification {
        val customNotification = CustomNotification()
        // P2P is fixed, so the session id is the recipient's imId.
        customNotification.setSessionType(SessionTypeEnum.P2P)
        customNotification.setFromAccount(fromImId)
        customNotification.setSessionId(toImId)
        // The timestamp comes from ServerClock, not System.currentTimeMillis.
        customNotification.setTime(ServerClock.currentTimeMillis())
        customNotification.setContent(content)
        return customNotification
    }
}
