package com.teltador.melnolia.im

import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

/** What an IM client reports to its holder: messages, custom notifications and login state. */
interface ImMessageListener {
    fun onMessagesReceived(list: List<FLIMMessage>)

    fun onCustomNotification(imCustomNtf: ImCustomNotification)

    fun onLoginSuccess()

    fun onKickedOut()

    fun onLoginFailed()
}
