/*
 * Describes the points-charging state of a server message, read by Gson, with status codes 0 to 3
 * defined in the companion object.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ImMsgPointStatus(
    @SerializedName("msgServerId") val msgServerId: Long? = 0,
    @SerializedName("cname") val cname: String? = "",
    @SerializedName("payUid") val payUid: Long? = 0,
    @SerializedName("showUid") val showUid: Long? = 0,
    @SerializedName("status") val status: Int = MSG_POINT_STATUS_NONE,
    @SerializedName("content") val content: String = "",
    @SerializedName("points") val points: Float,
    @SerializedName("duration") val duration: Int
) : Serializable {
    companion object {
        /**
         * Used as the default status when none is given.
         */
        const val MSG_POINT_STATUS_NONE = 0

        /**
         * 收费中
         */
        const val MSG_POINT_STATUS_PENDING = 1

        /**
         * 被接收，尚未结算
         */
        const val MSG_POINT_STATUS_RECEIVE = 2

        /**
         * 返还中
         */
        const val MSG_POINT_STATUS_RETURN = 3
    }

    /**
     * True only for NONE (0) and PENDING (1), so RECEIVE (2) and RETURN (3) give false; for
     * example, a status of 2 returns false.
     */
    fun isNeedUpdate(): Boolean {
        return status == MSG_POINT_STATUS_NONE || status == MSG_POINT_STATUS_PENDING
    }
}
