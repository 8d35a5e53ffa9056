package app.im

import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification

/** Builds an observer from one lambda, as callers write `ImCustomNotificationObserver { ntf -> }`. */
fun ImCustomNotificationObserver(block: (ImCustomNotification) -> Unit): ImCustomNotificationObserver =
    object : ImCustomNotificationObserver {
        override fun onCustomNotification(ntf: ImCustomNotification) = block(ntf)
    }
