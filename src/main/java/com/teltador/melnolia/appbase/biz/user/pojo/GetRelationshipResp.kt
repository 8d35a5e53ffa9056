package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import ud.c_2

data class GetRelationshipResp(
    @c_2("total_page") val totalPage: Int = 0,
    @c_2("data") val data: List<FollowersFansListItem>? = emptyList(),
    @c_2("total") val total: Int = 0,
) : Serializable {
    /**
     * Null when data is null, empty when data is empty.
     */
    fun getUserList(): List<UserInfo>? {
        return data?.map { it.user }?.toList()
    }

}
