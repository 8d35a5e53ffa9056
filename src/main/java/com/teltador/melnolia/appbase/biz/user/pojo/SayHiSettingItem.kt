/*
 * Holds one greeting entry of text, picture or voice parsed from JSON, and also serves as a list
 * item whose view type is its type. The play flag and remaining time are client-side fields left
 * out of serialization. They change through setValue under their KVO keys, so observers bound to
 * those keys see playback updates.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.baseutil.log.FMLog
import app.adapter.ListItem
import app.kvo.KvoObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SayHiSettingItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("type") val type: Int = TYPE_TEXT,
    @SerializedName("content") var content: String = "",
    @SerializedName("status") val status: Int = 0,
    @SerializedName("width") var imageWidth: Int = 0,
    @SerializedName("height") var imageHeight: Int = 0,
    @SerializedName("dur") val duration: Int = 0,
) : KvoObject(), Serializable, ListItem {

    @Transient
    var isAdd: Boolean = false

    @KvoFieldAnnotation(name = KVO_PLAY_STATE)
    @Transient
    var isPlay: Boolean = false

    @KvoFieldAnnotation(name = KVO_REMAIN_DURATION)
    @Transient
    var remainDuration: Int = duration

    /**
     * Resets the remaining time to the full duration before setting the play state, so an observer
     * of either key reads a restarted countdown.
     */
    fun updatePlay(play: Boolean) {
        updateRemainDuration(duration)
        setValue(KVO_PLAY_STATE, play)
    }

    fun updateRemainDuration(millis: Int) {
        FMLog.debug(TAG, "updateRemainDuration $millis")
        setValue(KVO_REMAIN_DURATION, millis)
    }

    override val itemType: Int
        get() = type

    /**
     * Only status 1 counts as approved; the default 0 or any other value reads as in review.
     */
    fun isInReview(): Boolean {
        return status != 1
    }

    companion object {
        private const val TAG = "GreetItemData"

        const val TYPE_TEXT = 1
        const val TYPE_PICTURE = 2
        const val TYPE_VOICE = 3

        const val KVO_PLAY_STATE = "kvo_play"
        const val KVO_REMAIN_DURATION = "kvo_remain_duration"
    }
}
