package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable

import ud.c_2

/**
 * Defaults on every field give a no-argument constructor, with both values starting at zero.
 */
data class RecordRejectBean(
    @c_2("time")
    var time: Long = 0,
    @c_2("rejectNum")
    var rejectNum: Int = 0
): Serializable
