package app.report

import ud.c_2

data class ReportReq(
    @c_2("source")
    val source: String, // 必填
    @c_2("category")
    val category: String, // 必填 投诉类别
    @c_2("sub_category")
    val subCategory: String, // 必填 投诉子类别
    @c_2("compliant_user_id")
    val targetUid: String,   // 必填 目标uid
    @c_2("id")
    val id: String,          // 必填
    @c_2("content")
    val content: String,      // 必填
    @c_2("phone")
    val phone: String,      // 必填 电话
    @c_2("pictures")
    val pictures: List<String>  // 证据图片
)
