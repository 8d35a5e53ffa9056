/*
 * Request body listing a user id, an operation string and picture strings for a photo edit.
 */
package com.teltador.melnolia.appbase.repositories.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPhotoEditReq(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("operation")
    val operation: String,
    @SerializedName("picture")
    val picture: List<String>
) : Serializable
