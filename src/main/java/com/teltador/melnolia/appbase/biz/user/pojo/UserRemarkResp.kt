/*
 * Serializable remark name for a user id, mapped from uid and remark_name.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserRemarkResp(@SerializedName("uid") val userId: Long = 0L, @SerializedName("remark_name") val remarkName: String = ""): Serializable
