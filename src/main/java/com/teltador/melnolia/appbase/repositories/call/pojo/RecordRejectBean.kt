/*
 * Gson-mapped, serializable record pairing a time value with a reject count, both defaulting to
 * zero.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class RecordRejectBean(
    @SerializedName("time")
    var time: Long = 0,
    @SerializedName("rejectNum")
    var rejectNum: Int = 0
): Serializable
