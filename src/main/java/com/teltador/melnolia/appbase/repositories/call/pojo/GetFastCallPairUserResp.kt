/*
 * Pairs the matched user's profile with the call price, which is kept as a String rather than a
 * number.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetFastCallPairUserResp(
    @SerializedName("user")
    var user: UserInfo,
    @SerializedName("price")
    var price: String//	单价
) : Serializable
