/*
 * Holds one Gson-mapped page of moments from the "data" key, together with the tab name and the
 * page and item totals.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MomentListResp(
        @SerializedName("data")
        val list: List<Moment>,
        @SerializedName("tab_name")
        val tabName: String,
        @SerializedName("total_page")
        val totalPage: Int,
        @SerializedName("total")
        val total: Int
) : Serializable
