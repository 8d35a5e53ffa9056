/*
 * Gson-mapped reply to a say-hi check; can_say_hi stays a raw string and desc is private.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

data class CheckCanSayHiResp(
    @SerializedName("can_say_hi") val canSayHi: String? = null,
    @SerializedName("desc") private val desc: String? = null
) {
    companion object
}
