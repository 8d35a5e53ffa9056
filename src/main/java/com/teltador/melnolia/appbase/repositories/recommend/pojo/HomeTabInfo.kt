/*
 * Describes one home tab as Gson reads it from JSON, mapping snake_case keys to camelCase
 * properties and turning the integer flags default and join_discount_tips_visibility into
 * booleans.
 */
package com.teltador.melnolia.appbase.repositories.recommend.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

open class HomeTabInfo(
    @SerializedName("tab_id")
    val tabId: String = "",
    @SerializedName("tab_name")
    var tabName: String = "",
    @SerializedName("default")
    val default: Int = 0,
    @SerializedName("view_type")
    val viewType: Int = 0,
    @SerializedName("banner_position")
    var bannerPosition: Int = -1,
    @SerializedName("nearby_code")
    var nearbyCode: String? = "",
    // The generated accessors are isBigPicture() and setBigPicture()
    @SerializedName("is_big_picture")
    var isBigPicture : Int = 0,
    @SerializedName("join_discount_tips_visibility")
    val joinDiscountTipsVisibility: Int = 1
) : Serializable {
    /**
     * True only for exactly 1, so 0 or any other value means the tab is not the default.
     */
    fun isDefault() = default == 1
    /**
     * The value defaults to 1, so a tab built without it shows the tips; only 1 counts as visible.
     */
    fun isJoinDiscountTipsVisible() = joinDiscountTipsVisibility == 1

    companion object {
        const val TAB_NEARBY = "nearby"
        const val TAB_RECOMMEND = "recommend"
        const val TAB_NEW_USER = "new_user"
        const val TAB_BEAUTY = "beauty"
        const val TAB_DISCOUNT = "discount"
        const val TAB_DISCOUNT_MODEL = "discount_card"
    }
}
