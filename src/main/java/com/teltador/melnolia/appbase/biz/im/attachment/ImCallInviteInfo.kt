package com.teltador.melnolia.appbase.biz.im.attachment

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * IM 通话邀请弹窗信息
 */
data class ImCallInviteInfo(
    //主文本
    @JsonName("message") val message: String = "",
    @JsonName("contactContent") val contactContent : String = "",
    @JsonName("contactContentHighlight") val contactContentHighlight : Boolean = false,
    //消耗
    @JsonName("expense") val expense : String = "",
    //消息时是否带声音，1带
    @JsonName("sound") val sound: Int = 1,
    //消息是否需要通知栏通知，1是
    @JsonName("notify") val notify: Int = 1
) : Serializable
