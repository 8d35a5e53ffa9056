package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 获取我来访的人未读数返回
 */
data class GetVisitMeUnreadInfoResp(
    @SerializedName("count") val num: Int,
    @SerializedName("username") val nickname: String? = "",
    @SerializedName("avatar") val avatar: String? = "",
    @SerializedName("uid") val uid: Long = 0L ,
    @SerializedName("im_id") val imId: String? = "",
    @SerializedName("online") val online: Int = 0,
) : Serializable
