/*
 * Gson reads intimacy entries from the data key; the list is empty when that key is missing.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName

data class GetUserIntimacyResp(
    @SerializedName("data") val intimacyList: List<UserIntimacyData> = ArrayList(),
) {
}
