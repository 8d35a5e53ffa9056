/*
 * Holds a user's nearby flag and current city, with Gson reading the snake_case JSON keys into
 * these fields.
 */
package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserNearbyInfo(
    @SerializedName("imid")
    val imid: String = "",

    @SerializedName("is_nearby")
    val isNearby: Int,

    @SerializedName("current_city")
    val currentCity: String
) : Serializable
