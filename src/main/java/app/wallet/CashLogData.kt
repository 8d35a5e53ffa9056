/*
 * Carries one cash log entry that Gson fills from JSON keys named like the properties. equals,
 * hashCode and toString cover all six fields, including the private status, which only these
 * methods read.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

class CashLogData(@SerializedName("cashType") val cashType: Int,
                  @SerializedName("title") val title: String,
                  @SerializedName("units") val units: Float,
                  @SerializedName("currentUnits") val currentUnits: Float,
                  @SerializedName("createTime") val createTime: String,
                  @SerializedName("status") private val status: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashLogData) return false

        if (cashType != other.cashType) return false
        if (title != other.title) return false
        // Floats are compared with compareTo, not ==, so equality agrees with Float.hashCode: NaN
        // equals NaN, while 0.0 and -0.0 count as different.
        if (units.compareTo(other.units) != 0) return false
        if (currentUnits.compareTo(other.currentUnits) != 0) return false
        if (createTime != other.createTime) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cashType
        result = 31 * result + title.hashCode()
        result = 31 * result + units.hashCode()
        result = 31 * result + currentUnits.hashCode()
        result = 31 * result + createTime.hashCode()
        // status is nullable, so a null adds 0 to the hash. equals treats two null statuses as
        // equal.
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CashLogData(cashType=$cashType, title=$title, units=$units, currentUnits=$currentUnits, createTime=$createTime, status=$status)"
    }
}
