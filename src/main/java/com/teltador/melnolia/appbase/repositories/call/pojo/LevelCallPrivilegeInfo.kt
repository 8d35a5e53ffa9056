/*
 * Holds the level privilege data: the level, two text fields and the discount as a Float. Only
 * discount lacks a default value, so every construction must supply it.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LevelCallPrivilegeInfo(
    @SerializedName("level")
    val level: Int = 0,

    @SerializedName("privilege_level_info")
    val privilegeLevelInfo: String = "",

    @SerializedName("privilege_desc")
    val privilegeDesc: String = "",

    @SerializedName("discount")
    val discount: Float
) : Serializable
