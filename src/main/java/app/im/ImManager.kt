package app.im

import com.netease.nimlib.sdk.RequestCallback
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

/** What the IM client asks of the app's IM entry point (ImClient): badge refresh and local tips. */
object ImManager {
    fun refreshBadges(tag: String) = ImClient.refreshBadges(tag)

    fun saveMessageToLocal(message: FLIMMessage, createIfNotExist: Boolean = false, postEvent: Boolean = false, time: Long = 0L, callback: RequestCallback<Void>? = null) =
        ImClient.saveMessageToLocal(message, createIfNotExist, postEvent, time, callback)
}
