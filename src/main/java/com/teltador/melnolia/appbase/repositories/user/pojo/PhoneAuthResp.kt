/*
 * Holds a phone number and an optional reward detail from the server.
 */
package com.teltador.melnolia.appbase.repositories.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneAuthResp(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("reward_detail")
    val rewardDetail: String? = null,
) : Serializable{
    /**
     * Being transient, isOneKey is skipped by Java serialization and by Gson's default field
     * handling.
     */
    @Transient
    var isOneKey: Boolean = false
}
