/*
 * Gson-mapped record for one call-history row that can be shown in a list; it is Serializable,
 * reports a fixed ListItem type of 0, and turns the integer online flag into a Boolean.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import app.adapter.ListItem
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CallHistoryItem(
        @field:SerializedName("id")
        val id: Long,
        @field:SerializedName("user_info")
        val user: UserInfo,
        @field:SerializedName("is_online")
        val online: Int,
        @field:SerializedName("call_type")
        val callType: Int,
        @field:SerializedName("time")
        val time: String,
        @field:SerializedName("is_connected")
        val isConnected: Int,
        @field:SerializedName("content")
        val content: String,
        @field:SerializedName("content_color")
        val contentColor: String
) : ListItem, Serializable {

    override val itemType: Int
        get() = 0


    /**
     * Only exactly 1 counts as online; 0 or any other value gives false.
     */
    fun isOnline(): Boolean = online == 1
}
