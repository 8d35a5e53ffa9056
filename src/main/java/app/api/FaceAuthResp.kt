package app.api

import com.google.gson.annotations.SerializedName

/**
 * Both fields have defaults, so this can be built with no arguments.
 */
data class FaceAuthResp(
    @field:SerializedName("url") val url: String = "",
    val errMsg: String? = null
)

/** The face check answer as the repositories and view models name it. */
typealias FaceAuthResponse = FaceAuthResp
