/*
 * Gson-mapped privilege entry holding a title, a subtitle and optional link, icon and background
 * strings; two mutable Int fields outside the constructor stay 0 until set and do not take part in
 * data-class equality.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CallPrivilegeInfo(
        /**
         * 介绍
         */
        @SerializedName("privilege_info")
        val title: String,
        /**
         * 详细内容
         */
        @SerializedName("privilege_desc")
        val subtitle: String,

        @SerializedName("jump_url")
        val jumpUrl: String? = null,

        @SerializedName("icon")
        val icon: String? = null,

        @SerializedName("background")
        val background: String? = null

) : Serializable {
        var backgroundRes: Int = 0
        var iconRes: Int = 0
}
