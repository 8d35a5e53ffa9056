package com.teltador.melnolia.appbase.repositories.moment.pojo

import ud.c_2
import java.io.Serializable

/**
 * One page of notifications with the page count and overall total.
 */
data class MomentNotificationListResp(
        @c_2("data")
        val list: List<MomentNotification>,
        @c_2("total_page")
        val totalPage: Int,
        @c_2("total")
        val total: Int
) : Serializable
