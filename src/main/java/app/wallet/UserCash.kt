/*
 * Holds a user's balances as Gson reads them from JSON: diamonds, points, points waiting to be
 * credited, and an optional extra message. Every setter is private, so only deserialization sets
 * the values, and other code can only read them.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/**
 * 用户余额
 */
class UserCash {

    @SerializedName("diamonds")
    var diamonds: Float = 0.0F
        private set

    @SerializedName("points")
    var points: Float = 0.0F
        private set

    /**
     * Unlike the Float balances, this field starts as null and stays null when the key is missing.
     * That is why equals and hashCode handle it null-safely, with null hashing to 0.
     */
    @SerializedName("extra_msg")
    var extraMsg: String? = null
        private set

    /** 待结算的积分余额 */
    @SerializedName("to_be_credited_points")
    var pendingPoints: Float = 0.0F
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCash) return false

        // The Float balances are compared with compareTo, so NaN equals NaN and 0.0 differs from
        // -0.0, the same as Float.hashCode.
        if (diamonds.compareTo(other.diamonds) != 0) return false
        if (points.compareTo(other.points) != 0) return false
        if (extraMsg != other.extraMsg) return false
        if (pendingPoints.compareTo(other.pendingPoints) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = diamonds.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + (extraMsg?.hashCode() ?: 0)
        result = 31 * result + pendingPoints.hashCode()
        return result
    }

    override fun toString(): String {
        // The text labels diamonds as coins and calls the class GetUserCashResp, so log output
        // does not use the property names.
        return "GetUserCashResp(coins=$diamonds, points=$points, extMsg=$extraMsg, pendingPoints=$pendingPoints)"
    }
}
