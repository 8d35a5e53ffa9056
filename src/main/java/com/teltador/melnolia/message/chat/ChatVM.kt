/*
 * Drives one private chat screen. It holds the current session id and peer uid, sends text, image,
 * audio, video and gift messages through ImClient, and loads history pages. It also listens to the
 * IM SDK and to custom notifications for incoming messages, status changes, read receipts, point
 * status and intimacy. Incoming data is filtered against imId and handed to the screen through the
 * MessageCallback in chatView, while repository results are published on LiveData fields.
 * setChatImId must run first: it sets imId and toUid, which every observer and many coroutine
 * results compare against to drop data from another chat, and it registers the observers that
 * onCleared or resetChat later remove.
 */
package com.teltador.melnolia.message.chat

import app.account2.AccountModel as UserRuntime
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerEntity as BannerInfo
import app.event.ImProgressEvent
import app.event.UserMutedEvent
import app.time.ServerClock
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.gift.pojo.LuckyGiftLotteryResp
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus
import com.teltador.melnolia.appbase.biz.im.custom.ImMsgStatus
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgStatus
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.appbase.biz.user.pojo.UserCheckStatus
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserIntimacyData
import com.teltador.melnolia.appbase.biz.user.pojo.UserRelationshipUpdateResp
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.ad.ADRepositories
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.appbase.repositories.message.pojo.GetCommonPhrasesListResponse
import com.teltador.melnolia.appbase.repositories.user.RelationRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.appbase.repositories.user.pojo.CheckUserAuthResp
import com.teltador.melnolia.message.R
import com.teltador.melnolia.mix.api.gift.IGiftApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.getUserIntimacyList
import com.teltador.melnolia.user.api.sayHiByServer
import com.teltador.melnolia.message.commonphrases.CommonPhrasesModel
import com.teltador.network.DataFrom
import com.teltador.network.respon.HttpErrorRsp
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import app.protocol.ErrorCodes
import org.greenrobot.eventbus.EventBus as EventHub
import app.giftdata.ChatSendRecord
import app.http.HttpCallback
import app.im.ImClient
import app.im.ImManager
import app.im.ImCustomNotificationObserver
import app.im.ImMessageBuilder
import app.chat.getHadVelvoTorRemote
import app.chat.getFromAccount
import app.chat.getGiftInfo
import app.chat.isFromSelf
import app.chat.isGiftPlayed
import app.chat.isSpecialType
import app.chat.markAcked
import app.chat.getMessageKey
import app.chat.getRemoteExtension
import app.chat.putLocalExtension
import app.chat.setMessageStatus
import java.io.File
import kotlinx.coroutines.launch
import marker.MessageMarker
import net.zalrelor.base.api.userinfo.ERetCode
import net.zalrelor.base.api.userinfo.ExchangeWechatRsp
import net.zalrelor.base.api.userinfo.GetAiChatTipsRsp
import net.zalrelor.base.api.userinfo.HideOnlineStatusRsp
import net.zalrelor.base.api.userinfo.ReplyExchangeWechatRsp
import app.common.ResourceUtils as ResUtil
import chat.ChatRuntime
import state.ResultData
import state.ResultDataFactory
import text.hasText
import toast.ToastUtil
import velvotor.VelvoTorRemoteModel
import app.utils.VideoProcessUtil

class ChatVM : ViewModel() {

    companion object

    /**
     * Session id of the open chat; the SDK observers, the custom notification observer and
     * getChatUserInfoByImId compare incoming data against it, and onCleared and resetChat set it
     * back to empty.
     */
    var imId: String = ""
    /**
     * Peer uid; handlers such as getVideoCallButtonInfo and checkExchangeWechatVisible compare the
     * uid they asked for against it after the request returns and drop the result when it no
     * longer matches. getChatUserInfoByImId overwrites it with the uid the server reports.
     */
    var toUid: Long = 0
    /**
     * Set by initObservers so that onCleared removes observers only when they were registered.
     */
    private var observerInitialized = false
    /**
     * Counts input hint requests for the current session; setChatImId resets it to 0, and
     * getChatInputHint stops requesting once it is above 5.
     */
    private var hintRequestCount: Int = 0

    /**
     * Repositories are created on first use, so a chat that never calls a given API never builds
     * its repository.
     */
    private val mRelationRepo : RelationRepositories by lazy {
        RelationRepositories()
    }
    private val mUserRepo : UserRepositories by lazy {
        UserRepositories()
    }

    private val mMsgRepo: MessageRepositories by lazy {
        MessageRepositories()
    }
    private val mADRepositories : ADRepositories by lazy {
        ADRepositories()
    }

    /**
     * Private source of loadingLD; the video, revoke and velvoTorRemote paths in this class only
     * ever set it to false.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingLD: LiveData<Boolean> = loadingLiveData
    val msgReceiptLiveData = MutableLiveData<MessageReceipt>()

    val intimacyLiveData = MutableLiveData<ResultData<Boolean, Float>>()
    val msgStatusLiveData = MutableLiveData<ImMsgStatus>()
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val chatAiTipsLiveData = MutableLiveData<ApiResult<GetAiChatTipsRsp>>()
    val userAuthLiveData = MutableLiveData<ApiResult<Boolean>>()
    val sayHiLiveData = MutableLiveData<ApiResult<Boolean>>()
    val giftListLiveData = MutableLiveData<List<GiftInfo>>()
    val videoCallButtonLiveData = MutableLiveData<VideoCallButtonInfo>()
    val userStatusLiveData = MutableLiveData<UserCheckStatus>()
    val relationshipLiveData = MutableLiveData<ApiResult<JBResponse<UserRelationshipUpdateResp>>>()
    val errorLiveData = MutableLiveData<HttpErrorRsp>()
    val giftPanelLiveData = MutableLiveData<ResultData<ChatSendRecord, HttpErrorRsp>>()
    val videoCallButtonResLiveData = MutableLiveData<Int>()
    val userAuthRespLiveData = MutableLiveData<CheckUserAuthResp>()
    val priceTipsLiveData = MutableLiveData<Pair<String, Float>>()
    val giftRedNumLiveData = MutableLiveData<Int>()
    val bannerLiveData = MutableLiveData<List<BannerInfo>>()
    val commonPhrasesLiveData = MutableLiveData<ApiResult<GetCommonPhrasesListResponse>>()
    val inputHintLiveData = MutableLiveData<String>()
    val exchangeWechatVisibleLiveData = MutableLiveData<Boolean>()
    val exchangeWechatLiveData = MutableLiveData<ApiResult<ExchangeWechatRsp>>()
    val replyExchangeWechatLiveData = MutableLiveData<ApiResult<ReplyExchangeWechatRsp>>()
    val blackUserResultLiveData = MutableLiveData<ApiResult<JBResponse<Any>>>()
    val hideOnlineStatusLiveData = MutableLiveData<ApiResult<HideOnlineStatusRsp>>()

    /**
     * Receives list and status updates; every call goes through a safe call, so nothing is
     * delivered before it is set or after onCleared nulls it.
     */
    var chatView: MessageCallback? = null
    var isOnlineHidden = false

    /**
     * Passed to each ImMessageBuilder call that takes a session type; it starts as P2P and is
     * never reassigned in this class.
     */
    private var chatType: EChatMsgSessionType = EChatMsgSessionType.P2P

    private var lastTime = -1L

    // custom notification types this chat listens to
    private val msgTypes = intArrayOf(1, 6, 9)

    ///////////////////////////////for send
    fun sendTextMessage(msg: String, map: MutableMap<String, Any?>? = null) {
        // Text goes through the non-resend path, so it is appended to the list and triggers a new
        // input hint request.
        sendMessage(ImMessageBuilder.createTextMessage(imId, chatType, msg, map), false)
    }

    fun sendImageFile(imageFile: File, map: MutableMap<String, Any?>? = null) {
        sendMessage(ImMessageBuilder.createImageMessage(imId, chatType, imageFile, map = map))
    }

    fun sendGift(gift: GiftInfo, resp: LuckyGiftLotteryResp? = null) {
        val giftMessage = ImMessageBuilder.createGiftMessage(imId, gift = gift, logId = resp?.logId ?: 0L,
                boxId = resp?.boxId ?: 0L)
        FMLog.debug("ChatVM", "sendGift logId=${resp?.logId}, boxId=${resp?.boxId}")
        // Unlike the other senders, a gift passes a completion callback, which sendMessage invokes
        // with true or false once the SDK answers. Without a lottery response, logId and boxId are
        // sent as 0.
        sendMessage(giftMessage, callback = GiftSendCallback(gift, this))
    }

    /**
     * The picked file is first run through VideoProcessUtil, and only its output file, with the
     * duration and size it reports, is sent. On failure a toast is shown and nothing is sent;
     * loading is turned off in both cases.
     */
    fun sendVideo(media: LocalMedia) {
        val cb = object : VideoProcessUtil.ProcessListener {
            override fun onSuccess(out: String, duration: Long, width: Int, height: Int) {
                // The send is posted to the main thread because sendMessage updates chatView and
                // sets LiveData values directly, while postValue below may be called from any
                // thread.
                FMTaskExecutor.instance.postToMain(Runnable {
                    val file = File(out)
                    // The processed file's own name becomes the display name.
                    sendVideoMessage(file, duration, width, height, file.name)
                })
                loadingLiveData.postValue(false)
            }

            override fun onFailure() {
                ToastUtil.showMessage("视频文件处理异常，请重试")
                loadingLiveData.postValue(false)
            }
        }
        VideoProcessUtil.processFile(media.path, completeListener = cb)
    }

    /**
     * Logs the file's length, existence and path before building, then sends the message as new,
     * not as a resend.
     */
    fun sendVideoMessage(videoFile: File, duration: Long, width: Int, height: Int, displayName: String) {
        FMLog.debug("ChatVM", "sendVideoMessage: len=${videoFile.length()}, duration=$duration, width=$width, height=$height, name=$displayName, exists=${videoFile.exists()}, file=${videoFile.absolutePath}")
        val videoMessage = ImMessageBuilder.createVideoMessage(imId, chatType, videoFile, duration, width, height, displayName)
        sendMessage(videoMessage, false)
    }

    fun sendAudioMessage(audio: File, duration: Long, map: MutableMap<String, Any?>? = null) {
        sendMessage(ImMessageBuilder.createAudioMessage(imId, chatType, audio, duration, map = map), false)
    }

    fun sendMessageReceipt(message: FLIMMessage) {
        ImClient.sendMessageReceipt(imId, message)
    }

    fun deleteMessage(message: FLIMMessage) {
        FMLog.debug("ChatVM", "deleteMessage")
        ImClient.deleteMessage(message, false)
    }

    /**
     * Shows the message before the SDK confirms it: a resend only refreshes the existing row,
     * while a new message is appended and a fresh input hint is requested. When the SDK answers,
     * the status is stored as Success or Fail and callback, if any, gets true or false; failure
     * and exception behave the same.
     */
    fun sendMessage(message: FLIMMessage, resend: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        message.markAcked()
        if (resend) {
            chatView?.onMessageStatusChanged(message)
        } else {
            chatView?.onMessagesReceived(listOf(message))
            getChatInputHint(toUid)
        }
        val userInfo = UserRuntime.getUserInfo()
        // Female accounts clear the session's unread count on every send; clearUnreadIfNeeded
        // returns early for them and handles the other accounts.
        if (userInfo != null && userInfo.isFemale()) {
            ImClient.clearUnread(imId)
        }
        ImClient.sendMessage(message, resend, false, callback = object : RequestCallback<Void> {
            override fun onSuccess(result: Void?) {
                FMLog.debug("ChatVM", "sendMessage onSuccess")
                updateMessageStatus(message, EChatMsgStatus.Success)
                callback?.invoke(true)
            }

            override fun onFailed(code: Int) {
                FMLog.error("ChatVM", "sendMessage onFailed=$code")
                updateMessageStatus(message, EChatMsgStatus.Fail)
                callback?.invoke(false)
            }

            override fun onException(exception: Throwable?) {
                FMLog.error("ChatVM", "sendMessage onException=$exception")
                updateMessageStatus(message, EChatMsgStatus.Fail)
                callback?.invoke(false)
            }
        })
    }

    /**
     * Sets the status on the wrapper and writes it back through ImClient, so the stored message
     * matches what the list shows.
     */
    private fun updateMessageStatus(message: FLIMMessage, status: EChatMsgStatus) {
        message.setMessageStatus(status)
        ImClient.updateMessage(message)
    }

    ///////////////////////////////end for send

    ////////////////////////////////for history

    fun onHistoryMessageListFetch(list: List<FLIMMessage>, qde: QueryDirectionEnum, isLast: Boolean) {
        FMLog.info("ChatVM", "onHistoryMessageListFetch size:${list.size}, direction:${qde}")
        // The page size is 20, as requested in getUserMessageList, so a full page means older
        // messages may exist: 20 returned gives existMore true, 13 gives false.
        val existMore = list.size >= 20
        // Gifts are checked only on a page flagged as last.
        if (isLast) {
            checkGiftMessages(list)
        }
        chatView?.onMessagesLoaded(list, existMore)
        // Runs after the page reaches the view; the status requests it starts answer later through
        // onPointStatusLoaded.
        processPointStatus(list)
    }

    /**
     * Only logs and shows a toast; the view gets no callback for a failed page.
     */
    fun onListFetchFailed(code: String) {
        FMLog.info("ChatVM", "onListFetchFailed code:$code")
        ToastUtil.showShort(R.string.chat_message_fetch_error)
    }

    /**
     * The page size 20 requested here is the threshold onHistoryMessageListFetch uses to decide
     * existMore.
     */
    fun getUserMessageList(isInit: Boolean, anchor: FLIMMessage, dir: QueryDirectionEnum, isLast: Boolean) {
        FMLog.info("ChatVM", "queryMessageList imId:$imId, time=${anchor.time}, dir=$dir")
        val c = QueryMessageListCallback(anchor, this, dir, isLast, isInit)
        ImClient.loadHistory(anchor, dir, 20, true, callback = c)
    }

    /**
     * Handles the three custom notification types in msgTypes for the current session only: 9
     * posts a per-message status, 6 forwards a list of point statuses to the view, and 1 caches
     * and posts a new intimacy value. Other types and other sessions are ignored.
     */
    private val imNotificationObserver = object : ImCustomNotificationObserver {
        override fun onImNotificationReceive(ntf: ImCustomNotification) {
            val time = System.currentTimeMillis()
            FMLog.debug("ChatVM", "onImNotificationReceive ntf=${ntf}")

            if (ntf.sessionId != imId) {
                return
            }
            ntf.getParsedContent()?.let { content ->
                when (content.type) {
                    9 -> {
                        val status = ntf.getImNotification(ImMsgStatus::class.java)
                        status?.let {
                            // A status without a clientId cannot be matched by findMessage; this
                            // return leaves the whole handler, so the duration log is skipped too.
                            if (it.clientId.isEmpty()) {
                                return
                            }
                            msgStatusLiveData.value = it
                        }
                    }

                    6 -> {
                        val lst = ntf.getImNotificationList(ImMsgPointStatus::class.java)
                        chatView?.onPointStatusLoaded(lst)
                    }

                    1 -> {
                        ChatHelper.setUserIntimacy(imId, content.intimacy)
                        // Posted with true as the second argument, whereas
                        // loadChatUserRelationship posts false.
                        intimacyLiveData.value = ResultDataFactory.create(true, true, content.intimacy)
                    }
                }
            }
            val time2 = System.currentTimeMillis()
            FMLog.debug("ChatVM", "onCustomNotification duration=${time2 - time}")
        }
    }

    /**
     * Searches from the end of the list and returns the first message with the same clientId, or
     * null. A status of 2 also marks that message Fail and persists it, so the lookup has a side
     * effect; other status values only locate the message.
     */
    fun findMessage(chatList: List<FLIMMessage>, msgStatus: ImMsgStatus): FLIMMessage? {
        for (i in chatList.size - 1 downTo 0) {
            val message = chatList[i]
            if (message.clientId == msgStatus.clientId) {
                if (msgStatus.status == 2) {
                    updateMessageStatus(message, EChatMsgStatus.Fail)
                }
                return message
            }
        }
        return null
    }

    /**
     * Must run after imId is set, since each observer drops events whose session differs from
     * imId. The same observer instances are later passed to removeObservers, which is what lets
     * the SDK unregister them.
     */
    fun initObservers() {
        FMLog.info("ChatVM", "initObserver $imId")
        observerInitialized = true
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(mMsgReceiveObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(mMsgStatusObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeMessageReceipt(mMsgReceiptObserver, true)
        ImClient.addObservers(msgTypes, imNotificationObserver)
    }

    /**
     * Unregisters in the reverse order of initObservers; the custom notification observer is
     * removed for the same msgTypes it was added with.
     */
    fun removeObservers() {
        NIMClient.getService(MsgServiceObserve::class.java).observeMessageReceipt(mMsgReceiptObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(mMsgStatusObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(mMsgReceiveObserver, false)
        ImClient.removeObservers(msgTypes, imNotificationObserver)
    }

    /**
     * Wraps status changes for the current session and forwards them; null messages and other
     * sessions are only logged.
     */
    private val mMsgStatusObserver = Observer<IMMessage?> { message ->
        FMLog.debug("ChatVM", "MsgStatusObserver status=${message?.status}")
        if (message != null && message.sessionId == imId) {
            val flMessage = FLIMMessage(message)
            chatView?.onMessageStatusChanged(flMessage)
        } else {
            FMLog.info("ChatVM", "MsgStatusObserver sessionId not equal, sessionId=${message?.sessionId}, imId=${imId}")
        }
    }

    /**
     * Called when messages have been received.
     */
    private val mMsgReceiveObserver = Observer<List<IMMessage>?> { msgs ->
        FMLog.debug("ChatVM", "MsgReceiveObserver size=${msgs?.size}")
        // Messages from other sessions are skipped one by one, so a mixed batch still delivers its
        // matching part.
        val list = ArrayList<FLIMMessage>()
        msgs?.forEach {
            if (it.sessionId != imId) {
                return@forEach
            }
            list.add(FLIMMessage(it))
        }
        // A batch with nothing for this session ends here without touching the view.
        if (list.isEmpty()) {
            FMLog.info("ChatVM", "MsgReceiveObserver sessionId is not equal")
            return@Observer
        }
        onMessagesReceived(list)
    }

    /**
     * For each receipt of this session, posts it and records its time as the peer's read time;
     * with several matching receipts in one batch, each is posted in turn and the last stays as
     * the value.
     */
    private val mMsgReceiptObserver = Observer<List<MessageReceipt>> {
        if (it.isNullOrEmpty()) {
            return@Observer
        }
        for (msg in it) {
            if (TextUtils.equals(msg.sessionId, imId)) {
                msgReceiptLiveData.value = msg
                ChatHelper.setUserRemoteReadTime(imId, msg.time)
            }
        }
    }

    /**
     * Shared by the receive observer and handleMessageIfSameSession: forwards to the view, logs
     * each remote extension when debug logging is enabled, then surfaces unplayed gifts.
     */
    private fun onMessagesReceived(msgs: List<FLIMMessage>) {
        if (msgs.isNullOrEmpty()) {
            return
        }
        chatView?.onMessagesReceived(msgs)
        msgs.forEach {
            FMLog.debugWhenEnabled("ChatVM", "receive msg ext=${it.getRemoteExtension()}")
        }
        checkGiftMessages(msgs)
    }

    ///////////////////for gift
    fun loadGiftPanel(uid: Long, imId: String, giftType: Int?, giftId: Long?, tabIndex: Int, toRoll: Boolean) {
        // The request is made only when IGiftApiService is registered; if getService returns null,
        // nothing happens and the callback never runs.
        val callback = GiftPanelCallback(giftType, giftId, tabIndex, this)
        // giftType, giftId and tabIndex are passed only to the callback, not to the gift list
        // request.
        Axis.getService(IGiftApiService::class.java)?.sendGift(2, uid, imId, toRoll = toRoll, callback = callback)
    }

    /**
     * A gift is surfaced only when it is unread, from the peer, received outside a call, and not
     * yet marked played. Marking it played here keeps each gift from being shown twice across
     * history loads and live receipts. The LiveData is set only when at least one gift qualifies.
     */
    fun checkGiftMessages(msgs: List<FLIMMessage>) {
        val list = ArrayList<GiftInfo>()
        msgs.forEach {
            FMLog.debugWhenEnabled("ChatVM", "msg ${it.clientId}, content=${it.nimMessage.content}, remote=${it.nimMessage.remoteExtension}, local=${it.nimMessage.localExtension}")
            if (it.hadRead) { return@forEach }
            if (it.getFromAccount() != imId) { return@forEach }
            // Gifts arriving during a call are skipped without being marked played, so a later
            // page flagged as last can still surface them if they are still unread.
            if (CallRuntime.isInCall()) { return@forEach }
            val gifInfo = it.getGiftInfo() ?: return@forEach
            if (it.isGiftPlayed()) { return@forEach }
            MessageMarker.markGiftPlayed(it, true)
            list.add(gifInfo)
        }

        if (list.isNotEmpty()) {
            giftListLiveData.value = list
        }
    }

    //////////////////////////////for gift

    ////////////////////////////for point
    fun processPointStatus(msgs: List<FLIMMessage>) {
        // Splits messages needing a point status update by kind: type 1002 is looked up by its
        // message key, and only when getHadVelvoTorRemote() is above 0; every other kind is looked
        // up by serverId. Both lookups run, and each returns at once on an empty list.
        val msgServerIds = ArrayList<Long>()
        val msgAttIds = ArrayList<String>()
        // Walks from the end, so ids are collected in reverse list order.
        for (i in msgs.size - 1 downTo 0) {
            val message = msgs[i]
            if (message.isNeedUpdatePointStatus()) {
                if (message.getFLMsgType() == 1002) {
                    val name2 = message.getMessageKey()
                    // A type 1002 message without a key has nothing to query by and is skipped.
                    if (name2.isNullOrEmpty()) continue
                    if (message.getHadVelvoTorRemote() > 0) {
                        msgAttIds.add(name2)
                    }
                } else {
                    msgServerIds.add(message.serverId)
                }
            }
        }
        getNormalMsgPointStatus(msgServerIds)
        getCallMsgPointStatus(msgAttIds)
    }

    /**
     * Asynchronous: results reach the view only on success with a non-empty list, and failures are
     * dropped without notice.
     */
    fun getCallMsgPointStatus(cnameList: List<String>) {
        FMLog.debug("ChatVM", "getCallMsgPointStatus ${cnameList.size}")
        if (cnameList.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val rsp = mMsgRepo.getCallPointStatus(cnameList)
            if (rsp is ApiResult.ApiSuccess) {
                rsp.data.data?.let {
                    if (it.isNotEmpty()) {
                        chatView?.onPointStatusLoaded(it)
                    }
                }
            }
        }
    }

    /**
     * Same flow as getCallMsgPointStatus, keyed by server id instead of message key.
     */
    fun getNormalMsgPointStatus(msgServerIdList: List<Long>) {
        FMLog.debug("ChatVM", "getNormalMsgPointStatus ${msgServerIdList.size}")
        if (msgServerIdList.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val rsp = mMsgRepo.getMsgPointStatus(msgServerIdList)
            if (rsp is ApiResult.ApiSuccess) {
                rsp.data.data?.let {
                    if (it.isNotEmpty()) {
                        chatView?.onPointStatusLoaded(it)
                    }
                }
            }
        }
    }
    ///////////////////////////////////for point

    fun blackUser(uid: Long, imId: String, blackType: Int) {
        // Posts the repository result on blackUserResultLiveData whether it succeeded or failed.
        viewModelScope.launch {
            blackUserResultLiveData.value = mUserRepo.blackUser(uid, imId, blackType)
        }
    }

    /**
     * On code 200 or 414, a local revoke notice is saved at the revoked message's time (0 when the
     * SDK passes no message), a UserMutedEvent with its serverId is posted and loading is turned
     * off. Any other code posts a network error with the revoke-failed text.
     */
    fun revokeMessage(chatMessage: FLIMMessage) {
        ImClient.revokeMessage(chatMessage) { msg, code ->
            FMLog.debug("ChatVM", "revokeMessage msg=$msg, code=$code")
            if (200 == code || 414 == code) {
                val extMsg = ImMessageBuilder.createRevokeMessage(imId, true)
                ImManager.saveMessageToLocal(extMsg, time = msg?.time ?: 0L)
                EventHub.getDefault().post(UserMutedEvent(msg?.serverId ?: 0L, true))
                loadingLiveData.postValue(false)
            } else {
                errorLiveData.value = HttpErrorRsp(ErrorCodes.CODE_NETWORK_ERROR,
                        ResUtil.getString(R.string.chat_revoke_failed_tips))
            }
        }
    }

    /**
     * Returns whatever VelvoTorRemoteModel returns when starting the request; the outcome arrives
     * later, turning loading off on success or posting the error, which may be null, on failure.
     */
    fun velvoTorRemote(flMsg: FLIMMessage, imId: String): Boolean {
        FMLog.debug("ChatVM", "velvoTorRemote imId=$imId")
        return VelvoTorRemoteModel.velvoTorRemote(flMsg, imId, object : HttpCallback<Any> {
            override fun onSuccess(from: DataFrom?, data: Any?) {
                FMLog.info("ChatVM", "velvoTorRemote success")
                loadingLiveData.value = false
            }
            override fun onFailure(from: DataFrom?, error: HttpErrorRsp?) {
                FMLog.error("ChatVM", "velvoTorRemote failed $error")
                errorLiveData.value = error
            }

        })
    }

    /**
     * Posts only a successful response for the current peer, with showTips stored in its value;
     * failures and stale uids post nothing.
     */
    private suspend fun getChatAiTips(uid: Long, showTips: Boolean) {
        val rsp = mUserRepo.getAiChatTips(uid)
        if (rsp is ApiResult.ApiSuccess) {
            if (toUid == uid) {
                rsp.value = showTips
                chatAiTipsLiveData.value = rsp
            }
        }
    }

    /**
     * Unlike getChatAiTips, this posts the response without attaching a showTips value, a failure
     * too: the chat shows loading until it arrives, and a failure hides the tips.
     */
    fun refreshChatAiTips(uid: Long) {
        viewModelScope.launch {
            val rsp = mUserRepo.getAiChatTips(uid)

            if (toUid == uid) {
                chatAiTipsLiveData.value = rsp
            }
        }
    }

    /**
     * Only a success changes isOnlineHidden; a failed check keeps the earlier value.
     */
    fun getHideOnlineStatus(uid: Long) {
        viewModelScope.launch {
            val rsp = mUserRepo.checkIsHideOnlineStatus(uid)
            if (rsp is ApiResult.ApiSuccess) {
                isOnlineHidden = rsp.data.hide
            }
        }
    }

    ///////////////////////////////////ai tips
    fun sendAiTips(uid: Long, msg: String, isMale: Boolean) {
        viewModelScope.launch {
            sendAiTips(uid, msg)
        }
    }

    /**
     * The uid check comes before the success check, so a response for a peer the chat has left is
     * dropped even when it succeeded.
     */
    fun getVideoCallButtonInfo(uid: Long) {
        viewModelScope.launch {
            val result = mUserRepo.getVideoCallButtonInfo(1, uid)
            if (uid != toUid) return@launch
            if (result is ApiResult.ApiSuccess) {
                result.data.data?.let {
                    videoCallButtonLiveData.value = it
                }
            }
        }
    }

    ////////////////////////////////////for common phrase
    fun getCommonPhrasesList(isMale: Boolean) {
        viewModelScope.launch {
            commonPhrasesLiveData.value = CommonPhrasesModel.getCommonPhrasesList(true)
        }
    }

    /**
     * Loads the first page by querying older messages from an anchor one day (1000*60*60*24 =
     * 86,400,000 ms) after the server clock, so every message stamped up to a day past server time
     * falls before it. Nothing happens when ImClient is disabled. isLast is true, so gifts on this
     * page are checked.
     */
    fun getChatMsgList(isInit: Boolean) {
        val enabled = ImClient.isEnabled()

        FMLog.info("ChatVM", "getChatMsgList $enabled")
        if (!enabled) return
        val emptyMSg = ImMessageBuilder.createEmptyMessage(imId, chatType,
                ServerClock.now() + 1000 * 60 * 60 * 24)
        FMLog.info("ChatVM", "getChatMsgList emptyMSg time=${ServerClock.now()}")

        getUserMessageList(isInit, emptyMSg, QueryDirectionEnum.QUERY_OLD, true)
    }

    /**
     * The parameter shadows the field. The hint is cleared first, so even a call over the limit
     * empties it. Requests run while the count is 0 to 5, giving six per session; a seventh call
     * only clears. A hint is set only when the response has text, so blank or missing hints leave
     * it empty.
     */
    fun getChatInputHint(toUid: Long) {
        inputHintLiveData.value = ""

        if (hintRequestCount > 5) {
            return
        }
        hintRequestCount++

        viewModelScope.launch {
            val rsp = mMsgRepo.getChatInputHint(toUid)
            if (rsp is ApiResult.ApiSuccess) {
                val hint = rsp.data.data?.hint
                if (hint != null && hint.hasText()) {
                    inputHintLiveData.value = rsp.data.data?.hint!!
                }
            }
        }
    }

    /**
     * A response for another peer is dropped entirely. If the server confirms with RET_OK, the
     * message's local status becomes 1 for agree or 2 for decline and "kvo_update" gets the same
     * value; for the current peer the response is posted in every case.
     */
    fun replyExchangeWechat(toUid: Long, agree: Boolean, exchangeId: String, messageInfo: FLIMMessage) {
        viewModelScope.launch {
            val rsp = mUserRepo.replyExchangeWechat(agree, exchangeId)
            if (toUid != this@ChatVM.toUid) {
                return@launch
            }
            if (rsp is ApiResult.ApiSuccess) {
                val result = rsp.data.result
                if (result != null && result.errcode.toInt() == ERetCode.RET_OK.value) {
                    val replyStatus = if (agree) 1 else 2
                    messageInfo.putLocalExtension("status", replyStatus)
                    messageInfo.setValue("kvo_update", replyStatus)
                }
            }
            replyExchangeWechatLiveData.value = rsp
        }
    }

    /**
     * Stores the requested hide flag in the result's value before posting it, success or failure.
     */
    fun hideOnlineStatus(uid: Long, hide: Boolean) {
        viewModelScope.launch {
            val result = mUserRepo.hideOnlineStatus(uid, hide)
            result.value = hide
            hideOnlineStatusLiveData.value = result
        }
    }

    /**
     * Posts visibility only for the current peer and only on success.
     */
    fun checkExchangeWechatVisible(uid: Long) {
        viewModelScope.launch {
            val result = mUserRepo.checkExchangeWechatVisible(uid)
            if (uid != toUid) {
                return@launch
            }
            if (result is ApiResult.ApiSuccess) {
                exchangeWechatVisibleLiveData.value = result.data.visible
            }
        }
    }

    /**
     * Uses toUid and imId as they are when called; the response is not checked against the current
     * chat.
     */
    fun getBannerList() {
        viewModelScope.launch {
            val rsp = mADRepositories.getBannerList(1, toUid, imId)
            if (rsp is ApiResult.ApiSuccess) {
                rsp.data.data?.let {
                    bannerLiveData.value = it
                }
            }
        }
    }

    /**
     * Takes the first entry's intimacy, or 0 for an empty list, and caches it in ChatHelper only
     * when an entry exists. It then posts it and an ImProgressEvent with the same value. The
     * callback is wired only when IUserApiService is registered.
     */
    fun loadChatUserRelationship(imId: String) {
        val callback: (List<UserIntimacyData>) -> Unit = { list ->
            var avg = 0f
            list.firstOrNull()?.let {
                avg = it.intimacy
                ChatHelper.setUserIntimacy(imId, it.intimacy)
            }
            intimacyLiveData.value = ResultDataFactory.create(true, false, avg)
            EventHub.getDefault().post(ImProgressEvent(imId, avg))
        }
        Axis.getService(IUserApiService::class.java)?.getUserIntimacyList(imAccIds = listOf(imId), callback = callback)
    }

    /**
     * Re-fetches AI tips with showTips false, subject to the same current-peer check inside
     * getChatAiTips.
     */
    fun onSayHiSuccess(uid: Long) {
        viewModelScope.launch {
            getChatAiTips(uid, false)
        }
    }

    /**
     * Posts the say-hi result as returned, success or failure.
     */
    fun trySayHi(user: UserInfo) {
        viewModelScope.launch {
            val result = Axis.getService(IUserApiService::class.java).sayHiByServer(0, user.uid, true)
            sayHiLiveData.value = result
        }
    }

    /**
     * For each point status, searches from the end and updates only the first message that matches
     * either a non-zero serverId or a non-empty cname equal to its message key. For example, a
     * status with msgServerId 0 and a cname can match by key only. Matches are cached in
     * ChatHelper and applied to the message, and statuses matching nothing are ignored.
     */
    fun updatePointStatus(chatList: List<FLIMMessage>, pointStatusList: List<ImMsgPointStatus>) {
        pointStatusList.forEach {
            for (i in chatList.size - 1 downTo 0) {
                val message = chatList[i]
                val msgServerId = it.msgServerId
                if ((msgServerId != 0L && msgServerId != null && message.serverId == msgServerId)
                        || (it.cname.hasText() && message.getMessageKey() == it.cname)) {
                    ChatHelper.setPointStatus(message, it)
                    message.updateMsgPointStatus(it)
                    break
                }
            }
        }
    }

    /**
     * Posts the status only on success with data; there is no current-peer check.
     */
    fun getUserStatus(uid: Long) {
        viewModelScope.launch {
            val result = mUserRepo.getUserStatus(uid, 0)
            if (result is ApiResult.ApiSuccess) {
                result.data.data?.let {
                    userStatusLiveData.value = it
                }
            }
        }
    }

    /**
     * Posts the relationship update result, success or failure.
     */
    fun updateRelationship(userInfo: UserInfo) {
        viewModelScope.launch {
            val result = mRelationRepo.updateRelationship(userInfo)
            relationshipLiveData.value = result
        }
    }

    /**
     * Entry point for a chat: sets session and peer first and resets the hint quota before the
     * first hint request. It then marks the account as being chatted with and registers observers,
     * which compare against the imId just set.
     */
    fun setChatImId(sessionId: String, uid: Long) {
        imId = sessionId
        toUid = uid
        hintRequestCount = 0
        FMLog.info("ChatVM", "setChatImId $sessionId")
        getChatInputHint(uid)

        ChatRuntime.setChattingAccount(sessionId)
        initObservers()
    }

    /**
     * Skipped for female accounts. Otherwise finds the newest special-type message from the end:
     * if the user sent it, unread is cleared, and if the peer sent it, unread is kept. With no
     * special-type message at all, unread is cleared. For example, [self special, peer special]
     * keeps unread, because the newest special message is the peer's.
     */
    fun clearUnreadIfNeeded(list: List<FLIMMessage>) {
        if (UserRuntime.isFemale()) { return }
        for (msg in list.asReversed()) {
            if (!msg.isSpecialType()) { continue }
            if (msg.isFromSelf()) {
                ImClient.clearUnread(imId)
            }
            return
        }
        ImClient.clearUnread(imId)
    }

    /**
     * Drops the view and the session; observers are removed only if initObservers ran.
     */
    override fun onCleared() {
        FMLog.info("ChatVM", "onCleared $observerInitialized")
        chatView = null
        imId = ""
        toUid = 0
        if (!observerInitialized) { return }
        removeObservers()
    }

    /**
     * Clears the session and removes observers without checking observerInitialized.
     */
    fun resetChat() {
        imId = ""
        toUid = 0L
        removeObservers()
    }

    /**
     * Ignores failures, missing data and responses whose imAccId no longer matches imId. Otherwise
     * the server uid replaces toUid before checkExchangeWechatVisible runs, so that request's peer
     * check compares against the new uid. User info is then posted, and when private chat is not
     * allowed, AI tips load with showTips true in the same coroutine.
     */
    fun getChatUserInfoByImId(imId: String) {
        viewModelScope.launch {
            val rsp = mUserRepo.getUserInfoByImId(imId, "chat")
            if (rsp !is ApiResult.ApiSuccess) {
                return@launch
            }
            val data = rsp.data.data ?: return@launch
            if (this@ChatVM.imId != data.imAccId) {
                return@launch
            }
            toUid = data.uid
            checkExchangeWechatVisible(data.uid)

            userInfoLiveData.value = data

            if (!data.canPrivateChat) {
                getChatAiTips(data.uid, true)
            }
        }
    }

    /**
     * Processes the message and returns true when it belongs to this session; otherwise returns
     * false without touching it.
     */
    fun handleMessageIfSameSession(message: FLIMMessage): Boolean {
        if (message.sessionId != imId) { return false }
        onMessagesReceived(listOf(message))
        return true
    }

    /**
     * Sends the parameter, not the field, and posts the count without a current-peer check.
     */
    fun getGiftBackpackRedNum(toUid: Long) {
        viewModelScope.launch {
            val rsp = mUserRepo.getRedNum(1, toUid)
            if (rsp is ApiResult.ApiSuccess) {
                rsp.data.data?.let {
                    giftRedNumLiveData.value = it.count
                }
            }
        }
    }
}
