package app.report

import com.google.gson.annotations.SerializedName

data class ReportReq(
    @SerializedName("source")
    val source: String, // 必填
    @SerializedName("category")
    val category: String, // 必填 投诉类别
    @SerializedName("sub_category")
    val subCategory: String, // 必填 投诉子类别
    @SerializedName("compliant_user_id")
    val targetUid: String,   // 必填 目标uid
    @SerializedName("id")
    val id: String,          // 必填
    @SerializedName("content")
    val content: String,      // 必填
    @SerializedName("phone")
    val phone: String,      // 必填 电话
    @SerializedName("pictures")
    val pictures: List<String>  // 证据图片
)
