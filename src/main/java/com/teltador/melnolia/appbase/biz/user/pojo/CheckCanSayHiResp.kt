package com.teltador.melnolia.appbase.biz.user.pojo

import ud.c_2

/**
 * desc is private, so callers can only read canSayHi; both default to null.
 */
data class CheckCanSayHiResp(
    @c_2("can_say_hi") val canSayHi: String? = null,
    @c_2("desc") private val desc: String? = null
) {
    /**
     * An empty companion lets extension functions be declared on CheckCanSayHiResp.Companion.
     */
    companion object
}
