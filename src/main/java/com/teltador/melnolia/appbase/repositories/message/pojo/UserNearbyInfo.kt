package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable

import ud.c_2

/**
 * Only imid has a default; isNearby and currentCity must always be supplied.
 */
data class UserNearbyInfo(
    @c_2("imid")
    val imid: String = "",

    @c_2("is_nearby")
    val isNearby: Int,

    @c_2("current_city")
    val currentCity: String
) : Serializable
