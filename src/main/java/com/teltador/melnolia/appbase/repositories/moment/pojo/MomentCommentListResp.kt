/*
 * A Gson page of moment comments, where list maps the data array, alongside the total page count
 * and the total.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MomentCommentListResp(
    @SerializedName("data")
    val list: List<MomentComment>,

    @SerializedName("total_page")
    val totalPage: Int,

    @SerializedName("total")
    val total: Int
) : Serializable
