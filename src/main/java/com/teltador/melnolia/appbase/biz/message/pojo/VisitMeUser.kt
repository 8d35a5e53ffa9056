/*
 * Models a visiting user read from JSON, and isValid decides whether the record has enough
 * identity fields to use.
 */
package com.teltador.melnolia.appbase.biz.message.pojo

import util.ext.isNotBlank

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class VisitMeUser(
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("uid") val uid: Long = 0L,
    @SerializedName("im_id") val imId: String? = null,
    @SerializedName("online") val online: Int = 0
) : Serializable {

    /**
     * Passes only when nickname, avatar and imId are all not blank and uid is positive, so the
     * default uid of 0 always fails.
     */
    fun isValid(): Boolean {
        return nickname.isNotBlank() && avatar.isNotBlank() && uid > 0 && imId.isNotBlank()
    }
}
