package app.api

import com.google.gson.annotations.SerializedName

/**
 * Both fields have defaults, so this can be built with no arguments.
 */
data class FaceAuthResp(
    @field:SerializedName("url") val url: String = "",
    val errMsg: String? = null
)
