/*
 * Gson-mapped say-hi settings: a message type from the TYPE_* codes, a count num, a total that
 * defaults to TOTAL_MAX (10), and a title.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SayHiConfig(

   @SerializedName("type")
   val type: Int = TYPE_TEXT,

   @SerializedName("num")
   val num: Int = 0,

   @SerializedName("total")
   val total: Int = TOTAL_MAX,

   @SerializedName("title")
   val title: String = ""
): Serializable {

   companion object {
      const val TOTAL_MAX = 10
      const val TYPE_TEXT = 1
      const val TYPE_PICTURE = 2
      const val TYPE_VOICE = 3
   }
}
