package com.teltador.melnolia.appbase.biz.im.custom

import java.io.Serializable
import ud.c_2

/**
 * points and duration have no defaults, so every construction must supply them.
 */
data class ImMsgPointStatus(
    @c_2("msgServerId") val msgServerId: Long? = 0,
    @c_2("cname") val cname: String? = "",
    @c_2("payUid") val payUid: Long? = 0,
    @c_2("showUid") val showUid: Long? = 0,
    @c_2("status") val status: Int = MSG_POINT_STATUS_NONE,
    @c_2("content") val content: String = "",
    @c_2("points") val points: Float,
    @c_2("duration") val duration: Int
) : Serializable {
    companion object {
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
     * True only for NONE, the default, and PENDING; RECEIVE, RETURN and any unlisted status give
     * false.
     */
    fun isNeedUpdate(): Boolean {
        return status == MSG_POINT_STATUS_NONE || status == MSG_POINT_STATUS_PENDING
    }
}
