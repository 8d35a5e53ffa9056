/*
 * Gson model for a paged relationship list holding the page count, total and entries.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetRelationshipResp(
    @SerializedName("total_page") val totalPage: Int = 0,
    @SerializedName("data") val data: List<FollowersFansListItem>? = emptyList(),
    @SerializedName("total") val total: Int = 0,
) : Serializable {
    /**
     * A null data gives null, and an empty data gives an empty list.
     */
    fun getUserList(): List<UserInfo>? {
        return data?.map { it.user }?.toList()
    }

}
