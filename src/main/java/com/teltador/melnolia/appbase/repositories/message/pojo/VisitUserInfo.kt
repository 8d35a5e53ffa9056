package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable

import ud.c_2

import call.CallTimerManager

/**
 * Every field has a default, so an instance can be built with no arguments; income, province, city
 * and occupation stay null unless set.
 */
data class VisitUserInfo(
    @c_2("uid")
    val uid: Long = 0,

    @c_2("username")
    var nickname: String = "",

    @c_2("remark_name")
    val remarkName: String = "",

    @c_2("age")
    var age: Int = 0,

    @c_2("height")
    var height: Float = 0f,

    @c_2("sex")
    var sex: Int = 0,

    @c_2("avatar")
    var avatar: String = "",

    @c_2("current_city")
    var currentCity: String = "",

    @c_2("income")
    var income: String? = null,

    @c_2("province")
    var province: String? = null,

    @c_2("city")
    var city: String? = null,

    @c_2("occupation")
    var occupation: String? = null,

    @c_2("avatarAuth")
    var avatarAuth: Int = 0,

    @c_2("visit_time")
    var visitTime: Long = 0,

    @c_2("count")
    var count: Int = 0,

    @c_2("active_recently")
    var activeRecently: Int? = 0,

    @c_2("callable")
    var callable: Int? = 0,

    @c_2("online")
    var online: Int? = 0
) : CallTimerManager(), Serializable {
    /**
     * Only exactly 1 counts as true; null, 0 or any other value reads as false. The same rule
     * applies to isCallable and isOnline.
     */
    val isActiveRecently: Boolean
        get() = activeRecently == 1

    val isCallable: Boolean
        get() = callable == 1

    val isOnline: Boolean
        get() = online == 1
}
