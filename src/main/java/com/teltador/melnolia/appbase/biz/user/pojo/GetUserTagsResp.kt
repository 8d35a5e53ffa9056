/*
 * Gson-mapped user tag list, with separate caps for interest tags and personality tags.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import com.teltador.melnolia.appbase.biz.user.UserTagItem
import java.io.Serializable

data class GetUserTagsResp(
   @SerializedName("interest_max")
   val interestMax: Int,

   @SerializedName("personality_max")
   val personalityMax: Int,

   @SerializedName("list")
   val tagList: List<UserTagItem>
): Serializable {
   /**
    * These transient counters are skipped by Gson and Java serialization, so they start at zero.
    */
   @Transient
   var interestTagsNum = 0
   @Transient
   var personalityTagsNum = 0
   @Transient
   var max = 0
}
