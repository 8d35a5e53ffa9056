/*
 * Holds a check flag that Gson reads from the JSON key check, plus two @Transient fields that Gson
 * skips and other code must assign after parsing. Equality, hashing and toString read all three
 * fields.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

class CheckPayType {
    /**
     * This method reads the lateinit checkPayType, so calling it before that field is assigned
     * throws UninitializedPropertyAccessException. The same is true of hashCode and toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckPayType) return false

        if (check != other.check) return false
        if (checkPayType != other.checkPayType) return false
        if (roomSource != other.roomSource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = check.hashCode()
        result = 31 * result + checkPayType.hashCode()
        result = 31 * result + roomSource.hashCode()
        return result
    }

    /**
     * The setter is private, so check stays 0 unless deserialization writes it.
     */
    @SerializedName("check")
    var check = 0
        private set

    /**
     * The backing field is JVM-transient and has no @SerializedName key; check is the only serialized name
     * here.
     */
    @Transient
    lateinit var checkPayType: String

    /**
     * Gson also skips this field, so it stays 0 after parsing until other code assigns it.
     */
    @Transient
    var roomSource = 0

    override fun toString(): String {
        return "CheckPayTypeBalanceEnoughResp(check=$check, checkPayType=$checkPayType, roomSource=$roomSource)"
    }
}
