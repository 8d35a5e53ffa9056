/*
 * One entry of a lucky-gift draw result, deserialized with Gson, where type tells a diamond entry
 * from a gift entry. Gson matches type by its field name because it has no SerializedName.
 */
package com.teltador.melnolia.appbase.biz.gift.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LuckyGiftResultItemData(
        val type: Int = 0,
        @SerializedName("num")
        val num: Float = 0f,
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("value_desc")
        val valueDesc: String = "",
        @SerializedName("gift")
        val giftInfo: GiftInfo? = null //TYPE_GIFT才有
) : Serializable {

    /**
     * These are the values compared against type; LuckyGiftLotteryResp.gift looks only for
     * TYPE_GIFT.
     */
    companion object {
        const val TYPE_DIAMOND = 1
        const val TYPE_GIFT = 2
    }
}
