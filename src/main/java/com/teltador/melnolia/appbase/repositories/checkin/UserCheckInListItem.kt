/*
 * Holds one check-in entry that Gson fills from JSON by the annotated names; checked() counts only
 * the value 1 as already checked.
 */
package com.teltador.melnolia.appbase.repositories.checkin

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UserCheckInListItem(
    @SerializedName("checked")
    val checked: Int,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("detail")
    val detail: String,
) : Serializable {
    /***
     * 是否已经签过到了
     */
    fun checked() = checked == 1

}
