package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import ud.c_2

/**
 * followTime is a timestamp kept as a string and may be null.
 */
data class FollowersFansListItem(
    @c_2("id") val id: Long = 0L,// 用户id
    @c_2("follow_time") val followTime: String? = "", // 关注时间  时间戳
    @c_2("user_info") val user: UserInfo

    ) : Serializable
