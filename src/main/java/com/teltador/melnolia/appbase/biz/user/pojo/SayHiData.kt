/*
 * Bundles optional text, picture and voice items. isEmpty is passed in, not derived from them.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable

class SayHiData(
   val text: SayHiSettingItem?,
   val img: SayHiSettingItem? = null,
   val voice: SayHiSettingItem? = null,
   val isEmpty: Boolean = false,
) : Serializable {
}
