/*
 * Gson-mapped page of user tag items, with a total count and a page count that both default to
 * zero.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import com.teltador.melnolia.appbase.biz.user.UserTagItem
import java.io.Serializable

data class GetTagListResp(
   @SerializedName("data")
   val data: List<UserTagItem>,

   @SerializedName("total")
   val total: Int = 0,

   @SerializedName("total_page")
   val totalPage: Int = 0
): Serializable
