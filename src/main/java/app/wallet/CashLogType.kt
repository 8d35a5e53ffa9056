/*
 * Pairs an integer type with its display name; both are read from JSON with 0 and empty defaults.
 * Equality and the hash combine the two fields.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/**
 * 类型
 */
class CashLogType(
        @SerializedName("type") val type: Int = 0,
        @SerializedName("name") val name: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashLogType) return false

        if (type != other.type) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is GetCashLogTypesResp, not the class name, so a log search for
        // CashLogType will not find this text.
        return "GetCashLogTypesResp(type=$type, name=$name)"
    }
}
