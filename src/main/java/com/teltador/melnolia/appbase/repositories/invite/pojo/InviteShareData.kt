/*
 * Holds invite-sharing text, links and images read by Gson from snake_case JSON keys, and is
 * Java-serializable; only thumbImage may be null.
 */
package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InviteShareData(
    @SerializedName("web") val web: String,
    @SerializedName("copy_web") val copyWeb: String,
    @SerializedName("title") val title: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("share_QR_code_icon") val shareQRCodeIcon: String,
    @SerializedName("poster_tips") val posterTips: String,
    @SerializedName("poster_icon") val posterIcon: String,
    @SerializedName("thumb_image") val thumbImage: String? = null,
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy all ignore it.
     */
    var inviteCode: String = ""
}
