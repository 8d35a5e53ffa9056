/*
 * Carries one page of call history items plus paging totals; loadMoreEnd(page) is true once page
 * reaches totalPage, for example page 3 of 3.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetCallHistoryListResp(
    @SerializedName("list")
    val list: MutableList<CallHistoryItem>,
    @SerializedName("total_page")
    val totalPage: Int,
    @SerializedName("total")
    val total: Int
): Serializable{
    fun loadMoreEnd(page: Int):Boolean = page >= totalPage
}
