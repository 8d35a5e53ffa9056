/*
 * Wraps a backpack list response together with its rule link, button text and jump link.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "name" fills the property called button.
 */
class UserBackpackListResp(
    @SerializedName("list") val list: List<UserBackpackListItem>,
    @SerializedName("rule_url") val ruleUrl: String,
    @SerializedName("name") val button: String,
    @SerializedName("jump_url") val jumpUrl: String,
) : Serializable {

    /**
     * Item state codes 1 to 3, for normal, expired and used entries.
     */
    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_EXPIRED = 2
        const val TYPE_USED = 3
    }
}
