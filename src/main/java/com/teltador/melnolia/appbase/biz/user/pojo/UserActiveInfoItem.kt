package com.teltador.melnolia.appbase.biz.user.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import kvo.KvoObject
import ud.c_2

data class UserActiveInfoItem(
    @c_2("data")
    val data: String = "",
    @c_2("data_text_color")
    val dataTextColor: Long = 0xFF000000,
    @c_2("colling_timestamp")
    @KvoFieldAnnotation(name = KVO_COUNTDOWN_TIME)
    var collingTimestamp: Long = 0L,
    @c_2("desc")
    val desc: String = "",
    @c_2("bg_url")
    val bgUrl: String = "",
) : KvoObject() {

    /**
     * Treats collingTimestamp as seconds: 90 gives 90000 ms.
     */
    fun getCollingTimestampMs(): Long {
        return collingTimestamp * 1000
    }

    /**
     * Notifies countdown observers; collingTimestamp itself is left unchanged.
     */
    fun updateCountdownTime() {
        notifyKvoEvent(KVO_COUNTDOWN_TIME)
    }

    companion object {
        const val KVO_COUNTDOWN_TIME = "kvo_countdown_time"
    }
}
