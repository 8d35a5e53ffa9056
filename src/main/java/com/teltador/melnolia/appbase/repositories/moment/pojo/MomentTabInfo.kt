/*
 * Holds one entry of the top tab bar as a Serializable data class that Gson fills from JSON keys
 * such as tab_id and tab_name, while msg, default and nearby_code are optional.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * 动态页顶部tab栏 对应的数据实体
 */

data class MomentTabInfo(
    @SerializedName("tab_id") val tabId: Int,
    @SerializedName("tab_name") var tabTitle: String,
    @SerializedName("msg") val msg: String? = null,
    //这个是否是默认显示的Tab
    @SerializedName("default") val default: Int = 0,
    @SerializedName("nearby_code") var nearbyCode:String? = null
): Serializable {

   /**
    * These four values are compile-time constants, so Kotlin copies them into every call site that
    * uses them.
    */
   companion object{
       const val TAB_FOLLOW = 1
       const val TAB_RECOMMEND = 2
       const val TAB_MY = 3
       const val TAB_NEARBY = 4

   }
}
