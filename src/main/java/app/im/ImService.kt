package app.im

import android.app.Application
import callback.ListCallback
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNtfContent
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

/** The IM backend that ImClient delegates to (set with ImClient.setImService). */
interface ImService {
    fun init(app: Application)
    fun start()
    fun stop()
    fun isConnected(): Boolean
    fun addObservers(typeArr: IntArray, observe: ImCustomNotificationObserver)
    fun addObserver(type: Int, observe: ImCustomNotificationObserver)
    fun removeObservers(typeArr: IntArray, observe: ImCustomNotificationObserver)
    fun removeObserver(type: Int, observe: ImCustomNotificationObserver)
    fun loadHistory(
        anchor: FLIMMessage,
        direction: QueryDirectionEnum,
        limit: Int,
        needSyncServer: Boolean = false,
        callback: ListCallback<List<FLIMMessage?>?, String?>? = null
    )
    fun updateMessage(message: FLIMMessage, needSaveLocal: Boolean)
    fun sendCustomNotification(sessionId: String, fromImId: String, content: ImCustomNtfContent)
    fun resetSession(imId: String)
    fun sendMessage(message: FLIMMessage)
    fun deleteMessage(
        message: FLIMMessage,
        needSaveLocal: Boolean,
        needSaveLocal2: Boolean,
        deleteTimeoutInMillis: Long,
        callback: RequestCallback<Void>?
    )
    fun sendMessageTo(imId: String, message: FLIMMessage)
    fun sendMessageWithCallback(chatMessage: FLIMMessage, callback: ((FLIMMessage?, Int) -> Unit)?)
    fun recallMessage(message: FLIMMessage, isNeedExt: Boolean, msgBodyNtf: Boolean, callback: RequestCallback<Void>?)
    fun release()
}
