/*
 * Holds a user's points income as Gson reads it: a total, the call, gift, message and other parts,
 * a type code, and a tip text about refresh frequency. Public getters expose only the point
 * amounts. The private type and tip are still counted in equals, hashCode and toString.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/**
 * 用户积分收益
 */
class UserPointsIncomeInfo {
    /**
     * This companion object has no body and declares nothing. Its only use is as a receiver for
     * extension functions.
     */
    companion object

    /**
     * Private with no accessor, so it starts at 0 and only deserialization changes it. Within this
     * class, only equals, hashCode and toString read it.
     */
    @SerializedName("type")
    private var type: Int = 0

    /** 总收益 */
    @SerializedName("total")
    var totalPoints: Float = 0.0F
        private set

    /** 通话收益 */
    @SerializedName("call")
    var callPoints: Float = 0.0F
        private set

    /** 礼物收益 */
    @SerializedName("gift")
    var giftPoints: Float = 0.0F
        private set

    /** 私信收益 */
    @SerializedName("message")
    var messagePoints: Float = 0.0F
        private set

    /** 其他收益 */
    @SerializedName("others")
    var othersPoints: Float = 0.0F
        private set

    /** 刷新频率 描述 */
    @SerializedName("refresh_frequency_tips")
    private var refreshFrequencyTips: String = ""

    /**
     * Checks the same seven fields that hashCode combines, and compares each Float with compareTo
     * so that equality stays consistent with the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPointsIncomeInfo) return false

        if (type != other.type) return false
        if (totalPoints.compareTo(other.totalPoints) != 0) return false
        if (callPoints.compareTo(other.callPoints) != 0) return false
        if (giftPoints.compareTo(other.giftPoints) != 0) return false
        if (messagePoints.compareTo(other.messagePoints) != 0) return false
        if (othersPoints.compareTo(other.othersPoints) != 0) return false
        if (refreshFrequencyTips != other.refreshFrequencyTips) return false

        return true
    }

    /**
     * Seeds the hash with the Int type, then folds in each Float hash and the tip text with the
     * multiplier 31, in the same field order that equals uses.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + totalPoints.hashCode()
        result = 31 * result + callPoints.hashCode()
        result = 31 * result + giftPoints.hashCode()
        result = 31 * result + messagePoints.hashCode()
        result = 31 * result + othersPoints.hashCode()
        result = 31 * result + refreshFrequencyTips.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserPointsIncomeInfo(type=$type, totalPoints=$totalPoints, callPoints=$callPoints, giftPoints=$giftPoints, messagePoints=$messagePoints, othersPoints=$othersPoints, refreshFrequencyTips=$refreshFrequencyTips)"
    }



}
