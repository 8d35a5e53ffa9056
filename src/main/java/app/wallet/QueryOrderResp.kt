/*
 * Holds the result of an order query. Only tradeState is visible to callers; the description,
 * amount and total diamond values are private but still decide equality, hashing and the toString
 * text.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

class QueryOrderResp(
        @SerializedName("tradeState") val tradeState: String = "",
        @SerializedName("tradeStateDesc") private val tradeStateDesc: String = "",
        @SerializedName("amount") private val amount: Int = 0,
        @SerializedName("total_diamond") private val totalDiamond: Int = 0
) {
    /**
     * The companion object declares no members. It only gives QueryOrderResp.Companion a name that
     * extension functions can use as their receiver.
     */
    companion object {}


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryOrderResp) return false

        if (tradeState != other.tradeState) return false
        if (tradeStateDesc != other.tradeStateDesc) return false
        if (amount != other.amount) return false
        if (totalDiamond != other.totalDiamond) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tradeState.hashCode()
        result = 31 * result + tradeStateDesc.hashCode()
        // The Int fields enter the hash as their raw values, each after the running result is
        // multiplied by 31.
        result = 31 * result + amount
        result = 31 * result + totalDiamond
        return result
    }

    override fun toString(): String {
        return "QueryOrderResp(tradeState=$tradeState, tradeStateDesc=$tradeStateDesc, amount=$amount, totalDiamond=$totalDiamond)"
    }

}
