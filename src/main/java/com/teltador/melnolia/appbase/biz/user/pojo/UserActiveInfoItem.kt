/*
 * Holds one activity display entry parsed from JSON, with a cooldown timestamp that observers
 * follow through the countdown KVO key.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import app.kvo.KvoObject
import com.google.gson.annotations.SerializedName

data class UserActiveInfoItem(
    @SerializedName("data")
    val data: String = "",
    @SerializedName("data_text_color")
    val dataTextColor: Long = 0xFF000000,
    @SerializedName("colling_timestamp")
    @KvoFieldAnnotation(name = KVO_COUNTDOWN_TIME)
    var collingTimestamp: Long = 0L,
    @SerializedName("desc")
    val desc: String = "",
    @SerializedName("bg_url")
    val bgUrl: String = "",
) : KvoObject() {

    /**
     * The server value is in seconds, so 90 becomes 90000 ms.
     */
    fun getCollingTimestampMs(): Long {
        return collingTimestamp * 1000
    }

    /**
     * Fires the countdown key without changing any field, so observers can recompute the countdown
     * from the same timestamp.
     */
    fun updateCountdownTime() {
        notifyKvoEvent(KVO_COUNTDOWN_TIME)
    }

    companion object {
        const val KVO_COUNTDOWN_TIME = "kvo_countdown_time"
    }
}
