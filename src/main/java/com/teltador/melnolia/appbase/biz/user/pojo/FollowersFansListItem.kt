/*
 * Gson model pairing an id and a follow time string with a nested user_info object. Only user has
 * no default.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FollowersFansListItem(
    @SerializedName("id") val id: Long = 0L,// 用户id
    @SerializedName("follow_time") val followTime: String? = "", // 关注时间  时间戳
    @SerializedName("user_info") val user: UserInfo

    ) : Serializable
