package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import ud.c_2

/**
 * Each Long key holds one remark string, so an id has one remark.
 */
data class CacheUserRemarkBean(
    @c_2("remark_map")
    val remarkMap: Map<Long, String>,
) : Serializable
