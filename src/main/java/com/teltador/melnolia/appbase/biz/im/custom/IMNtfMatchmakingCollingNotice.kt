/*
 * Holds a matchmaking notice message and its timestamp in seconds, and derives the millisecond
 * value.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 匹配通知
data class IMNtfMatchmakingCollingNotice(
    @SerializedName("message")
    val message: String,
    @SerializedName("colling_timestamp")
    val collingTimestamp: Long
) : Serializable
{
    // Converts seconds to milliseconds as a Long, so 90 becomes 90000.
    val collingTimestampMs
        get() = collingTimestamp * 1000
}
