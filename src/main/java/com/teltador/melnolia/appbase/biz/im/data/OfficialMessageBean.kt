/*
 * Gson-mapped entry for an official message, carrying a jump link, image, title, content, avatar,
 * time and the chat message under the "im_message" key. equals and hashCode are written by hand
 * over those seven fields and leave lastMessage out. Two beans that differ only in lastMessage are
 * therefore equal. The nested message compares by FLIMMessage equality, which means by its wrapped
 * IM message alone.
 */
package com.teltador.melnolia.appbase.biz.im.data

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class OfficialMessageBean(
    @SerializedName("jumpUrl") var jumpUrl: String? = "",
    @SerializedName("image") var image: String? = "",
    @SerializedName("title") var title: String? = "",
    @SerializedName("content") var content: String? = "",
    @SerializedName("avatar") var avatar: String? = "",
    @SerializedName("time") var time: Long = 0L,
    @SerializedName("im_message") var messageData: FLIMMessage

) : Serializable {

    /**
     * 最近消息
     */
    var lastMessage : OfficialMessageBean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfficialMessageBean) return false

        if (jumpUrl != other.jumpUrl) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (avatar != other.avatar) return false
        if (time != other.time) return false
        // Delegates to FLIMMessage.equals, so view state such as read or progress does not affect
        // bean equality.
        if (messageData != other.messageData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null string hashes as 0 through Kotlin's nullable hashCode, matching equals, which
        // treats two nulls as equal.
        var result = jumpUrl.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + messageData.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfficialMessageBean(jumpUrl=$jumpUrl, image=$image, title=$title, content=$content, avatar=$avatar, time=$time, messageData=$messageData)"
    }
}
