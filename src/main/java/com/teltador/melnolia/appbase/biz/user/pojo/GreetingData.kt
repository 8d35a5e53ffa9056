/*
 * One greeting text from say_hi_content, defaulting to an empty string.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

data class GreetingData(
    @SerializedName("say_hi_content") val content: String = "",
) {
}
