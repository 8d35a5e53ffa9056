package com.teltador.melnolia.appbase.biz.gift.pojo

import ud.c_2
import java.io.Serializable

data class LuckyGiftResultItemData(
        val type: Int = 0,
        @c_2("num")
        val num: Float = 0f,
        @c_2("icon")
        val icon: String = "",
        @c_2("name")
        val name: String = "",
        @c_2("value_desc")
        val valueDesc: String = "",
        @c_2("gift")
        val giftInfo: GiftInfo? = null //TYPE_GIFT才有
) : Serializable {

    /**
     * Any type matching neither constant is skipped by LuckyGiftLotteryResp.gift.
     */
    companion object {
        const val TYPE_DIAMOND = 1
        const val TYPE_GIFT = 2
    }
}
