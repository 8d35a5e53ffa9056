/*
 * Gson-mapped page of search results holding RecommendUserInfo entries plus private page and item
 * totals; equals, hashCode and toString all cover the same three fields.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

class UserSearchResp {

    @SerializedName("total_page")
    private var totalPage: Int = 0

    @SerializedName("total")
    private var total: Int = 0

    @SerializedName("list")
    var list: List<RecommendUserInfo> = emptyList()
        /**
         * Writable only inside the class, so Gson fills it by reflection; it stays empty when the
         * key is absent.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSearchResp) return false

        if (totalPage != other.totalPage) return false
        if (total != other.total) return false
        if (list != other.list) return false

        return true
    }

    /**
     * Starts from totalPage, then folds in total and list with the multiplier 31.
     */
    override fun hashCode(): Int {
        var result = totalPage
        result = 31 * result + total
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserSearchResp(totalPage=$totalPage, total=$total, list=$list)"
    }
}
