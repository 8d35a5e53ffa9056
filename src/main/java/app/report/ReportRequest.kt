package app.report

import com.google.gson.annotations.SerializedName

/** Body of a report about a user or a piece of content. */
data class ReportRequest(
    @SerializedName("source") val source: String,
    @SerializedName("category") val category: String,
    @SerializedName("sub_category") val subCategory: String,
    @SerializedName("target_uid") val targetUid: String,
    @SerializedName("id") val id: String,
    @SerializedName("content") val content: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("pictures") val pictures: List<String>,
)
