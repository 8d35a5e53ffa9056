/*
 * Describes one moment media file as parsed by Gson and converts it to a JBMediaItem for playback,
 * optionally switching to the smaller URL variant.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.google.gson.annotations.SerializedName
import util.ext.isNotBlank
import java.io.Serializable

data class MomentMediaInfo(
        @SerializedName("url")
        val url: String,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int,
        @SerializedName("duration")
        val duration: Long = 0,
        @SerializedName("cover")
        val cover: String? = "",
        @SerializedName("small_url")
        val smallVideo: String?,
        @Transient
        var isAdd: Boolean = true

) : Serializable {

    /**
     * The transient marker keeps this field, and isAdd, out of Java serialization and default Gson
     * mapping, unlike isPlaying.
     */
    @Transient
    var currentPosition = 0L

    var isPlaying = false

    fun toJBMedia(smallVideo: Boolean = false): JBMediaItem {
        // Uses small_url only when asked and it passes isNotBlank; the elvis falls back to url if
        // it is still null.
        val urlInUse = if (smallVideo && this.smallVideo.isNotBlank()) this.smallVideo ?: url else url
        return JBMediaItem(
                2,
                urlInUse,
                duration,
                cover
        )
    }

    companion object {
        const val SQUARE_RATE = 0.50555557F
        const val LANDSCAPE_RATE = 0.6166667F
        const val PORTRAIT_RATE = 0.50555557F
    }
}
