package com.teltador.melnolia.appbase.db.message

/**
 * 消息横幅
 */
data class MessageBanner(
        val url: String = "",
        val jumpUrl: String= "")
