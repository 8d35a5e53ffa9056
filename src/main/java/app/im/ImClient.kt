/*
 * A facade over the NetEase IM SDK: almost every call is forwarded unchanged to the ImService
 * installed with setImService, so that method must run before any other delegated call.
 * clearUnread is the exception: it goes straight to the SDK's MsgService and then refreshes the
 * main red-point badges, which happens only while enabled is true. onDestroy and onCleanup both
 * end in the delegate's release.
 */
package app.im

import android.app.Application
import app.redpoint.MainRedPointManager
import callback.ListCallback
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNtfContent
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

/**
 * 网易云信Im消息客户端服务类
 */
object ImClient: ImService{
    /**
     * This is lateinit with no default, so any delegated method called before setImService throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mImService: ImService
    /**
     * Gates only the badge refresh in refreshBadges; delegated calls ignore it.
     */
    private var enabled: Boolean = false

    fun isEnabled() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setImService(imService: ImService) {
        mImService = imService
    }

    /**
     * The lifecycle calls carry no checks of their own, so callers must keep whatever order the
     * delegate needs.
     */
    override fun init(app: Application) {
        mImService.init(app)
    }

    override fun start() {
        mImService.start()
    }

    override fun stop() {
        mImService.stop()
    }

    override fun isMainProcessInitDone(): Boolean {
        return mImService.isMainProcessInitDone()
    }

    override fun addObservers(typeArr: IntArray, observe: ImCustomNotificationObserver) {
        mImService.addObservers(typeArr, observe)
    }

    override fun addObserver(type: Int, observe: ImCustomNotificationObserver) {
        mImService.addObserver(type, observe)
    }

    override fun removeObservers(typeArr: IntArray, observe: ImCustomNotificationObserver) {
        mImService.removeObservers(typeArr, observe)
    }

    override fun removeObserver(type: Int, observe: ImCustomNotificationObserver) {
        mImService.removeObserver(type, observe)
    }


    override fun loadHistory(
        anchor: FLIMMessage,
        direction: QueryDirectionEnum,
        limit: Int,
        needSyncServer: Boolean,
        callback: ListCallback<List<FLIMMessage?>?, String?>?
    ) {
        mImService.loadHistory(anchor, direction, limit, needSyncServer, callback)
    }

    override fun deleteMessage(
        message: FLIMMessage,
        deleteFromServer: Boolean
    ) {
        mImService.deleteMessage(message, deleteFromServer)
    }

    /**
     * sessionId is the recipient, and content is passed as ImCustomNtfContent rather than as the
     * plain string used by CustomNotificationFactory.
     */
    override fun sendCustomNotification(
        sessionId: String,
        fromImId: String,
        content: ImCustomNtfContent
    ) {
        mImService.sendCustomNotification(sessionId, fromImId, content)
    }

    override fun deleteRecentContact(imId: String) {
        mImService.deleteRecentContact(imId)
    }

    /**
     * Clears the unread count for account in the SDK, then asks for a badge refresh tagged with
     * this caller so the red point can reflect the cleared count. It bypasses mImService, so it
     * works even before setImService.
     */
    fun clearUnread(
        account: String,
        sessionType: SessionTypeEnum = SessionTypeEnum.P2P
    ) {
        FMLog.debug("IMClient", "clearUnreadCount $account")
        NIMClient.getService(MsgService::class.java).clearUnreadCount(account,sessionType)
        // The refresh is skipped silently when enabled is false, so the unread count is cleared
        // but the badges stay as they were until a later refresh.
        refreshBadges("IMClient clearUnreadCount")
    }

    fun refreshBadges(tag: String) {
        // When disabled this is a no-op, and no refresh is queued for later.
        if (!enabled) return
        MainRedPointManager.refreshBadges(tag)
    }

    override fun updateMessage(message: FLIMMessage) {
        mImService.updateMessage(message)
    }

    override fun saveMessageToLocal(
        message: FLIMMessage,
        createIfNotExist: Boolean,
        postEvent: Boolean,
        time: Long,
        callback: RequestCallback<Void>?
    ) {
        mImService.saveMessageToLocal(
            message,
            createIfNotExist,
            postEvent,
            time,
            callback
        )
    }

    override fun sendMessageReceipt(
        imId: String,
        message: FLIMMessage
    ) {
        mImService.sendMessageReceipt(imId, message)
    }

    override fun revokeMessage(
        chatMessage: FLIMMessage,
        callback: ((FLIMMessage?, Int) -> Unit)?
    ) {
        mImService.revokeMessage(chatMessage, callback)
    }

    override fun sendMessage(
        message: FLIMMessage,
        resend: Boolean,
        postEvent: Boolean,
        callback: RequestCallback<Void>?
    ) {
        mImService.sendMessage(message,resend,postEvent,callback)
    }

    /**
     * Both lifecycle hooks release the delegate, so calling both calls release twice.
     */
    fun onDestroy() {
        release()
    }

    fun onCleanup() {
        release()
    }

    override fun release() {
        mImService.release()
    }
}
