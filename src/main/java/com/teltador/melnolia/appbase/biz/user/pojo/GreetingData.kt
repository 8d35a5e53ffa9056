package com.teltador.melnolia.appbase.biz.user.pojo

import ud.c_2

/**
 * content defaults to an empty string, giving a no-argument constructor.
 */
data class GreetingData(
    @c_2("say_hi_content") val content: String = "",
) {
}
