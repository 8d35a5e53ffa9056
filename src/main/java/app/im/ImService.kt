/*
 * The IM backend contract covers lifecycle, observers for custom notifications by type code,
 * history paging, and sending, saving, updating, revoking and deleting messages, plus read
 * receipts.
 */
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
    fun isMainProcessInitDone(): Boolean
    /**
     * Registers one observer for several notification type codes at once; removeObservers with the
     * same array undoes it.
     */
    fun addObservers(typeArr: IntArray, observe: ImCustomNotificationObserver)
    fun addObserver(type: Int, observe: ImCustomNotificationObserver)
    fun removeObservers(typeArr: IntArray, observe: ImCustomNotificationObserver)
    fun removeObserver(type: Int, observe: ImCustomNotificationObserver)
    /**
     * Loads up to limit messages next to anchor in the given direction; needSyncServer defaults to
     * false and callback to null.
     */
    fun loadHistory(
        anchor: FLIMMessage,
        direction: QueryDirectionEnum,
        limit: Int,
        needSyncServer: Boolean = false,
        callback: ListCallback<List<FLIMMessage?>?, String?>? = null
    )
    fun deleteMessage(message: FLIMMessage, deleteFromServer: Boolean)
    fun sendCustomNotification(sessionId: String, fromImId: String, content: ImCustomNtfContent)
    fun deleteRecentContact(imId: String)
    fun updateMessage(message: FLIMMessage)
    /**
     * ImManager passes createIfNotExist, postEvent and time through unchanged, with defaults
     * false, false and 0.
     */
    fun saveMessageToLocal(
        message: FLIMMessage,
        createIfNotExist: Boolean,
        postEvent: Boolean,
        time: Long,
        callback: RequestCallback<Void>?
    )
    fun sendMessageReceipt(imId: String, message: FLIMMessage)
    /**
     * The callback may be null; when given, it gets the message and an Int code.
     */
    fun revokeMessage(chatMessage: FLIMMessage, callback: ((FLIMMessage?, Int) -> Unit)?)
    fun sendMessage(message: FLIMMessage, resend: Boolean, postEvent: Boolean, callback: RequestCallback<Void>?)
    fun release()
}
