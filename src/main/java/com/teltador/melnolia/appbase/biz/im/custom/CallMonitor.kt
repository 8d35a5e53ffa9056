package com.teltador.melnolia.appbase.biz.im.custom

import java.io.Serializable
import ud.c_2

/**
 * Only targetUid and cname lack defaults and must always be supplied; the other fields start as
 * false, 0 or empty.
 */
data class CallMonitor(
    @c_2("video_disable") var videoDisable: Boolean = false,
    @c_2("video_disable_duration")
    var videoDisableDuration: Int = 0,
    @c_2("audio_disable") var audioDisable: Boolean = false,
    @c_2("audio_disable_duration")
    var audioDisableDuration: Int = 0,
    @c_2("toast") var toast: String = "",
    @c_2("toast_duration") var toastDuration: Int = 0,
    @c_2("countdown") var countdown: Int = 0,
    @c_2("target_uid") val targetUid: Long,
    @c_2("cname") val cname: String,
) : Serializable
