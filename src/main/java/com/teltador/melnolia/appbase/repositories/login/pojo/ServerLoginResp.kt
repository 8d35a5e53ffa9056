package com.teltador.melnolia.appbase.repositories.login.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 登录返回数据类，可能没有具体的用户信息
 */
data class ServerLoginResp(
    @SerializedName("userInfo") val userInfo: UserInfo?,
    @SerializedName("hadInfo") val hadInfo: Int = 0,
    @SerializedName("token") val token: String = ""
) : Serializable
