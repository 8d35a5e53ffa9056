/*
 * Pairs a client message id with a state code from 1 to 4 defined below; the default status 0
 * matches none of them.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class ImMsgStatus(
    @SerializedName("clientId") val clientId: String = "",
    @SerializedName("status") val status: Int = 0,
) : Serializable {

    companion object {
        const val MSG_STATUS_SUCCESS = 1 //消息发送成功
        const val MSG_STATUS_FAIL = 2 //消息发送失败
        const val MSG_STATUS_DELETE = 3 //消息删除
        const val MSG_STATUS_REVOKE = 4 //消息撤回
    }
}
