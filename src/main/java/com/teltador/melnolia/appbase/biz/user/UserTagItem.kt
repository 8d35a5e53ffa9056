/*
 * Serializable tag with id, label and type; selected is local UI state.
 */
package com.teltador.melnolia.appbase.biz.user

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserTagItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val label: String,
    @SerializedName("type") val type: Int,
) : Serializable {

    /**
     * Transient keeps selected out of serialization and Gson, and out of equals and hashCode.
     */
    @Transient
    var selected = false

    companion object {

        const val ITEM_ADD: Int = -100
    }

}
