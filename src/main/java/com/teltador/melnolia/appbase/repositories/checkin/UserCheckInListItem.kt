package com.teltador.melnolia.appbase.repositories.checkin

import java.io.Serializable
import ud.c_2

/**
 * Only checked == 1 counts as signed in; any other value means not yet.
 */
data class UserCheckInListItem(
    @c_2("checked")
    val checked: Int,
    @c_2("icon")
    val icon: String,
    @c_2("name")
    val name: String,
    @c_2("detail")
    val detail: String,
) : Serializable {
    /***
     * 是否已经签过到了
     */
    fun checked() = checked == 1

}
