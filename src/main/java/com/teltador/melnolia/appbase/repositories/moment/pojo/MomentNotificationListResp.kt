/*
 * Holds one Gson-mapped page of moment notifications from the "data" key, plus the page and item
 * totals.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MomentNotificationListResp(
        @SerializedName("data")
        val list: List<MomentNotification>,
        @SerializedName("total_page")
        val totalPage: Int,
        @SerializedName("total")
        val total: Int
) : Serializable
