/*
 * Extends UserInfo with Gson-parsed recommendation card fields, plus a video-call-free flag that
 * takes part in the KVO mechanism.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import com.teltador.baseutil.event.kvo.KvoFieldAnnotation

/**
 *  针对推荐使用的UserInfo对象
 */
data class RecommendUserInfo(

   // 视频价格文案
   @SerializedName("video_price_text")
   var videoPriceText: String? = "",

   // 推荐人底部按钮交互
   @SerializedName("action")
   var action: Int = ACTION_CHAT,

   // 无操作时的 toast 文案
   @SerializedName("no_action_toast")
   var noActionToast: String? = "",

   // 高光信息
   @SerializedName("high_light")
   var highLight: Int = 0,

   // 可呼叫
   @SerializedName("callable_label")
   var callableLabel: String = "免费呼叫"
) : UserInfo() {

   /**
    * Transient, so it is never read from JSON.
    */
   @KvoFieldAnnotation(name = "kvo_video_call_free")
   @Transient
   var videoCallFree = false
   /**
    * The flag is set through setValue, not by direct assignment. KVO_VIDEO_CALL_FREE must stay
    * equal to the annotation name on videoCallFree.
    */
   fun updateVideoCallFree(videoCallFree: Boolean) {
      setValue(KVO_VIDEO_CALL_FREE, videoCallFree)
   }


   /**
    * The ACTION_* values are the codes the action field takes. ACTION_CHAT is its default.
    */
   companion object {
      const val KVO_VIDEO_CALL_FREE = "kvo_video_call_free"

      const val ACTION_NONE = 0
      const val ACTION_CHAT = 1
      const val ACTION_USER_INFO = 2
      const val ACTION_VIDEO_CALL = 3
   }
}
