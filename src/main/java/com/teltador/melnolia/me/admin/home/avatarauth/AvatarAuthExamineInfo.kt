/*
 * Holds one record decoded from JSON by Gson, carrying avatar and photo strings, score strings,
 * result and status codes, timestamps, and the user's name, sex and age.
 */
package com.teltador.melnolia.me.admin.home.avatarauth

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Each field's JSON key comes from its SerializedName, so Kotlin names can differ from the keys,
 * as with user_id to uid and username to nickname; implementing Serializable lets an instance be
 * written whole through Java serialization.
 */
data class AvatarAuthExamineInfo(

    @SerializedName("id")
    val id: Long,

    @SerializedName("user_id")
    val uid: Long,

    @SerializedName("avatar")
    val avatar: String?,

    @SerializedName("photo")
    val photo: String?,

    @SerializedName("score")
    val score: String?,

    @SerializedName("result")
    val result: Int,

    @SerializedName("status")
    val status: Int,

    @SerializedName("client_ip")
    val clientIp: String,

    @SerializedName("remark")
    val remark: String?,

    @SerializedName("create_time")
    val createTime: Long,

    @SerializedName("device_id")
    val deviceId: String?,

    @SerializedName("hist_face_score")
    val histFaceScore: String?,

    @SerializedName("examine_time")
    val examineTime: Long,

    @SerializedName("username")
    val nickname: String?,

    @SerializedName("sex")
    val sex: Int,

    @SerializedName("age")
    val age: Int

) : Serializable
