/*
 * Carries one visitor's profile and visit record, with Gson mapping the JSON keys onto fields, and
 * turns three nullable integer flags into Boolean properties.
 */
package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import app.kvo.KvoSource

/**
 * The JSON key username fills nickname, and avatarAuth alone keeps a camelCase key.
 */
data class VisitUserInfo(
    @SerializedName("uid")
    val uid: Long = 0,

    @SerializedName("username")
    var nickname: String = "",

    @SerializedName("remark_name")
    val remarkName: String = "",

    @SerializedName("age")
    var age: Int = 0,

    @SerializedName("height")
    var height: Float = 0f,

    @SerializedName("sex")
    var sex: Int = 0,

    @SerializedName("avatar")
    var avatar: String = "",

    @SerializedName("current_city")
    var currentCity: String = "",

    @SerializedName("income")
    var income: String? = null,

    @SerializedName("province")
    var province: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("occupation")
    var occupation: String? = null,

    @SerializedName("avatarAuth")
    var avatarAuth: Int = 0,

    @SerializedName("visit_time")
    var visitTime: Long = 0,

    @SerializedName("count")
    var count: Int = 0,

    @SerializedName("active_recently")
    var activeRecently: Int? = 0,

    @SerializedName("callable")
    var callable: Int? = 0,

    @SerializedName("online")
    var online: Int? = 0
) : KvoSource(), Serializable {
    /**
     * True only when activeRecently equals 1; null, 0 or another value such as 2 gives false.
     */
    val isActiveRecently: Boolean
        get() = activeRecently == 1

    /**
     * Same rule for callable: only 1 counts.
     */
    val isCallable: Boolean
        get() = callable == 1

    /**
     * Same rule for online: only 1 counts.
     */
    val isOnline: Boolean
        get() = online == 1
}
