package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable
import ud.c_2

data class GetCallHistoryListResp(
    @c_2("list")
    val list: MutableList<CallHistoryItem>,
    @c_2("total_page")
    val totalPage: Int,
    @c_2("total")
    val total: Int
): Serializable{
    /**
     * True on the last page and past it: totalPage 3 gives true for page 3 and above.
     */
    fun loadMoreEnd(page: Int):Boolean = page >= totalPage
}
