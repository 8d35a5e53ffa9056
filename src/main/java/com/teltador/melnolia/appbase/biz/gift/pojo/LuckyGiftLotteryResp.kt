/*
 * Holds a parsed lucky-gift draw result, with Gson mapping the snake_case JSON keys onto the
 * properties. It exposes the gift from the first gift-type entry in the result items.
 */
package com.teltador.melnolia.appbase.biz.gift.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LuckyGiftLotteryResp(
        @SerializedName("log_id")
        val logId: Long = 0L,
        @SerializedName("box_id")
        val boxId: Long = 0,
        @SerializedName("value_desc")
        val valueDesc: String = "",
        @SerializedName("total_value")
        val totalValue: String = "",
        @SerializedName("items")
        val resultList: List<LuckyGiftResultItemData> = arrayListOf(),
) : Serializable {
    /**
     * Scans resultList in order and returns giftInfo from the first item whose type is TYPE_GIFT.
     * It is null when the list is empty, has no gift item, or that item carries no gift.
     */
    val gift: GiftInfo?
        get() {
            return resultList.firstOrNull {
                it.type == LuckyGiftResultItemData.TYPE_GIFT
            }?.giftInfo
        }
}
