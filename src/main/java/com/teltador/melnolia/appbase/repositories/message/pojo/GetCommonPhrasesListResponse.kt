/*
 * Carries one page of CommonPhrasesData with the server's current and limit paging values.
 */
package com.teltador.melnolia.appbase.repositories.message.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetCommonPhrasesListResponse(
    @SerializedName("current") val current: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("list") val list: List<CommonPhrasesData>
): Serializable
