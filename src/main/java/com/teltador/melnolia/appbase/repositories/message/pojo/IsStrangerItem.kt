/*
 * Pairs a user id with a stranger flag.
 */
package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class IsStrangerItem(
    @SerializedName("uid") val uid: Long,
    @SerializedName("is_stranger") private val isStranger: Int
) : Serializable {
    /**
     * Returns the raw Int flag, not a Boolean, so callers must compare it themselves.
     */
    fun isStranger() = isStranger
}
