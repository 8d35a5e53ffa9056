package com.teltador.melnolia.appbase.biz.im.attachment

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * IM 系统消息内容
 */
data class ImSystemTipsInfo(
    //消息文本
    @SerializedName("message") val message : String = "",
    //需要高亮的文本开始位置
    @SerializedName("highlightStart") val highlightStart : Int = 0,
    //需要高亮的文本结束位置
    @SerializedName("highlightEnd") val highlightEnd : Int = 0,
    //高亮色值，如：#FF5281ED
    @SerializedName("highlightColor") val highlightColor : String? = null,
    //点击的跳转链接
    @SerializedName("jumpUrl") val jumpUrl : String = "",
    //会话列表显示的内容
    @SerializedName("contactContent") val contactContent: String = "",
    @SerializedName("contactContentHighlight") val contactContentHighlight: Boolean = false,
    //消息时是否带声音，1带
    @SerializedName("sound") val sound: Int = 1,
    //消息是否需要通知栏通知，1是
    @SerializedName("notify") val notify: Int = 1
) : Serializable
