package com.teltador.melnolia.appbase.repositories.moment.pojo

import java.io.Serializable

import ud.c_2

/**
 * 动态页顶部tab栏 对应的数据实体
 */

data class MomentTabInfo(
    @c_2("tab_id") val tabId: Int,
    @c_2("tab_name") var tabTitle: String,
    @c_2("msg") val msg: String? = null,
    //这个是否是默认显示的Tab
    @c_2("default") val default: Int = 0,
    @c_2("nearby_code") var nearbyCode:String? = null
): Serializable {

   /**
    * Fixed tab ids, 1 to 4; a parsed tabId is any Int and may match none of them.
    */
   companion object{
       const val TAB_FOLLOW = 1
       const val TAB_RECOMMEND = 2
       const val TAB_MY = 3
       const val TAB_NEARBY = 4

   }
}
