/*
 * Holds a call-control instruction that Gson maps to snake_case JSON keys. It carries flags and
 * durations for turning video or audio off, a toast text with its duration, and a countdown, all
 * aimed at targetUid in cname.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The flag, toast and countdown fields are var and can change after decoding, while targetUid and
 * cname stay fixed.
 */
data class CallMonitor(
    @SerializedName("video_disable") var videoDisable: Boolean = false,
    @SerializedName("video_disable_duration")
    var videoDisableDuration: Int = 0,
    @SerializedName("audio_disable") var audioDisable: Boolean = false,
    @SerializedName("audio_disable_duration")
    var audioDisableDuration: Int = 0,
    @SerializedName("toast") var toast: String = "",
    @SerializedName("toast_duration") var toastDuration: Int = 0,
    @SerializedName("countdown") var countdown: Int = 0,
    @SerializedName("target_uid") val targetUid: Long,
    @SerializedName("cname") val cname: String,
) : Serializable
