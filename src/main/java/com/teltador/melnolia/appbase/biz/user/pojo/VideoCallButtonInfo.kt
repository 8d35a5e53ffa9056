/*
 * Holds a video call button's title, subtitle and how long the subtitle shows, parsed by Gson.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

data class VideoCallButtonInfo(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("subtitle")
    val subtitle: String? = "",
    @SerializedName("subtitle_show_duration")
    val subtitleShowDuration: Int = 0
) {
    /**
     * Declared outside the constructor, so the data class copy and equals ignore it.
     */
    var timestamp: Long = 0;
}
