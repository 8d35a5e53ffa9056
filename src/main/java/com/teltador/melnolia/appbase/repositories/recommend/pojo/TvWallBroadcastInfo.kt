/*
 * Describes one broadcast on the TV wall and tracks its own display countdown. The duration getter
 * turns displayDuration into milliseconds for timing. resetCountdownRemain loads displayDuration
 * into countdownRemain, and each tick call lowers it by one, so a reset must come before any
 * ticking.
 */
package com.teltador.melnolia.appbase.repositories.recommend.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TvWallBroadcastInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("jump_url")
    val jumpUrl: String? = "",
    @SerializedName("display_duration")
    var displayDuration: Int, // 秒
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("uid_list")
    val uidList: List<Long>? = emptyList(),
) : Serializable {
    var countdownRemain = 0
        private set

    var index = 0

    /**
     * Milliseconds: displayDuration 3 gives 3000, while displayDuration 0 falls back to
     * DEFAULT_DURATION, which is 5000.
     */
    val duration: Int
        get() {
           return if (displayDuration == 0) {
                DEFAULT_DURATION
            } else {
                displayDuration * 1000
            }
        }

    fun resetCountdownRemain() {
        countdownRemain = displayDuration
    }

    /**
     * Has no lower bound, so calls made after zero drive countdownRemain negative.
     */
    fun tick() {
        countdownRemain--
    }

    companion object {
        const val DEFAULT_DURATION = 5000
    }
}
