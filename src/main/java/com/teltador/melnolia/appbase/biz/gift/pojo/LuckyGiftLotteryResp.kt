package com.teltador.melnolia.appbase.biz.gift.pojo

import ud.c_2
import java.io.Serializable

data class LuckyGiftLotteryResp(
        @c_2("log_id")
        val logId: Long = 0L,
        @c_2("box_id")
        val boxId: Long = 0,
        @c_2("value_desc")
        val valueDesc: String = "",
        @c_2("total_value")
        val totalValue: String = "",
        @c_2("items")
        val resultList: List<LuckyGiftResultItemData> = arrayListOf(),
) : Serializable {
    /**
     * Only the first item with TYPE_GIFT counts. This is null when no item matches or when that
     * item carries no gift.
     */
    val gift: GiftInfo?
        get() {
            return resultList.firstOrNull {
                it.type == LuckyGiftResultItemData.TYPE_GIFT
            }?.giftInfo
        }
}
