/*
 * Wraps one nullable, mutable chat input hint read from JSON key hint.
 */
package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ChatInputHintResp(
    @SerializedName("hint") var hint: String? = ""
) : Serializable
