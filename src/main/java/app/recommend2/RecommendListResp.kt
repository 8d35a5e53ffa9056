/*
 * Gson response model holding the recommended users from list and an optional tab name from
 * tab_name.
 */
package app.recommend2

import com.teltador.melnolia.appbase.biz.user.pojo.RecommendUserInfo
import com.google.gson.annotations.SerializedName

data class RecommendListResp(
    // 推荐列表
    @SerializedName("list") val list: List<RecommendUserInfo>,
    @SerializedName("tab_name") val newTabName: String?,
)
