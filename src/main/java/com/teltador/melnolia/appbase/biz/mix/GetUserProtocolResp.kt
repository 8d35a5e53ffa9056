/*
 * Holds one user agreement read from JSON: its name, body text and an optional jump link, plus the
 * type codes for the invite, account-cancellation and withdrawal agreements.
 */
package com.teltador.melnolia.appbase.biz.mix

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetUserProtocolResp(
    @SerializedName("name")
    val name: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("jump_url")
    val jumpUrl: String?
) : Serializable {
    companion object {
        const val TYPE_INVITE_USER = 1 //用户邀请协议
        const val TYPE_ACCOUNT_CANCELLATION = 2 // 注销协议
        const val TYPE_WITHDRAW = 3 //余额提现协议
    }
}
