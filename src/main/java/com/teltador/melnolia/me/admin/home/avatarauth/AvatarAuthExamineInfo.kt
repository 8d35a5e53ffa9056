package com.teltador.melnolia.me.admin.home.avatarauth

import java.io.Serializable

import ud.c_2

/**
 * Implements Serializable, so every property type must stay serializable. Some property names
 * differ from their annotation keys: uid is "user_id", nickname is "username".
 */
data class AvatarAuthExamineInfo(

    @c_2("id")
    val id: Long,

    @c_2("user_id")
    val uid: Long,

    @c_2("avatar")
    val avatar: String?,

    @c_2("photo")
    val photo: String?,

    @c_2("score")
    val score: String?,

    @c_2("result")
    val result: Int,

    @c_2("status")
    val status: Int,

    @c_2("client_ip")
    val clientIp: String,

    @c_2("remark")
    val remark: String?,

    @c_2("create_time")
    val createTime: Long,

    @c_2("device_id")
    val deviceId: String?,

    @c_2("hist_face_score")
    val histFaceScore: String?,

    @c_2("examine_time")
    val examineTime: Long,

    @c_2("username")
    val nickname: String?,

    @c_2("sex")
    val sex: Int,

    @c_2("age")
    val age: Int

) : Serializable
