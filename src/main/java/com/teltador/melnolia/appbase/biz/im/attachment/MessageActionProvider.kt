package com.teltador.melnolia.appbase.biz.im.attachment

/** A custom message that opens a page or runs an action when tapped. */
interface MessageActionProvider {
    fun getMessageAction(): String? = null

    fun getMessageExt(): String? = null

    fun getMessageJumpUrl(): String?
}
