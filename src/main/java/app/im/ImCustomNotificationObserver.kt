package app.im

import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification

/** Receives IM custom notifications of the types it registered for; implement any one of the hooks. */
interface ImCustomNotificationObserver {
    fun onCustomNotification(ntf: ImCustomNotification) {
        onImNotificationReceive(ntf)
        onNotificationReceive(ntf)
        onNotificationReceived(ntf)
        onNotification(ntf)
        onReceive(ntf)
    }

    fun onImNotificationReceive(ntf: ImCustomNotification) {}
    fun onNotificationReceive(ntf: ImCustomNotification) {}
    fun onNotificationReceived(ntf: ImCustomNotification) {}
    fun onNotification(ntf: ImCustomNotification) {}
    fun onReceive(ntf: ImCustomNotification) {}
}
