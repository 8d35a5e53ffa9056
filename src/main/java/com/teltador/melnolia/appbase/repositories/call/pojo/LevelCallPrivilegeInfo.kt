package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable
import ud.c_2

/**
 * discount has no default, so every constructor call must supply it.
 */
data class LevelCallPrivilegeInfo(
    @c_2("level")
    val level: Int = 0,

    @c_2("privilege_level_info")
    val privilegeLevelInfo: String = "",

    @c_2("privilege_desc")
    val privilegeDesc: String = "",

    @c_2("discount")
    val discount: Float
) : Serializable
