/*
 * Holds a red-point count for one category, with the category codes kept as constants in the
 * companion object.
 */
package com.teltador.melnolia.appbase.biz.message.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that type matches one of the companion's constants.
 */
data class AppRedPointEvent(
    @SerializedName("type") val type: Int,
    @SerializedName("num") val num: Int
) : Serializable {

    companion object {

        const val TYPE_MOMENT = 1

        const val TYPE_RELATIONSHIP = 2
    }
}
