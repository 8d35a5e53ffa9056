package com.teltador.melnolia.appbase.biz.im.custom

import ud.c_2
import java.io.Serializable

// 匹配通知
data class IMNtfMatchmakingCollingNotice(
    @c_2("message")
    val message: String,
    @c_2("colling_timestamp")
    val collingTimestamp: Long
) : Serializable
{
    // Converts seconds to milliseconds, e.g. 90 becomes 90000.
    val collingTimestampMs
        get() = collingTimestamp * 1000
}
