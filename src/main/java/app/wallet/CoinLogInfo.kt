/*
 * Maps one coin log record from JSON keys that start with users_coin_log_ onto shorter properties,
 * such as title for the remark and time for the time text. The id and user id are private but
 * still take part in equals, hashCode and toString. So two entries whose public values match are
 * still unequal if their ids differ.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

class CoinLogInfo(
        @SerializedName("users_coin_log_id") private val coinLogId: Long = 0,
        @SerializedName("users_coin_log_user_id") private val userId: Long = 0,
        @SerializedName("users_coin_log_current_coin") val currentCoin: Float = 0.0F,
        @SerializedName("users_coin_log_current_free_coin") val currentFreeCoin: Float = 0.0F,
        @SerializedName("users_coin_log_coin") val coin: Float = 0.0F,
        @SerializedName("users_coin_log_remark") val title: String = "",
        @SerializedName("users_coin_log_create_time_text") val time: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoinLogInfo) return false

        if (coinLogId != other.coinLogId) return false
        if (userId != other.userId) return false
        // compareTo keeps Float equality in line with Float.hashCode, so NaN matches NaN and 0.0
        // differs from -0.0.
        if (currentCoin.compareTo(other.currentCoin) != 0) return false
        if (currentFreeCoin.compareTo(other.currentFreeCoin) != 0) return false
        if (coin.compareTo(other.coin) != 0) return false
        if (title != other.title) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Builds the hash with the multiplier 31 over the same seven fields that equals compares, so
     * equal objects get equal hashes. The Long ids pass through Long.hashCode, which folds their
     * high 32 bits into the low 32 bits.
     */
    override fun hashCode(): Int {
        var result = coinLogId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + currentCoin.hashCode()
        result = 31 * result + currentFreeCoin.hashCode()
        result = 31 * result + coin.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoinLogInfo(id=$coinLogId, uid=$userId, currCoin=$currentCoin, freeCoin=$currentFreeCoin, coin=$coin, title=$title, time=$time)"
    }
}
