/*
 * Adapts the NIM SDK to the app's ImBaseClient contract: it initializes the SDK, logs in with the
 * current user's IM credentials, and turns SDK callbacks into calls on the inherited observer,
 * EventBus events and ImManager badge refreshes. Outgoing operations such as sendMessage,
 * saveMessageToLocal, revokeMessage and sendCustomNotification pass the FLIMMessage's underlying
 * nimMessage to MsgService. The private callback classes then write the final Success or Fail
 * status back through updateMessageStatus. Two flags hold the shared state: firstLoginPending
 * limits onImLoginSuccess to the first LOGINED status after tryLogin or logout, and
 * mainProcessInitDone records that the SDK's main-process init has completed. initNeteaseIm,
 * reached through initIm, calls NIMClient.init and, only in the main process, registers the
 * attachment parser, the message filter and the observers.
 */
package com.teltador.melnolia.im.netease

import app.account2.AccountModel
import android.app.Application
import android.util.Log
import callback.ListCallback
import app.chat.markAcked
import app.chat.putRemoteExtension
import app.chat.setMessageStatus
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNtfContent
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgStatus
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.biz.user.pojo.ImLoginInfo
import com.teltador.melnolia.im.ImBaseClient
import com.teltador.melnolia.message.chat.data.CustomAttachParser
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.OnlineClient
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.teltador.melnolia.R
import app.config.AppInfoProvider
import melnolia.upload.DownloadManager
import app.config4.AppEnvironment
import org.greenrobot.eventbus.EventBus
import app.event.GiftOfflineEvent
import app.event.MessageSendEvent
import app.event.UserMutedEvent
import app.im.config.ImOptionsFactory
import app.im.CustomNotificationFactory
import app.im.ImManager
import app.im.ImMessageBuilder
import imui.ImUiInitializer
import java.util.Collections
import app.common.GsonUtil
import app.account.AccountManager
import app.collections.getOrDefaultValue
import app.utils.NotificationHelper
import app.router2.ChatUrls
import app.session.ChatSession
import util.ext.isNotBlank
import toast.ToastUtil

/**
 * The SDK observers are kept as fields rather than built per call, so the same instance can be
 * passed again with false to remove a registration, as logout does for onlineStatusObserver.
 */
class NetEaseImClient : ImBaseClient() {
    /**
     * Set by mainProcessInitObserver, cleared by logout and read through isMainProcessInitDone.
     */
    private var mainProcessInitDone: Boolean = false

    // 首次登录成功后只回调一次
    private var firstLoginPending: Boolean = true

    /**
     * Within this class it is reached only from onlineStatusObserver, on the first LOGINED status
     * while firstLoginPending is true. It does nothing beyond logging when no observer is
     * attached.
     */
    fun onImLoginSuccess() {
        FMLog
            .info("ThirdIMBaseClient", "onImLoginSuccess")
        observer?.onLoginSuccess()
    }

    override fun logout() {
        FMLog
            .info("ThirdIMBaseClient", "onLogout")
        // Both flags are reset before the SDK logout. A later tryLogin can then report
        // onImLoginSuccess again, and isMainProcessInitDone returns false until
        // mainProcessInitObserver sees a true result.
        firstLoginPending = true
        mainProcessInitDone = false
        NIMClient.getService(
            AuthService::class.java
        ).logout()
        unregisterObservers()
        // Passing false with the same onlineStatusObserver instance removes the registration made
        // in tryLogin or initNeteaseIm.
        NIMClient.getService(
            AuthServiceObserver::class.java
        ).observeOnlineStatus(onlineStatusObserver, false)
    }

    /**
     * Converts the SDK's queryMessageListEx result around anchor into FLIMMessages. enableRemote
     * is handed through unchanged as the SDK call's fourth argument. Callers tell the outcomes
     * apart by the list argument: it is non-null only on success. On failure it is null and the
     * second argument is the code as text; on exception it is null and the second argument is the
     * exception message.
     */
    fun queryMessageList(
        anchor: FLIMMessage,
        direction: QueryDirectionEnum,
        limit: Int,
        enableRemote: Boolean,
        callback: ListCallback<List<FLIMMessage?>?, String?>?
    ) {
        FMLog
            .info(
                "ThirdIMBaseClient",
                "queryMessageListEx sessionId=" + anchor.sessionId
            )
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(anchor.nimMessage, direction, limit, enableRemote)
            .setCallback(object : RequestCallback<List<IMMessage>?> {
                override fun onSuccess(imMessages: List<IMMessage>?) {
                    FMLog.info(
                        "ThirdIMBaseClient",
                        "queryMessageListEx, sessionId=" + anchor.sessionId + ", success=" + (imMessages?.size?.toString())
                    )
                    // A null SDK list still counts as success and yields an empty list rather than
                    // null, so only the failure paths hand null to the callback.
                    var result: MutableList<FLIMMessage> = Collections.emptyList()
                    if (imMessages != null) {
                        result = ArrayList(imMessages.size)
                        for (imMessage in imMessages) {
                            // Wraps each IMMessage in the SDK's order, so the result keeps the
                            // same order and size as imMessages.
                            val message = FLIMMessage(imMessage)
                            (result as ArrayList<FLIMMessage>).add(message)
                        }
                    }
                    callback?.onResult(result, "")
                }

                override fun onFailed(code: Int) {
                    FMLog.error(
                        "ThirdIMBaseClient",
                        "queryMessageListEx, sessionId=" + anchor.sessionId + ", failed=" + code
                    )
                    callback?.onResult(null, code.toString())
                }

                override fun onException(exception: Throwable?) {
                    // The callback runs before the stack trace is logged, so the caller is
                    // answered even if building the log text were slow.
                    callback?.onResult(null, (exception?.message ?: ""))
                    FMLog.error(
                        "ThirdIMBaseClient",
                        "queryMessageListEx, sessionId=" + anchor.sessionId + ", exception=" + Log.getStackTraceString(
                            exception
                        )
                    )
                }
            })
    }

    /**
     * Registers seven observers with true. The revoke observer is added separately in
     * registerRevokeObserver, and the online status observer is added in tryLogin and
     * initNeteaseIm. initNeteaseIm calls this only in the main process.
     */
    fun registerObservers() {
        FMLog
            .info("ThirdIMBaseClient", "registerObserver")
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(receiveMessageObserver, true)

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContactDeleted(recentContactDeletedObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMsgStatus(msgStatusObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, true)
        NIMClient.getService(SdkLifecycleObserver::class.java)
            .observeMainProcessInitCompleteResult(mainProcessInitObserver, true)
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeLoginSyncDataStatus(loginSyncStatusObserver, true)
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOtherClients(otherClientsObserver, true)
    }

    fun unregisterObservers() {
        FMLog
            .info("ThirdIMBaseClient", "unregisterObserver")
    }

    /**
     * Revokes the message on the server with the fixed text "the other party recalled a message"
     * as the postscript argument. Whatever the outcome, the callback gets the original message and
     * the wrapper's result code. Any exception only appears in the debug log.
     */
    fun revokeMessage(
        chatMessage: FLIMMessage,
        callback: ((message: FLIMMessage, code: Int) -> Unit)?
    ) {
        NIMClient.getService(MsgService::class.java)
            .revokeMessage(
                chatMessage.nimMessage,
                null,
                null,
                true,
                "对方撤回了一条消息",
                ""
            )
            .setCallback(object : RequestCallbackWrapper<Void?>() {
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    FMLog.debug(
                        "ThirdIMBaseClient",
                        "revokeMessage code=$code, result=$result, err=${exception?.stackTrace}"
                    )
                    callback?.invoke(chatMessage, code)
                }
            })
    }

    /**
     * Called at the start of every tryLogin, even when the login is then skipped, so the
     * registration is requested again with the same observer instance each time.
     */
    fun registerRevokeObserver() {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeMessageObserver, true)
    }

    /**
     * The content is serialized with Gson and falls back to an empty body if that returns null.
     * The send outcome is only logged by CustomNotificationCallback; nothing is reported back to
     * the caller.
     */
    override fun sendCustomNotification(
        sessionId: String,
        fromImId: String,
        content: ImCustomNtfContent
    ) {
        val customNotification =
            CustomNotificationFactory.createCustomNotification(
                sessionId,
                fromImId,
                GsonUtil.toJson(content) ?: ""
            )
        NIMClient.getService(MsgService::class.java)
            .sendCustomNotification(customNotification)
            .setCallback(CustomNotificationCallback())
    }

    /**
     * Stores a message locally without sending it. It is marked acked and set to Success first,
     * and time is passed to saveMessageToLocalEx. SendLocalMessageCallback then sets Success or
     * Fail, persists the status and forwards the result to callback.
     */
    fun saveMessageToLocal(
        message: FLIMMessage,
        createIfNotExist: Boolean,
        postEvent: Boolean,
        time: Long,
        callback: RequestCallback<Void>?
    ) {
        message.markAcked()
        message.setMessageStatus(EChatMsgStatus.Success)
        NIMClient.getService(MsgService::class.java)
            .saveMessageToLocalEx(message.nimMessage, createIfNotExist, time)
            .setCallback(SendLocalMessageCallback(message, this, callback))
        // The event is posted right after the save is requested, before the SDK callback, so
        // listeners see the message while storage may still be pending.
        if (postEvent) {
            EventBus.getDefault().post(MessageSendEvent(message))
        }
    }

    fun sendMessage(
        message: FLIMMessage,
        resend: Boolean,
        postEvent: Boolean,
        callback: RequestCallback<Void>?
    ) {
        // Overwrites any existing im_ext_json remote extension with an empty JSON object on every
        // send, resends included.
        message.putRemoteExtension("im_ext_json", "{}")
        message.markAcked()
        // Reuses the message's existing config when there is one, so its other settings survive;
        // only enablePush is forced to false.
        var config = message.nimMessage.config
        if (config == null) {
            config = CustomMessageConfig()
        }
        config.enablePush = false
        message.nimMessage.config = config
        FMLog.info(
            "ThirdIMBaseClient",
            "sendMessage uuid=" + message.clientId + ", content=" + message.nimMessage.content + ", time=" + message.nimMessage.time
        )
        // resend is passed straight to the SDK. SendMessageCallback later sets the final status,
        // persists it, and only then forwards to callback.
        NIMClient.getService(MsgService::class.java)
            .sendMessage(message.nimMessage, resend)
            .setCallback(SendMessageCallback(message, this, callback))
        // Posted before the SDK answers, so the message carries whatever status it had when
        // sendMessage was called, not the final send result.
        if (postEvent) {
            EventBus.getDefault().post(MessageSendEvent(message))
        }
    }

    /**
     * Fire-and-forget: no callback is attached, so a failed receipt is neither logged nor
     * reported.
     */
    fun sendMessageReceipt(imId: String, message: FLIMMessage) {
        NIMClient.getService(MsgService::class.java)
            .sendMessageReceipt(imId, message.nimMessage)
    }

    /**
     * Logs in only when the user info has both imAccId and imToken and no ImLoginInfo is stored.
     * onSuccess below stores one, so after a successful login later calls stop at that check while
     * it stays stored. For example, an empty token returns right after the first log line, and no
     * SDK call is made.
     */
    override fun tryLogin() {
        registerRevokeObserver()
        val imId = AccountModel.getUserInfo()?.imAccId
        val token = AccountModel.getUserInfo()?.imToken
        FMLog
            .info("ThirdIMBaseClient", "tryLogin imId=$imId, hasToken=${!token.isNullOrEmpty()}")
        if (imId.isNullOrEmpty() || token.isNullOrEmpty()) return
        val imLoginInfo = AccountModel.getImLoginInfo()
        FMLog.info(
            "ThirdIMBaseClient",
            "tryLogin imLoginInfo=" + imLoginInfo
        )
        if (imLoginInfo != null) return
        FMLog
            .info("ThirdIMBaseClient", "Im doLogin $imId")
        // Opens the local cache for imId before login is requested, using the same account id that
        // is passed to the login.
        NIMClient.getService(
            AuthService::class.java
        ).openLocalCache(imId)
        // Registered before login so the LOGINED status caused by this login reaches
        // onlineStatusObserver.
        NIMClient.getService(
            AuthServiceObserver::class.java
        ).observeOnlineStatus(onlineStatusObserver, true)
        // Set to true again just before login so the coming LOGINED status triggers
        // onImLoginSuccess even if an earlier session already cleared it.
        firstLoginPending = true
        val loginInfo =
            LoginInfo.LoginInfoBuilder.loginInfoDefault(imId, token)
                .withAppKey(AppInfoProvider.getAppKey())
                .build()
        NIMClient.getService(AuthService::class.java).login(loginInfo)
            .setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo) {
                    FMLog
                        .info("ThirdIMBaseClient", "Im Login Success imId=" + param.account)
                    // The stored pair is re-read from the current user info rather than taken from
                    // param. If the user info is null by then, null is stored.
                    AccountModel.updateImLoginInfo(
                        AccountModel.getUserInfo()?.let {
                            ImLoginInfo(
                                it.imAccId,
                                it.imToken
                            )
                        }
                    )
                }

                override fun onException(exception: Throwable?) {
                    FMLog
                        .info(
                            "ThirdIMBaseClient",
                            "Im Login error onException " + exception?.printStackTrace()
                        )
                    observer?.onLoginFailed()
                }

                // Failure here does not touch firstLoginPending or the online status registration
                // made above.
                override fun onFailed(tried: Int) {
                    FMLog
                        .info("ThirdIMBaseClient", "Im Login error $tried")
                    // Any failure code other than 302 notifies onLoginFailed; 302 leaves the observer
                    // untouched.
                    if (tried != 302) {
                        observer?.onLoginFailed()
                    }
                }
            })
    }

    /**
     * Persists the whole nimMessage, whereas updateMessageStatus persists only its status.
     */
    fun updateMessage(chatMessage: FLIMMessage) {
        NIMClient.getService(MsgService::class.java)
            .updateIMMessage(chatMessage.nimMessage)
    }

    /**
     * Used by SendMessageCallback and SendLocalMessageCallback after they set Success or Fail on
     * the message.
     */
    fun updateMessageStatus(chatMessage: FLIMMessage) {
        NIMClient.getService(MsgService::class.java)
            .updateIMMessageStatus(chatMessage.nimMessage)
    }


    /**
     * Any non-null status change triggers a badge refresh; the status value itself is only logged.
     */
    private val msgStatusObserver = Observer<IMMessage?> { im ->
        FMLog
            .debug("ThirdIMBaseClient", "msgStatusObserver status=" + im?.status.toString())
        im?.let {
            ImManager.refreshBadges("NetEaseImClient msgStatusObserver")
        }
    }


    /**
     * Has two independent steps: an optional system notification built from the push payload, then
     * forwarding to the observer whenever conversion to ImCustomNotification succeeds.
     */
    private val customNotificationObserver =
        Observer<CustomNotification?> { customNotification ->
            FMLog
                .debug(
                    "ThirdIMBaseClient",
                    "customNotificationObserve jo=" + (customNotification?.toJsonObj()
                        .toString())
                )
            if (customNotification == null) return@Observer
            // The payload is used only when apnsText is non-empty. Example: apnsText "hi" with
            // payload {pushTitle: "News"} has no jbNeedPush. The default "" fails the Boolean
            // cast, giving null, which is treated as true, so "News"/"hi" is shown. With
            // jbNeedPush false, or a blank title, nothing is shown.
            customNotification.pushPayload?.takeIf {
                customNotification.apnsText?.length ?: 0 > 0
            }?.let {
                var pushTitle: String? =
                    it.getOrDefaultValue("pushTitle", "") as? String
                var jbNeedPush =
                    it.getOrDefaultValue("jbNeedPush", "") as? Boolean
                if (jbNeedPush == null) {
                    jbNeedPush = true
                }
                if (jbNeedPush && pushTitle.isNotBlank()) {
                    val notificationContent = customNotification.apnsText
                    FMLog.debug(
                        "ThirdIMBaseClient",
                        "push Notification title=$pushTitle, content=$notificationContent"
                    )
                    // Tapping the notification opens the chat for the notification's sessionId,
                    // built through ChatUrls.
                    val notificationChatUri =
                        ChatUrls.chatUri(customNotification.sessionId)
                    pushTitle?.let {
                        NotificationHelper.showNotification(
                            AppEnvironment.applicationContext,
                            it,
                            notificationContent,
                            notificationChatUri
                        )
                    }
                }
            }

            // Runs whether or not a system notification was shown above.
            ImCustomNotification.fromCustomNotification(customNotification)?.let { imCustomNotification ->
                observer?.onCustomNotification(imCustomNotification)
            }
        }

    /**
     * Null or empty batches are dropped. Otherwise each message is wrapped in order, audio
     * downloads are started, and then the whole batch is delivered to the observer in one call.
     */
    private val receiveMessageObserver = Observer<MutableList<IMMessage>?> { messages ->
        if (messages.isNullOrEmpty()) return@Observer
        val flMessages: MutableList<FLIMMessage> =
            ArrayList(messages.size)
        for (imMessage in messages) {
            flMessages.add(FLIMMessage(imMessage))
        }
        downloadAudioAttachments(messages)
        observer?.onMessagesReceived(flMessages)
    }

    /**
     * Starts a download into the chat cache directory only for messages whose type is audio and
     * whose attachment really is an AudioAttachment. Other messages are skipped.
     */
    fun downloadAudioAttachments(messages: List<IMMessage>) {
        for (msg in messages) {
            val attachment = msg.attachment
            if ((msg.msgType == MsgTypeEnum.audio) && (attachment is AudioAttachment)) {
                FMLog.info(
                    "ThirdIMBaseClient",
                    "dealReceiveMessage download audio " + msg.uuid + ", " + attachment.url
                )
                DownloadManager.download(
                    ChatSession.getCacheDir(),
                    attachment.url
                )
            }
        }
    }

    /**
     * Kicks only the first client in the reported list; a null or empty list does nothing. The
     * result is only logged by KickOtherClientCallback.
     */
    private val otherClientsObserver = Observer<MutableList<OnlineClient>> { client ->
        FMLog
            .info("ThirdIMBaseClient", "OtherClientsObserver $client")
        client?.firstOrNull()?.let {
            kickOtherClient(it)
        }
    }

    private val loginSyncStatusObserver = Observer<LoginSyncStatus> { msg ->
        FMLog.info(
            "ThirdIMBaseClient",
            "LoginSyncDataStatusObserve $msg"
        )
    }

    /**
     * Any deletion refreshes badges; the deleted contact's unread count is only logged.
     */
    private val recentContactDeletedObserver = Observer<RecentContact> { recent ->
        FMLog.debug(
            "ThirdIMBaseClient",
            "RecentContactDeleteObserve unreadCount=" + recent.getUnreadCount()
        )
        ImManager.refreshBadges("NetEaseImClient RecentContactDeleteObserve")
    }

    private val mainProcessInitObserver = Observer<Boolean?> {
        FMLog.info(
            "ThirdIMBaseClient",
            "MainProcessInitCompleteObserve $it"
        )
        // False results are dropped, so this only ever sets the flag to true; only logout clears
        // it.
        it?.takeIf {
            it
        }?.let {
            mainProcessInitDone = it
        }
    }

    /**
     * Only LOGINED and the two kick statuses are acted on; every other status is just logged.
     */
    private val onlineStatusObserver = Observer<StatusCode?> { status ->
        FMLog.info(
            "ThirdIMBaseClient",
            "observeOnlineStatus status=" + status + " desc=" + status?.desc
        )
        status?.wontAutoLogin()
        when (status) {
            StatusCode.LOGINED -> {
                // Later LOGINED reports, such as after a reconnect, are ignored until logout or
                // tryLogin sets the flag again.
                if (firstLoginPending) {
                    firstLoginPending = false
                    onImLoginSuccess()
                }
            }

            // Both kick statuses lead to the same onKickedOut call, with no local cleanup here.
            StatusCode.KICKOUT, StatusCode.KICK_BY_OTHER_CLIENT -> {
                observer?.onKickedOut()
            }

            else -> {}
        }
    }

    /**
     * Only P2P sessions are handled; revokes in other session types are only logged.
     */
    private val revokeMessageObserver = Observer<RevokeMsgNotification> { revokeMessage ->
        FMLog.info(
            "ThirdIMBaseClient",
            "revokeMessage imId=" + revokeMessage.message.sessionId + " content=" + revokeMessage.message.content + ", account=" + revokeMessage.revokeAccount
        )

        revokeMessage.message.let {
            if (it.sessionType == SessionTypeEnum.P2P) {
                // Posts UserMutedEvent with the revoked message's serverId and false, before the
                // local tip is created.
                EventBus.getDefault()
                    .post(UserMutedEvent(it.serverId, false))

                // True when the revoking account equals the current user's imAccId. For example,
                // the current user revoking their own message gets the self variant of the revoke
                // tip.
                val isRevokeSelf =
                    revokeMessage.revokeAccount == AccountModel.getUserInfo()?.imAccId
                val msg =
                    ImMessageBuilder
                        .createRevokeMessage(it.sessionId, isRevokeSelf)
                // The tip is saved with the revoked message's time rather than the current time.
                ImManager.saveMessageToLocal(msg, time = it.time)
            }
        }

    }

    override fun deleteMessage(
        chatMessage: FLIMMessage,
        isReceivedMessage: Boolean
    ) {
        // Removes the message from the SDK's chat history; the isReceivedMessage argument does not
        // change the call.
        NIMClient.getService(MsgService::class.java)
            .deleteChattingHistory(chatMessage.nimMessage)
    }

    fun deleteRecentContact(imId: String) {
        FMLog.info(
            "ThirdIMBaseClient",
            "deleteRecentContact2 " + imId
        )
        // Always deletes the contact as a P2P session, whatever kind of session imId belongs to.
        NIMClient.getService(MsgService::class.java)
            .deleteRecentContact2(imId, SessionTypeEnum.P2P)
    }

    fun initNeteaseIm(application: Application) {
        val options: SDKOptions = ImOptionsFactory.createSDKOptions(
            application,
            AppInfoProvider.getAppKey()
        )

        val imLoginInfo: ImLoginInfo? = AccountModel.getImLoginInfo()
        FMLog.info(
            "ThirdIMBaseClient",
            "initNeteaseIm $imLoginInfo"
        )
        // Auto-login credentials are handed to init only when an ImLoginInfo is stored and
        // AccountManager reports a logged-in account; otherwise init gets null and login waits for
        // tryLogin.
        NIMClient.init(
            application,
            if (imLoginInfo != null && AccountManager.isLoggedIn()) {
                LoginInfo(imLoginInfo.imId, imLoginInfo.imToken)
            } else {
                null
            },
            options
        )

        // 以下内容只在主进程初始化
        if (AppEnvironment.isMainProcess) {
            // Registered in the main process right after init, so status changes from the
            // auto-login are observed.
            NIMClient.getService(AuthServiceObserver::class.java)
                .observeOnlineStatus(onlineStatusObserver, true)
            ImUiInitializer.initialize(application)
            // The SDK's own notifications are turned off; custom notifications are shown instead
            // through NotificationHelper in customNotificationObserver.
            NIMClient.toggleNotification(false)

            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService::class.java)
                .registerCustomAttachmentParser(CustomAttachParser())

            // 注册自定义消息过滤器
            NIMClient.getService(MsgService::class.java).registerIMMessageFilter { message ->
                isCustomAttachMessage(message)
            }

            // Done last, after the parser and filter are registered.
            registerObservers()
        }
    }

    /**
     * The outcome is only logged; callers are not told whether the kick worked.
     */
    fun kickOtherClient(client: OnlineClient) {
        NIMClient.getService(AuthService::class.java).kickOtherClient(client)
            .setCallback(KickOtherClientCallback())
    }

    override fun initIm(app: Application) {
        initNeteaseIm(app)
    }

    override fun release() {

    }

    /**
     * Delegates to CustomAttachParser.isInvalidAttachment, and the message filter registered in
     * initNeteaseIm returns this value for each message it is given.
     */
    private fun isCustomAttachMessage(message: IMMessage): Boolean {
        return CustomAttachParser.isInvalidAttachment(message)
    }

    /**
     * Only logs the outcome, in Chinese: success, failure with the returned code, or an error.
     */
    private class KickOtherClientCallback : RequestCallback<Void?> {
        override fun onSuccess(param: Void?) {
            FMLog.info(
                "ThirdIMBaseClient",
                "踢出其他端成功"
            )
        }

        override fun onFailed(code: Int) {
            FMLog.info(
                "ThirdIMBaseClient",
                "踢出其他端失败，返回失败$code"
            )
        }

        override fun onException(exception: Throwable?) {
            FMLog.info(
                "ThirdIMBaseClient",
                "踢出其他端错误"
            )
        }
    }

    /**
     * True only after mainProcessInitObserver has seen a true result and logout has not run since.
     */
    override fun isMainProcessInitDone(): Boolean {
        return mainProcessInitDone
    }

    /**
     * Each branch sets the status and persists it with updateMessageStatus before calling the
     * caller's callback, so the callback sees the stored final status.
     */
    private class SendMessageCallback(
        private val message: FLIMMessage,
        private val client: NetEaseImClient,
        private val callback: RequestCallback<Void>?
    ) : RequestCallback<Void?> {
        override fun onSuccess(param: Void?) {
            FMLog.info(
                "ThirdIMBaseClient",
                "sendMessage onSuccess uuid=" + message.clientId + ", time=" + message.nimMessage.time
            )
            message.setMessageStatus(EChatMsgStatus.Success)
            client.updateMessageStatus(message)
            callback?.onSuccess(param)
        }

        override fun onFailed(code: Int) {
            FMLog.error(
                "ThirdIMBaseClient",
                "sendMessage onFailed code=" + code + ", uuid=" + message.clientId
            )
            message.setMessageStatus(EChatMsgStatus.Fail)
            client.updateMessageStatus(message)
            callback?.onFailed(code)
            // Only failure code 20051 has an extra effect: it posts GiftOfflineEvent and shows the
            // gift_offline_tips toast, after the caller's onFailed has run.
            if (code == 20051) {
                EventBus.getDefault().post(GiftOfflineEvent())
                ToastUtil.showResourceLong(R.string.gift_offline_tips)
            }
        }

        override fun onException(exception: Throwable?) {
            FMLog.error(
                "ThirdIMBaseClient", "sendMessage uuid=" + message.clientId + ", onException=" + exception?.stackTrace
            )
            message.setMessageStatus(EChatMsgStatus.Fail)
            client.updateMessageStatus(message)
            callback?.onException(exception)
        }
    }

    /**
     * Same status-then-forward order as SendMessageCallback, but for local saves and with no
     * special failure code.
     */
    private class SendLocalMessageCallback(
        private val message: FLIMMessage,
        private val client: NetEaseImClient,
        private val callback: RequestCallback<Void>?
    ) : RequestCallback<Void?> {
        override fun onSuccess(param: Void?) {
            FMLog.debug(
                "ThirdIMBaseClient", "sendLocalMessage onSuccess"
            )
            message.setMessageStatus(EChatMsgStatus.Success)
            client.updateMessageStatus(message)
            callback?.onSuccess(param)

        }

        override fun onFailed(code: Int) {
            FMLog.debug(
                "ThirdIMBaseClient", "sendLocalMessage onFailed code=" + code
            )
            message.setMessageStatus(EChatMsgStatus.Fail)
            client.updateMessageStatus(message)
            callback?.onFailed(code)
        }

        override fun onException(exception: Throwable?) {
            FMLog.debug(
                "ThirdIMBaseClient", "sendLocalMessage onException e=" + exception
            )
            message.setMessageStatus(EChatMsgStatus.Fail)
            client.updateMessageStatus(message)
            callback?.onException(exception)
        }

    }

    /**
     * Only logs; sendCustomNotification gives its caller no result.
     */
    private class CustomNotificationCallback : RequestCallback<Void?> {
        override fun onSuccess(param: Void?) {
            FMLog.debug(
                "ThirdIMBaseClient", "sendCustomMessage onSuccess"
            )
        }

        override fun onFailed(code: Int) {
            FMLog.info(
                "ThirdIMBaseClient", "sendCustomMessage onFailed code=" + code
            )
        }

        override fun onException(exception: Throwable?) {
            FMLog.info(
                "ThirdIMBaseClient",
                "sendCustomMessage onException e=" + exception?.printStackTrace()
            )
        }
    }
}
