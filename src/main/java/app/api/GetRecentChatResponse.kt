/*
 * Gson model holding the optional im_accids list of recent chat ids.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class GetRecentChatResponse(
    @field:SerializedName("im_accids") val imAccids: List<String>? = emptyList()
)
