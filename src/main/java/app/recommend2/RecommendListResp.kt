package app.recommend2

import com.teltador.melnolia.appbase.biz.user.pojo.RecommendUserInfo
import ud.c_2

/**
 * list is declared non-null; newTabName is nullable.
 */
data class RecommendListResp(
    // 推荐列表
    @c_2("list") val list: List<RecommendUserInfo>,
    @c_2("tab_name") val newTabName: String?,
)
