/*
 * Holds the user id that Gson reads from the JSON key userid, empty by default. Equality and
 * hashing use only that id, so two responses with the same id are equal.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/**
 * 获取的阿里用户 Uid
 */
class AliUidResp(@SerializedName("userid") val aliUid: String = "") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AliUidResp) return false

        if (aliUid != other.aliUid) return false

        return true
    }

    override fun hashCode(): Int {
        return aliUid.hashCode()
    }

    override fun toString(): String {
        return "GetAliUidResp(aliUid=$aliUid)"
    }
}
