/*
 * Describes one user in the intimacy list (id, user info, online flag and intimacy score) and can
 * be shown as an adapter list item.
 */
package com.teltador.melnolia.appbase.repositories.user.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import app.adapter.ListItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IntimacyUserListData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("user_info")
    val userInfo: UserInfo,
    @SerializedName("is_online")
    val online: Int,// 在线状态 1在线 0不在线
    @SerializedName("intimacy")
    val intimacy: Float,
) : ListItem, Serializable {
    /**
     * All instances report the same item type, 0.
     */
    override val itemType: Int
        get() = 0

    // 是否在线
    val isOnline: Boolean
        get() = online == 1
}
