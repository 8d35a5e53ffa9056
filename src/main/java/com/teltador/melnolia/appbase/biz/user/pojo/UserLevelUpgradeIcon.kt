package com.teltador.melnolia.appbase.biz.user.pojo

import ud.c_2
import java.io.Serializable

/**
 * Both fields default to empty strings, allowing a no-argument instance.
 */
class UserLevelUpgradeIcon(
    @c_2("icon")
    val icon: String = "",
    @c_2("tip")
    val tip: String = "",
) : Serializable
