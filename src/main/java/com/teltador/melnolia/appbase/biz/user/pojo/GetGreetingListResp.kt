/*
 * Gson-mapped list of greetings; a missing list key leaves it empty.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

data class GetGreetingListResp(
    @SerializedName("list") val list: List<GreetingData> = ArrayList(),
) {
}
