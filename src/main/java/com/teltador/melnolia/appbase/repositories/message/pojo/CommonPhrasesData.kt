/*
 * Describes one saved common phrase with its review status.
 */
package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CommonPhrasesData(
    @SerializedName("id") val id: Long,
    @SerializedName("content") val content: String,
    @SerializedName("status") val status: Int
): Serializable {
    //是否需要审核
    fun isExamine(): Boolean {
        // Only status 1 gives false; any other value, such as 0 or 2, means review is needed.
        return status != 1
    }
}
