/*
 * Gson-mapped response carrying the integer isExamine value, defaulting to 0.
 */
package com.teltador.melnolia.appbase.repositories.mix.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IsExamineResp(
    @SerializedName("isExamine")
    val isExamine: Int = 0
) : Serializable
