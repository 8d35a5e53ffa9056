/*
 * Carries an invite code and a list of share entries, and picks one entry at random on each call.
 */
package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import kotlin.random.Random
import com.google.gson.annotations.SerializedName

data class GetInviteShareInfoResp(
    @SerializedName("invite_code")
    val inviteCode: String = "",
    @SerializedName("share_list")
    val shareData: MutableList<InviteShareData> = ArrayList()
) : Serializable {
    fun getRandomShareData(): InviteShareData? {
        // Returns null for an empty list, because random() would throw on it.
        if (shareData.isEmpty()) return null
        return shareData.random(Random)
    }
}
