/*
 * Holds one inner push message's sender id, nickname, avatar, text and extras. The two integer
 * flags sit outside equals and copy.
 */
package com.teltador.melnolia.message.notification

import java.io.Serializable

data class InnerPushData(
    val imId: String = "",
    val nickname: String? = "",
    val avatar: String? = "",
    val content: String? = "",
    val extension: Map<String, Any>? = emptyMap()
) : Serializable {

    //是否是在线提醒消息
    var isOnlineNotify: Int = 0

    var isStrangeMessage:Int = 0

}
