/*
 * Holds the result of a user authentication check: a required code plus optional dialog title,
 * message, button labels and jump URL, each mapped by Gson from its auth_ key. Two mutable fields
 * declared in the body let callers attach withdraw channel and goods data after parsing.
 */
package com.teltador.melnolia.appbase.repositories.user.pojo

import net.zalrelor.base.api.pay.WithdrawChannelInfo
import net.zalrelor.base.api.pay.WithdrawGoodsInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckUserAuthResp(
    @SerializedName("auth_code")
    val code: Int,
    @SerializedName("auth_title")
    val title: String? = "",
    @SerializedName("auth_message")
    val message: String? = "",
    @SerializedName("auth_positive_Button")
    val positiveButton: String? = "",
    @SerializedName("auth_negative_button")
    val negativeButton: String? = "",
    @SerializedName("auth_positive_jump_url")
    val positiveJumpUrl: String? = "",
) : Serializable {
    // 允许自定义一些数据进来，给支付流使用
    var channel: WithdrawChannelInfo? = null

    /**
     * Body properties like channel and goods are excluded from the data class's equals, hashCode,
     * toString and copy.
     */
    var goods: WithdrawGoodsInfo? = null

    /**
     * The four auth types are distinct integers, 1 through 4.
     */
    companion object {
        // 普通聊天认证
        const val AUTH_TYPE_CHAT = 1

        // 积分提现认证
        const val AUTH_TYPE_POINTS_WITHDRAW = 2

        // 邀请远程通话认证
        const val AUTH_TYPE_INVITE_REMOTE_CALL = 3

        // 邀请远程通话开关打开认证
        const val AUTH_TYPE_INVITE_REMOTE_CALL_SWITCH = 4
    }
}
