/*
 * Gson-mapped IM login credentials: the account id paired with its token.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImLoginInfo(

   @SerializedName("im_id")
   val imId: String,

   @SerializedName("im_token")
   val imToken: String,
) : Serializable
