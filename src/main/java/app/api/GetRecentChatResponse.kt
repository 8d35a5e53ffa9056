package app.api

import com.google.gson.annotations.SerializedName

/**
 * The list defaults to empty but is nullable, so callers must handle null.
 */
data class GetRecentChatResponse(
    @field:c_2("im_accids") val imAccids: List<String>? = emptyList()
)
