/*
 * Gson model of the dashboard response, with rank counts under rank_info and users under
 * user_info.
 */
package com.teltador.melnolia.me.admin.dashboard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashboardResp(
    @SerializedName("rank_info") val rankList: List<RankInfo>,
    @SerializedName("user_info") val userList: List<DashboardUserInfo>
) : Serializable
