/*
 * Holds two integer flags that Gson maps from the JSON keys code_visible and activity_visible.
 */
package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetInviteActInfoResp(
    @SerializedName("code_visible")
    val codeVisible: Int,
    @SerializedName("activity_visible")
    val activityVisible: Int
) : Serializable
