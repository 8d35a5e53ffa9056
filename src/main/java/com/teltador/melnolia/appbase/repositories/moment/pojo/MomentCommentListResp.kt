package com.teltador.melnolia.appbase.repositories.moment.pojo

import ud.c_2
import java.io.Serializable

/**
 * Unlike the sibling types, no field has a default, so every value must be supplied.
 */
data class MomentCommentListResp(
    @c_2("data")
    val list: List<MomentComment>,

    @c_2("total_page")
    val totalPage: Int,

    @c_2("total")
    val total: Int
) : Serializable
