/*
 * Holds one menu entry parsed by Gson from the JSON keys shown, with helpers that turn the integer
 * show flag and the icon fields into booleans.
 */
package com.teltador.melnolia.appbase.biz.config.menuconfig

import com.google.gson.annotations.SerializedName
import util.ext.isNotBlank

import java.io.Serializable

data class UserMenuConfigItem(
    @SerializedName("id") val id: Int,
    @SerializedName("is_show") val show: Int = 0,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("menu_icon_width") val iconWidth: Int = 0,
    @SerializedName("menu_icon_height") val iconHeight: Int = 0
) : Serializable {

    fun isIconValid(): Boolean = icon.isNotBlank() && iconWidth > 0 && iconHeight > 0

    /**
     * Only the exact value 1 counts as shown; the default 0 and any other number hide the entry.
     */
    fun show(): Boolean = show == 1
}
