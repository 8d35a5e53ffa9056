/*
 * Holds a name, an ID number and a diamonds count; every parameter has a default.
 */
package com.teltador.melnolia.appbase.repositories.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdAuthResp(
    @SerializedName("name")
    var name: String = "",// 姓名
    @SerializedName("idNo")
    var idNo: String = "",// 身份证号
    @SerializedName("diamonds")
    val diamonds: Int = 0,
) : Serializable
