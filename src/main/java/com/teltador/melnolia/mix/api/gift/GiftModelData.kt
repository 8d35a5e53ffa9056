/*
 * Holds a gift's lucky value as a KVO field bound to the key KVO_GIFT_LUCKY_VALUE.
 */
package com.teltador.melnolia.mix.api.gift

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftLuckyValue
import app.kvo.KvoModel

/**
 * Kvo对象
 */
class GiftModelData : KvoModel() {
    companion object {
        const val KVO_GIFT_LUCKY_VALUE = "kvo_lucky_value"
    }

    /**
     * 礼物的幸运值
     */
    @KvoFieldAnnotation(name = KVO_GIFT_LUCKY_VALUE)
    var mGiftLuckyValue: GiftLuckyValue? = null

    /**
     * Writes through setValue with the same key the annotation binds to mGiftLuckyValue, so the
     * two must stay equal.
     */
    fun setGiftLuckyValue(giftLuckyValue: GiftLuckyValue) {
        setValue(KVO_GIFT_LUCKY_VALUE, giftLuckyValue)
    }
}
