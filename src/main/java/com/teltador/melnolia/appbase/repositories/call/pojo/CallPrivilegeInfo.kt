package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable
import ud.c_2

data class CallPrivilegeInfo(
        /**
         * 介绍
         */
        @c_2("privilege_info")
        val title: String,
        /**
         * 详细内容
         */
        @c_2("privilege_desc")
        val subtitle: String,

        @c_2("jump_url")
        val jumpUrl: String? = null,

        @c_2("icon")
        val icon: String? = null,

        @c_2("background")
        val background: String? = null

) : Serializable {
        /**
         * These are declared in the body, so they are left out of equals, hashCode, copy and
         * toString. Both default to 0 until set.
         */
        var backgroundRes: Int = 0
        var iconRes: Int = 0
}
