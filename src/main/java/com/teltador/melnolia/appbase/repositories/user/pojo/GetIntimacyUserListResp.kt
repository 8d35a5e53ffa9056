package com.teltador.melnolia.appbase.repositories.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 获取亲密关系用户列表返回体
 */
data class GetIntimacyUserListResp(
    @SerializedName("list")
    val list: List<IntimacyUserListData>,
    @SerializedName("tips")
    var tips: String? = "",
    @SerializedName("total_page")
    val totalPage: Int,
    @SerializedName("total")
    val total: Int,
) : Serializable
