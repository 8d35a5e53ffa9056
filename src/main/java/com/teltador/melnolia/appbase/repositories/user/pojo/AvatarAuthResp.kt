/*
 * Response carrying an optional reward detail string, read by Gson from reward_detail.
 */
package com.teltador.melnolia.appbase.repositories.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvatarAuthResp(
    @SerializedName("reward_detail")
    val rewardDetail: String? = null,
) : Serializable
