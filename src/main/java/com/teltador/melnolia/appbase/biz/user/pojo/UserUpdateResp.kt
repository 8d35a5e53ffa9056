/*
 * Carries the server's reply to a profile update, parsed by Gson, with one status code per edited
 * field.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

data class UserUpdateResp(
    @SerializedName("uid") var uid: Long,
    @SerializedName("avatar_toast") var avatarToast: Boolean,
    @SerializedName("message") var message: String,
    var newAvatar: String? = null,
    @SerializedName("nickname_status") var nicknameStatus: Int,
    @SerializedName("declaration_status") var declarationStatus: Int,
    @SerializedName("sincere_status") var sincereStatus: Int,
    @SerializedName("avatar_status") var avatarStatus: Int,
)
