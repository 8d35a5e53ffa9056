package com.teltador.melnolia.appbase.repositories.call.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import hb.b_2
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CallHistoryItem(
        @field:c_2("id")
        val id: Long,
        @field:c_2("user_info")
        val user: UserInfo,
        @field:c_2("is_online")
        val online: Int,
        @field:c_2("call_type")
        val callType: Int,
        @field:c_2("time")
        val time: String,
        @field:c_2("is_connected")
        val isConnected: Int,
        @field:c_2("content")
        val content: String,
        @field:c_2("content_color")
        val contentColor: String
) : b_2, Serializable {

    /**
     * Every history entry reports the same item type, 0.
     */
    override val itemType: Int
        get() = 0


    /**
     * Only 1 means online; 0 or any other code counts as offline.
     */
    fun isOnline(): Boolean = online == 1
}
