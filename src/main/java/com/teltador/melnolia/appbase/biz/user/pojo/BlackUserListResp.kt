/*
 * Gson-mapped page of blacklisted users with private page and item totals; equals, hashCode and
 * toString all cover the same three fields.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

class BlackUserListResp {

    @SerializedName("list")
    var list: List<UserInfo> = emptyList()
        /**
         * Writable only inside the class, so Gson fills it by reflection; it stays empty when the
         * list key is absent.
         */
        private set

    @SerializedName("total_page")
    private var totalPage: Int = 0

    @SerializedName("total")
    private var total: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlackUserListResp) return false

        if (list != other.list) return false
        if (totalPage != other.totalPage) return false
        if (total != other.total) return false

        return true
    }

    /**
     * Folds the fields in with the multiplier 31, in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + totalPage
        result = 31 * result + total
        return result
    }

    override fun toString(): String {
        return "BlackUserListResp(list=$list, totalPage=$totalPage, total=$total)"
    }
}
