/*
 * Pairs a gift id with its luck value for Gson and Java serialization. The float is compared by
 * compareTo, so equality agrees with Float.hashCode.
 */
package com.teltador.melnolia.appbase.biz.gift.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GiftLuckyValue(
    @SerializedName("gift_id") val giftId: Long,
    @SerializedName("luck_value") val luckyValue: Float = 0f,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // As in GiftInfo, NaN equals NaN here and 0.0 differs from -0.0.
        return other is GiftLuckyValue &&
            giftId == other.giftId &&
            luckyValue.compareTo(other.luckyValue) == 0
    }

    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + luckyValue.hashCode()
        return result
    }
}
