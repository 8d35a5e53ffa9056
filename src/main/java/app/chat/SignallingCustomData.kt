/*
 * Gson-mapped signalling payload carrying an event type, content text and a camera flag.
 */
package app.chat

import com.google.gson.annotations.SerializedName

data class SignallingCustomData(
    @SerializedName("event_type")
    val eventType: Int = 0,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("camera_enable")
    val cameraEnable: Boolean = true,
)
