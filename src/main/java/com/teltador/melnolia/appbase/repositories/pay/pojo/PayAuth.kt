/*
 * Carries the auth block of a pay channel list response; absent JSON keys fall back to 0 or empty
 * strings.
 */
package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PayAuth(
    @SerializedName("auth_code") val code : Int = 0,
    @SerializedName("auth_message") val message : String = "",
    @SerializedName("auth_title") val title : String = ""
) : Serializable
