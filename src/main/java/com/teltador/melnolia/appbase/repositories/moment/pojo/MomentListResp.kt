package com.teltador.melnolia.appbase.repositories.moment.pojo

import ud.c_2
import java.io.Serializable

/**
 * One page of moments with the page count and overall total.
 */
data class MomentListResp(
        @c_2("data")
        val list: List<Moment>,
        @c_2("tab_name")
        val tabName: String,
        @c_2("total_page")
        val totalPage: Int,
        @c_2("total")
        val total: Int
) : Serializable
