/*
 * Gson-mapped intimacy record for one user, holding an id, an IM account, an intimacy score and
 * two discount values. Only the intimacy score and the privilege discount text can be read from
 * outside. equals, hashCode and toString all cover the same five fields.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

class UserIntimacyData {

    @SerializedName("user_id")
    private var userId: Long = 0

    @SerializedName("imAccid")
    private var imAccId: String = ""

    @SerializedName("intimacy")
    var intimacy: Float = 0f
        private set

    @SerializedName("intimacy_privilege_discount")
    var intimacyPrivilegeDiscount: String = ""
        private set

    @SerializedName("discount")
    private var discount: Float = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserIntimacyData) return false

        if (userId != other.userId) return false
        if (imAccId != other.imAccId) return false
        // Floats are compared with compareTo rather than !=, so NaN equals NaN and 0.0f differs
        // from -0.0f, which matches Float.hashCode below.
        if (intimacy.compareTo(other.intimacy) != 0) return false
        if (intimacyPrivilegeDiscount != other.intimacyPrivilegeDiscount) return false
        if (discount.compareTo(other.discount) != 0) return false

        return true
    }

    /**
     * Combines the fields with the multiplier 31, in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + imAccId.hashCode()
        result = 31 * result + intimacy.hashCode()
        result = 31 * result + intimacyPrivilegeDiscount.hashCode()
        result = 31 * result + discount.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserIntimacyData(userId=$userId, imAccId=$imAccId, intimacy=$intimacy, intimacyPrivilegeDiscount=$intimacyPrivilegeDiscount, discount=$discount)"
    }
}
