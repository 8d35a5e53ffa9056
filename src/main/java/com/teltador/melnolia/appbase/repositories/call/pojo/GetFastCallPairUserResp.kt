package com.teltador.melnolia.appbase.repositories.call.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import java.io.Serializable
import ud.c_2

/**
 * price is text, not a number, so parse it before any arithmetic.
 */
data class GetFastCallPairUserResp(
    @c_2("user")
    var user: UserInfo,
    @c_2("price")
    var price: String//	单价
) : Serializable
