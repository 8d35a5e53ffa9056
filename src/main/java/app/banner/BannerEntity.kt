package app.banner

import com.google.gson.annotations.SerializedName

/** One banner or ad: its picture, size, kind and the url it opens. */
data class BannerEntity(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("target_url") val targetUrl: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("type") val type: Int = 0,
) {
    fun imageUrl(): String? = imageUrl
    fun targetUrl(): String? = targetUrl
    fun width(): Int = width
    fun height(): Int = height
    fun type(): Int = type
}
