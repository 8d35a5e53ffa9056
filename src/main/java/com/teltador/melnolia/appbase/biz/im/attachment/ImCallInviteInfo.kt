package com.teltador.melnolia.appbase.biz.im.attachment

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * IM 通话邀请弹窗信息
 */
data class ImCallInviteInfo(
    //主文本
    @SerializedName("message") val message: String = "",
    @SerializedName("contactContent") val contactContent : String = "",
    @SerializedName("contactContentHighlight") val contactContentHighlight : Boolean = false,
    //消耗
    @SerializedName("expense") val expense : String = "",
    //消息时是否带声音，1带
    @SerializedName("sound") val sound: Int = 1,
    //消息是否需要通知栏通知，1是
    @SerializedName("notify") val notify: Int = 1
) : Serializable
