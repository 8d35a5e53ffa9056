/*
 * Gson model with three optional lists of SayHiSettingItem: text, image and audio. Each getter
 * returns null when its list is null or empty. Otherwise it returns one element picked uniformly
 * at random, so a list of three gives each item a 1/3 chance.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetAllSayHiSettingsResp(
    @SerializedName("text")
    val text: List<SayHiSettingItem>?,
    @SerializedName("img")
    val img: List<SayHiSettingItem>?,
    @SerializedName("audio")
    val audio: List<SayHiSettingItem>?
) : Serializable {

    /**
     * This is true only when all three lists are null or empty. A single item in any of them makes
     * it false.
     */
    fun isEmpty(): Boolean {
        return (text.isNullOrEmpty() && img.isNullOrEmpty() && audio.isNullOrEmpty())
    }

    fun getRandomTextGreet(): SayHiSettingItem? {
        if (text.isNullOrEmpty()) {
            return null
        }
        return text.random()
    }

    fun getRandomImageGreet(): SayHiSettingItem? {
        if (img.isNullOrEmpty()) {
            return null
        }
        return img.random()
    }

    fun getRandomAudioGreet(): SayHiSettingItem? {
        if (audio.isNullOrEmpty()) {
            return null
        }
        return audio.random()
    }
}
