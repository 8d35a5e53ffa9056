/*
 * Pairs the user's answer to the privacy dialog with the login type it was asked for.
 */
package com.teltador.melnolia.login

import com.google.gson.annotations.SerializedName

data class CheckPrivacyResp(
        @SerializedName("isCheck")
        var isCheck: Boolean = false,
        @SerializedName("loginType")
        val loginType: Int = 0

) {

    companion object
}
