package com.teltador.melnolia.login

import ud.c_2

data class CheckPrivacyResp(
        @c_2("isCheck")
        var isCheck: Boolean = false,
        @c_2("loginType")
        val loginType: Int = 0

) {

    companion object
}
