/*
 * Gson-mapped response for the batch greet dialog: the users to list, optional tag and tips text,
 * a greet permission flag, an expiry and a free diamond count.
 */
package com.teltador.melnolia.appbase.biz.sayhi

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 获取打招呼列表
 */
data class GetBatchGreetListResp(
    @SerializedName("list")
    val userList: List<UserInfo> = emptyList(),
    @SerializedName("tag")
    val tag: String? = "",
    @SerializedName("tips")
    val tips: String? = "",
    /**
     * 是否能打招呼 1能 0不能
     */
    @SerializedName("can_say_hi")
    val canSayHi: Int = 1,
    /**
     * 过期时间
     */
    @SerializedName("expire")
    val expire: Long = 0,
    /**
     * 返免费钻石
     */
    @SerializedName("free_diamond")
    val freeDiamonds: Int = 0
): Serializable {
    /**
     * Only exactly 1 allows greeting; 0 or any other value blocks it.
     */
    fun canSayHi(): Boolean {
        return canSayHi == 1
    }
}
