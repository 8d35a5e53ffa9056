/*
 * Holds one remark string per Long key, read from the JSON "remark_map" object.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CacheUserRemarkBean(
    @SerializedName("remark_map")
    val remarkMap: Map<Long, String>,
) : Serializable
