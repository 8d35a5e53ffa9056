/*
 * Maintains one user's conversation list. It loads stored contacts from the ObjectBox message DAO
 * and merges in recent contacts and live events from the NIM SDK. Each contact is sorted into the
 * normal, history or say-hi bucket held in ConversationModelData, and the combined list is pushed
 * to registered MessageListener instances. Most reads and writes of that data are posted onto a
 * private HandlerThread through postToHandler, while listener callbacks and MessageData.update
 * calls run on the main thread through FMTaskExecutor. Observers, EventBus subscriptions and KVO
 * bindings registered in init feed that handler, and onDestroy unregisters them. Bursts of changes
 * collapse into one refreshContactList run through the 50 ms debounce in scheduleRefresh.
 */
package com.teltador.melnolia.message.conversation.service

import app.account2.AccountModel
import android.os.Handler
import android.os.HandlerThread
import app.event.CallRecordEvent
import app.collections.MapUtils
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserOnlineTag
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import com.teltador.melnolia.appbase.repositories.message.pojo.IsStrangerItem
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.conversation.ConversationHelper
import com.teltador.melnolia.message.conversation.model.callhistory.CallHistoryEntranceData
import com.teltador.melnolia.message.conversation.model.callhistory.CallHistoryEntranceModel
import com.teltador.melnolia.message.conversation.model.visitme.VisitMeEntranceData
import com.teltador.melnolia.message.conversation.model.visitme.VisitMeEntranceModel
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.getUserOnlineTagListWithUidList
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.RecentContact
import app.db.objectbox.ObjectBoxHelper
import app.config4.AppEnvironment
import app.event.HistoryClearCompleteEvent
import app.event.ImProgressEvent
import events.LeaveChatEvent
import events.UserSayHiClearCompleteEvent
import app.http.HttpCallback
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.im.SignallingObserver
import app.chat.recentContactViewType
import app.chat.isSystemMatchmaking
import app.common.GsonUtil
import app.kvo.KvoEvent
import app.kvo.KvoBinder
import chat.listener.MessageListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.message.StrangerListRequest
import rule.HistoryRule
import rule.NormalRule
import rule.UserSayHiRule
import util.ext.isNotBlank
import toast.ToastUtil

/**
 * The constructor starts the worker thread, registers every SDK, EventBus, ImClient and signalling
 * observer, and queues the first database load, so each instance needs a matching onDestroy call
 * to undo those registrations.
 */
class ConversationModel(val userId: Long) {

    companion object

    /**
     * Read on the main thread inside refreshContactList. onDestroy empties it, so a refresh that
     * is already queued reaches no listener.
     */
    private val listeners = mutableListOf<MessageListener>()

    private val visitMeEntranceModel = VisitMeEntranceModel() // 查看过我的信息
    private val callHistoryEntranceModel = CallHistoryEntranceModel()
    /**
     * Holds the normal, history and say-hi buckets. It is changed from tasks posted to handler,
     * which keeps the updates in order with each other.
     */
    private val conversationData = ConversationModelData() // 会话列表数据
    /**
     * Set first in onDestroy. saveContact, startClearTask, refreshContactList and the main-thread
     * callbacks check it, so late tasks neither write to storage nor notify anyone.
     */
    private var destroyed = false

    /**
     * Bound to the looper of the HandlerThread started in init. Every task posted here runs one at
     * a time, in posting order.
     */
    private val handler: Handler
    private val statusTracker = KvoBinder(this@ConversationModel) // KVO 监听
    /**
     * A single Runnable instance, so scheduleRefresh can cancel the pending copy by identity
     * before posting it again.
     */
    private val refreshTask: Runnable
    private val normalRule = NormalRule() // 普通会话规则
    private val userSayHiRule = UserSayHiRule() // 打招呼会话规则
    private val historyRule = HistoryRule() // 历史会话规则
    /**
     * Set at most once by startClearTask. While it is non-null, later calls do nothing.
     */
    private var clearTask: IMClearTask? = null
    /**
     * Filled by innerLoadContact with priority contacts found beyond the first 2000 stored rows.
     * parseRecentContacts uses it to spare those contacts when it trims recent contacts past 2000.
     */
    private val retainedImIds = mutableSetOf<String>() // 需要保留的用户

    /**
     * Keyed by session id. Only the first nonzero value from ConversationUtil.classify is stored,
     * and later messages in the same session do not replace it.
     */
    private val classifications = mutableMapOf<String, Int>() // 会话消息分类
    /**
     * These four maps hold a flag of 1 per im id once a reply or call is seen. They are kept apart
     * from MessageData, so createContact and updateMessageByContact can copy the flags onto
     * contacts that appear later.
     */
    private val remoteReplies = mutableMapOf<String, Int>()
    private val selfReplies = mutableMapOf<String, Int>()
    private val remoteCallMe = mutableMapOf<String, Int>()
    private val selfCallRemote = mutableMapOf<String, Int>()

    /**
     * Runs clearHistoryOfDeletedContact directly on the SDK callback thread, not through handler.
     */
    private val recentContactDeletedObserver: Observer<RecentContact> = Observer { contact ->
        clearHistoryOfDeletedContact(contact)
    }

    /**
     * Passes type 1 to mark a live update, while the initial load in loadRecentContacts passes 0.
     * parseRecentContacts only logs the type.
     */
    private val recentContactObserver = Observer<List<RecentContact>> { contacts ->
        FMLog.info("ConversationModel", "observeRecentContact sizes=${contacts?.size}")
        postToHandler(Runnable {
            parseRecentContacts(contacts, 1)
        })
    }

    /**
     * Registered only when initMainProcess finds that main-process init is not yet done. A null or
     * false result is ignored.
     */
    private val mainProcessInitObserver = Observer<Boolean?> { initDone ->
        FMLog.info("ConversationModel", "MainProcessInitCompleteObserve $initDone")
        if (initDone == true) {
            startLoadRecentContacts()
        }
    }

    /**
     * Posts one task per message with forceUpdate true, so an existing contact is updated at once.
     * For a session without a contact, only the maps are filled.
     */
    private val receiveMessageObserver = Observer<List<IMMessage>> {
        FMLog.debugWhenEnabled("ConversationModel", "MsgReceiveObserver sizse=${it.size}")
        for (imMessage in it) {
            postToHandler {
                classifyConversation(imMessage, true)
            }
        }
    }

    /**
     * Registered under key 1 with ImClient. Only parsed content of type 1 is acted on, and a
     * missing intimacy is passed on as 0f.
     */
    private val customNotificationObserver: ImCustomNotificationObserver = object : ImCustomNotificationObserver {
        override fun onImNotificationReceive(notification: ImCustomNotification) {
            FMLog.debug("ConversationModel", "onImNotificationReceive $notification")
            val content = notification.getParsedContent()
            if (content != null && content.type == 1) {
                postToHandler {
                    updateUserIntimacy(notification.sessionId, content.intimacy ?: 0f)
                }
            }
        }
    }

    /**
     * An invite whose customInfo parses as a CallParam flags the caller in remoteCallMe, but only
     * when the current user is female. Status 5 is then applied on the handler. Invites that do
     * not parse are ignored.
     */
    private val signallingEventObserver = object : SignallingObserver {
        override fun onSignallingEvent(online: Boolean, event: ChannelCommonEvent) {
            if (event is InvitedEvent) {
                val callParam = GsonUtil.fromJson(event.customInfo, CallParam::class.java)
                if (callParam != null) {
                    val info = AccountModel.getUserInfo()
                    if (info?.isFemale() == true) {
                        remoteCallMe[callParam.caller.imAccId] = 1
                        postToHandler {
                            updateContactStatus(callParam.caller.imAccId, 5)
                        }
                    }
                }
            }
        }
    }

    /**
     * Null or empty receipt lists are dropped before anything is posted.
     */
    private val messageReceiptObserver: Observer<List<MessageReceipt>> = Observer {
        if (it == null || it.isEmpty()) return@Observer
        postToHandler {
            onMessageReceipt(it)
        }
    }

    /**
     * Only a successful status counts. The send time is stored only when the message uuid equals
     * the selfLastMessageUuid recorded by updateMessageSendTime, so only the contact's latest own
     * message updates selfLastMessageTime.
     */
    private val msgStatusObserver: Observer<IMMessage?> = Observer { message ->
        FMLog.debugWhenEnabled("ConversationModel", "MsgStatusObserver status=${message?.status}")
        if (message != null && message.status == MsgStatusEnum.success) {
            postToHandler {
                val msgData = conversationData.findContact(message.sessionId)
                if (msgData != null && msgData.selfLastMessageUuid == message.getUuid()) {
                    msgData.selfLastMessageTime = message.getTime()
                    saveContact(msgData)
                    notifyMsgListChanged(listOf(msgData))
                }
            }
        }
    }

    /**
     * The handler must exist before any observer or loadContacts can post to it, so the thread is
     * created first.
     */
    init {
        FMLog.debug("ConversationModel", "init")
        // 创建自己的事件循环
        val handlerThread = HandlerThread("ConversationModel")
        // start() must come before looper, because the looper only exists once the thread is
        // running.
        handlerThread.start()
        handler = Handler(handlerThread.looper)

        // Registers the three @Subscribe methods below: onUserIntimacyUpdate, onLeaveChatEvent and
        // onCreateCallParamSuccess.
        EventBus.getDefault().register(this)

        // 监视会话入口
        statusTracker.bind(visitMeEntranceModel.entranceData)
        statusTracker.bind(callHistoryEntranceModel.entranceData)
        // Each call here passes true, and onDestroy passes false with the same observer fields, so
        // those fields must keep the same instances for unregistering to work.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(recentContactObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContactDeleted(recentContactDeletedObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(receiveMessageObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMessageReceipt(messageReceiptObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(msgStatusObserver, true)
        ImClient.addObserver(1, customNotificationObserver)
        Axis.getService(ICallApiService::class.java).registerSignallingEventObserve(signallingEventObserver)
        // Queued before initMainProcess. On the single handler thread, stored contacts are
        // therefore in conversationData before loadRecentContacts matches recent contacts against
        // them.
        loadContacts() // 加载本地会话
        initMainProcess() // 监听主进程回调
        refreshTask = Runnable { refreshContactList() }
    }

    /**
     * The flag is set first so that tasks already running see it. removeCallbacksAndMessages(null)
     * drops every pending handler task, including a debounced refresh.
     */
    fun onDestroy() {
        FMLog.debug("ConversationModel", "onDestroy")
        destroyed = true
        listeners.clear()
        visitMeEntranceModel.markDirty()
        callHistoryEntranceModel.markDirty()
        clearTask?.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)

        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContactDeleted(recentContactDeletedObserver, false)
        NIMClient.getService(SdkLifecycleObserver::class.java).observeMainProcessInitCompleteResult(mainProcessInitObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveMessageObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeMessageReceipt(messageReceiptObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(msgStatusObserver, false)
        ImClient.removeObserver(1, customNotificationObserver)
        Axis.getService(ICallApiService::class.java).unregisterSignallingEventObserve(signallingEventObserver)
    }

    /**
     * Not posted to the handler. The debounced refresh gives the new listener a full list shortly
     * afterwards.
     */
    fun addListener(l: MessageListener) {
        listeners.add(l)
        // 如果有新的 listener 需要触发刷新
        scheduleRefresh()
    }

    fun removeListener(l: MessageListener) {
        listeners.remove(l)
    }

    /**
     * After main-process init, recent contacts load at once. Otherwise they load on the first
     * main-process init result that is true.
     */
    private fun initMainProcess() {
        if (ImClient.isMainProcessInitDone()) {
            startLoadRecentContacts()
        } else {
            NIMClient.getService(SdkLifecycleObserver::class.java).observeMainProcessInitCompleteResult(mainProcessInitObserver, true)
        }
    }

    /**
     * Rows for which isChatMsg() is false are never written, and nothing is written after destroy.
     */
    private fun saveContact(messageData: MessageData) {
        // 直接保存 object box
        if (!destroyed && messageData.isChatMsg()) {
            ObjectBoxHelper.getMessageDao()?.insertOrUpdateMessage(messageData)
        }
    }

    /**
     * A linear scan. parseRecentContacts calls it with a snapshot of retainedImIds.
     */
    private fun containsImId(imIds: List<String>, target: String): Boolean {
        return imIds.any { it == target }
    }

    /**
     * Reached through LeaveChatEvent. Avatar and nickname change only when the new value is
     * non-blank, and only those changes set hit. The blacklist flag and a first-time userInfo are
     * updated in memory but saved only together with a hit. The row is redrawn on main, and
     * initCurrChatTag is run again over the normal list.
     */
    private fun userInfoUpdated(userInfo: UserInfo) {
        FMLog.debug("ConversationModel", "userInfoUpdated imId=${userInfo.imAccId}, msg=${userInfo.nickname}")
        val msg = conversationData.findContact(userInfo.imAccId)
        if (msg != null) {
            var hit = false
            if (userInfo.avatar.isNotBlank()) {
                msg.avatar = userInfo.avatar
                hit = true
            }
            if (userInfo.nickname.isNotBlank()) {
                msg.name = userInfo.nickname
                hit = true
            }
            if (msg.userInfo == null) {
                msg.userInfo = userInfo
            }
            msg.isBlacked = userInfo.isBlacked
            FMTaskExecutor.instance.postToMain { msg.update() }
            ConversationUtil.initCurrChatTag(conversationData.getNormalList(), "userInfoUpdated", true)
            if (hit) {
                saveContact(msg)
            }
        }
    }

    /**
     * Reads on the handler and answers on main. An unknown im id gives false, and only a top value
     * of 1 counts as pinned.
     */
    fun checkTopStatus(imId: String, callback: (Boolean) -> Unit) {
        postToHandler {
            val msg = conversationData.findContact(imId)
            val top = msg != null && msg.top == 1
            FMTaskExecutor.instance.postToMain {
                callback(top)
            }
        }
    }

    /**
     * Flips 1 to 0 and any other value to 1, so both 0 and 2 become 1. The result is saved, then a
     * refresh is scheduled.
     */
    fun toggleTop(targetMsg: MessageData) {
        postToHandler {
            if (targetMsg.top == 1) {
                targetMsg.top = 0
            } else {
                targetMsg.top = 1
            }

            saveContact(targetMsg)
            scheduleRefresh()
        }
    }

    /**
     * This task already runs on the handler and toggleTop posts again, so the flip happens one
     * task later.
     */
    fun toggleTopByImId(imId: String) {
        postToHandler {
            val contact = conversationData.findContact(imId)
            if (contact != null) {
                toggleTop(contact)
            }
        }
    }

    /**
     * Only moves contacts out of history or say-hi into normal, never the other way. A history
     * contact moves when it matches neither the history rule nor the normal rule. A say-hi contact
     * moves once the say-hi rule no longer matches. Returns true only when a move happened, which
     * tells callers to schedule a refresh.
     */
    private fun checkChangeList(msg: MessageData): Boolean {
        var hit = true
        if (conversationData.isHistoryContact(msg)) {
            if (!historyRule.match(msg) && !normalRule.match(msg)) {
                conversationData.moveHistoryToNormal(msg)
            } else {
                hit = false
            }
        } else if (conversationData.isUserSayHiContact(msg) && !userSayHiRule.match(msg)) {
            // 不再满足打招呼规则，则直接移到普通消息
            conversationData.moveUserSayHiToNormal(msg)
        } else {
            hit = false
        }
        FMLog.debugWhenEnabled("ConversationModel", "checkNeedChangeList name=${msg.name}, intimacy=${msg.intimacy}, ret=${hit}")
        return hit
    }

    /**
     * Copies the list on the handler so the callback gets a stable list of the same MessageData
     * objects. Online tags arrive later through notifyMsgListChanged on those objects, not through
     * this callback.
     */
    fun fetchHistoryList(callback: (List<MessageData>) -> Unit) {
        postToHandler {
            val list = conversationData.getHistoryList().toMutableList()
            fetchOnlineTags(list)
            FMTaskExecutor.instance.postToMain {
                callback(list)
            }
        }
    }

    fun fetchUserSayHiList(callback: (List<MessageData>) -> Unit) {
        postToHandler {
            val list = conversationData.getUserSayHiList().toMutableList()
            fetchOnlineTags(list)
            FMTaskExecutor.instance.postToMain {
                callback(list)
            }
        }
    }

    /**
     * Contacts with uid > 0 are requested by uid and the rest by imId, with each list capped at
     * 400 entries. For 450 contacts that have uids, only the first 400 are requested. Up to two
     * requests are sent, and both share the callback below.
     */
    private fun fetchOnlineTags(msgList: List<MessageData>) {
        val uidList: MutableList<Long> = mutableListOf()
        val imIdList: MutableList<String> = mutableListOf()

        for (data in msgList) {
            if (data.uid > 0) {
                if (uidList.size < 400) {
                    uidList.add(data.uid)
                }
            } else {
                if (imIdList.size < 400) {
                    imIdList.add(data.imId)
                }
            }
        }

        // May run on any thread, so the work is posted back to the handler. Each tag is matched by
        // uid, or otherwise by a non-blank imId, and unmatched tags are skipped. A change of
        // currentCity can move the contact between buckets. Only then is a full refresh scheduled;
        // otherwise only the rows are redrawn.
        val callback: (List<UserOnlineTag>) -> Unit = { onlineTags ->
            FMLog.debug("ConversationModel", "getUserOnlineTagWithUidList callback=${destroyed}, ${onlineTags.size}")
            if (onlineTags.isNotEmpty() && !destroyed) {
                postToHandler(Runnable {
                    val updateList = mutableListOf<MessageData>()
                    var hit = false
                    for (tag in onlineTags) {
                        val data = if (tag.uid > 0) {
                            conversationData.findContactByUid(tag.uid) ?: continue
                        } else {
                            if (!tag.imId.isNotBlank()) continue
                            conversationData.findContact(tag.imId ?: "") ?: continue
                        }
                        data.online = tag.online
                        val oldCity = data.currentCity
                        data.currentCity = tag.currentCity
                        if (moveContactIfNeeded(data, oldCity, tag.currentCity)) {
                            hit = true
                        }
                        updateList.add(data)
                    }
                    notifyMsgListChanged(updateList)
                    if (hit) {
                        scheduleRefresh()
                    }
                })
            }
        }

        FMLog.debug("ConversationModel", "startUpdateUserOnlineTag uids=${uidList.size}, imIds=${imIdList.size}")
        if (uidList.isNotEmpty()) {
            Axis.getService(IUserApiService::class.java)?.getUserOnlineTagListWithUidList(uids = uidList, callback = callback)
        }

        if (imIdList.isNotEmpty()) {
            Axis.getService(IUserApiService::class.java)?.getUserOnlineTagListWithUidList(imIds = imIdList, callback = callback)
        }
    }

    /**
     * The callback receives null on main when there is no next unread contact. The toast is
     * triggered from the handler thread right after that callback is posted.
     */
    fun getNextUnread(imId: String, callback: (MessageData?) -> Unit) {
        postToHandler {
            val next = conversationData.getNextUnreadMsg(imId)
            FMTaskExecutor.instance.postToMain {
                callback(next)
            }
            if (next == null) {
                ToastUtil.showResourceLong(R.string.message_no_unread_msg_warn)
            }
        }
    }

    /**
     * Reads on the handler and answers on main, where null means no unread contact was found.
     */
    fun fetchFirstUnread(callback: (MessageData?) -> Unit) {
        postToHandler {
            val data = conversationData.getMessageTabFirstUnreadMessage()
            FMTaskExecutor.instance.postToMain {
                callback(data)
            }
        }
    }

    /**
     * Not posted to the handler. It is called from loadRecentContacts, which already runs there.
     * An IMClearTask runs over the whole contact list as it stands at that moment, once per model.
     */
    fun startClearTask() {
        if (destroyed) {
            return
        }
        if (clearTask == null) {
            val total = conversationData.getTotalList()
            val task = IMClearTask()
            clearTask = task
            task.clearMessages(total)
        }
    }

    fun startLoadRecentContacts() {
        postToHandler {
            loadRecentContacts()
        }
    }

    /**
     * The SDK query blocks, which is why it runs on the handler and not on main. An empty result
     * still starts the clear task.
     */
    private fun loadRecentContacts() {
        val recents = NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
        FMLog.info("ConversationModel", "queryRecentContacts ${recents.size}")
        if (recents.isNotEmpty()) {
            parseRecentContacts(recents, 0)
        }

        startClearTask()
    }

    fun loadContacts() {
        postToHandler {
            innerLoadContact()
        }
    }

    /**
     * Reads every stored row and deletes duplicates from both the list and storage, then runs
     * initCurrChatTag again. Rows that the history or say-hi rule marks for deletion are dropped.
     * Rows past index 1999 are kept only if they are priority, and their ids are recorded. Unread
     * counts are reset to 0, because parsing recent contacts later sets unreadNum from the SDK.
     */
    private fun innerLoadContact() {
        val db = ObjectBoxHelper.getMessageDao()
        val list = db?.getMessageList()?.toMutableList() ?: mutableListOf()
        FMLog.info("ConversationModel", "innerLoadContact db size ${list.size}")
        ConversationStat.onDbLoaded(list.size)
        // 删除重复的
        val duplicate = ConversationUtil.findDuplicates(list)
        for (item in duplicate) {
            list.remove(item)
            item.delete()
        }
        if (duplicate.isNotEmpty()) {
            ConversationStat.onDuplicateFound()
        }
        // db也要更新下 ext
        ConversationUtil.initCurrChatTag(list, "loadFromDb")
        val finalList = mutableListOf<MessageData>()
        list.forEachIndexed { index, data ->
            // 检测是否需要删除
            if (historyRule.shouldDelete(data)) {
                data.delete()
            } else if (userSayHiRule.shouldDelete(data)) {
                data.delete()
            } else if (index >= 2000) {
                if (ConversationUtil.isPriority(data)) {
                    retainedImIds.add(data.imId)
                    finalList.add(data)
                } else {
                    data.delete()
                }
            } else {
                finalList.add(data)
            }
        }
        FMLog.info("ConversationModel", "innerLoadContact final list ${finalList.size}")
        // 生成 list
        for (msg in finalList) {
            msg.unreadNum = 0 // 重置消息为已读
            if (historyRule.match(msg)) {
                conversationData.addHistoryList(msg)
            } else if (normalRule.match(msg)) {
                if (AccountModel.getUserInfo()?.isMale() == true) {
                    conversationData.addNormalList(msg)
                } else {
                    conversationData.addHistoryList(msg)
                }
            } else if (userSayHiRule.match(msg)) {
                if (AccountModel.getUserInfo()?.isMale() == true) {
                    conversationData.addNormalList(msg)
                } else {
                    conversationData.addUserSayHiList(msg)
                }
            } else {
                // 默认加入普通会话列表
                conversationData.addNormalList(msg)
            }
        }
        scheduleRefresh()
        FMLog.info("ConversationModel", "innerLoadList ${conversationData}, duplicate=${duplicate.size}")
    }

    /**
     * A nonzero classification is stored once per session. A zero classification on a system-type
     * message sets the self or remote reply flag instead. The resulting type picks a branch in
     * updateContactStatus, and -1 matches none. With forceUpdate false, only the maps are filled;
     * createContact and updateMessageByContact read them afterwards.
     */
    private fun classifyConversation(imMessage: IMMessage, forceUpdate: Boolean) {
        val classification = ConversationUtil.classify(imMessage)
        FMLog.debugWhenEnabled("ConversationModel", "classifyConversation ${imMessage.uuid}-${imMessage.content}, classification: $classification")
        val type: Int // -1.no need reload message, 1. self , 2.remote 3.normal
        if (classification == 0) {
            if (ConversationUtil.isSystemType(imMessage)) {
                // If the current user info is null, this compares against null, so any non-null
                // fromAccount counts as remote.
                val isSendBySelf = imMessage.fromAccount == AccountModel.getUserInfo()?.imAccId
                FMLog.debugWhenEnabled("ConversationModel", "classifyConversation ${imMessage.uuid} send by self $isSendBySelf")
                if (isSendBySelf) {
                    // 发送消息
                    selfReplies[imMessage.sessionId] = 1
                    type = 1
                } else {
                    // 接收消息
                    remoteReplies[imMessage.sessionId] = 1
                    type = 2
                }
            } else {
                FMLog.debugWhenEnabled("ConversationModel", "classifyConversation ${imMessage.uuid} do not need classify")
                type = -1
            }
        } else {
            if (!classifications.containsKey(imMessage.sessionId)) {
                FMLog.debugWhenEnabled("ConversationModel", "classifyConversation ${imMessage.uuid} classify $classification")
                classifications[imMessage.sessionId] = classification
                type = 3
            } else {
                FMLog.debugWhenEnabled("ConversationModel", "classifyConversation ${imMessage.uuid} had classification")
                type = -1
            }
        }

        if (forceUpdate) {
            updateContactStatus(imMessage.sessionId, type)
        }
    }

    /**
     * Safe to call from any thread. Calls made at 0, 30 and 60 ms produce a single refresh at
     * about 110 ms.
     */
    fun scheduleRefresh() {
        // 防抖刷新（50ms 内合并）
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, 50)
    }

    /**
     * 用拉取到的用户信息更新会话数据并保存
     */
    private fun updateMsgUserInfo(userInfoList: List<UserInfo>) {
        FMLog.info("ConversationModel", "updateMsgUserInfo size=${userInfoList.size}")
        if (userInfoList.isEmpty()) {
            return
        }
        val updateList = mutableListOf<MessageData>()
        var hit = false
        for (info in userInfoList) {
            val msg = conversationData.findContact(info.imAccId) ?: continue
            msg.userInfo = info

            msg.uid = info.uid
            msg.avatar = info.avatar
            msg.name = info.nickname
            msg.online = info.online

            val oldCityName = msg.currentCity
            msg.currentCity = info.currentCity
            if (moveContactIfNeeded(msg, oldCityName, info.currentCity)) {
                hit = true
            }
            msg.isBlacked = info.isBlacked

            saveContact(msg)
            updateList.add(msg)
        }
        notifyMsgListChanged(updateList)

        if (hit) {
            scheduleRefresh()
        }
    }

    /**
     * Returns true when the contact changed buckets. Gaining a non-blank city returns the result
     * of moveUserSayHiToNormal. Losing a city only affects contacts in the normal list. A say-hi
     * match then moves the contact to say-hi, but only for female users. Otherwise a normal-rule
     * match moves it to history, whatever the gender.
     */
    private fun moveContactIfNeeded(
        msg: MessageData,
        oldCityName: String?,
        newCityName: String?
    ): Boolean {
        if (oldCityName == newCityName) {
            return false
        }
        if (newCityName.isNotBlank()) {
            return conversationData.moveUserSayHiToNormal(msg)
        }

        // Also covers a change between two blank values, such as empty to null, which returns
        // false.
        if (!oldCityName.isNotBlank() || !conversationData.isNormalContact(msg)) {
            return false
        }

        if (userSayHiRule.match(msg)) {
            if (AccountModel.getUserInfo()?.isFemale() == true) {
                conversationData.removeFromNormalList(msg)
                conversationData.addUserSayHiList(msg)
                return true
            }
            return false
        }

        if (normalRule.match(msg)) {
            conversationData.removeFromNormalList(msg)
            conversationData.addHistoryList(msg)
            return true
        }
        return false
    }

    /**
     * The whole normal list is requested, still under the 400 cap. From say-hi, only unread
     * contacts among the first 30 entries are requested.
     */
    fun refreshOnlineTags() {
        postToHandler(Runnable {
            fetchOnlineTags(conversationData.getNormalList().toList())
            val datas = mutableListOf<MessageData>()
            val count = minOf(30, conversationData.getUserSayHiList().size)
            for (i in 0 until count) {
                val item = conversationData.getUserSayHiList().getOrNull(i)
                if (item != null && item.unreadNum > 0) {
                    datas.add(item)
                }
            }

            fetchOnlineTags(datas)
        })
    }

    /**
     * Results are posted back to the handler and applied by updateMsgUserInfo. An empty result is
     * ignored.
     */
    private fun getUserInfoListByImIdList(imIdList: List<String>) {
        if (imIdList.isEmpty()) return
        FMLog.info("ConversationModel", "getUserInfoListByImIdList size=${imIdList.size}")
        val callback: (List<UserInfo>) -> Unit = { userInfo ->
            FMLog.info("ConversationModel", "getUserInfoListByImIdList callback=${userInfo.size}")
            if (userInfo.isNotEmpty()) {
                postToHandler {
                    updateMsgUserInfo(userInfo)
                }
            }
        }
        Axis.getService(IUserApiService::class.java)?.getUserInfoListByImIdList(imIdList, callback)
    }

    /**
     * 批量获取uid信息，删除陌生人信息
     */
    fun clearStrangerMessage(callback: ((Boolean) -> Unit)?) {
        postToHandler {
            val totalList = conversationData.getTotalList()
            val uidList = mutableListOf<Long>()
            for (data in totalList) {
                data.uid.takeIf { it > 0 }?.let {
                    uidList.add(it)
                }
            }

            // With no uids to check, false is reported on main, unless the model has been
            // destroyed.
            if (uidList.isEmpty()) {
                FMTaskExecutor.instance.postToMain {
                    if (!destroyed) {
                        callback?.invoke(false)
                    }
                }
                return@postToHandler
            }
            FMLog.info("ConversationModel", "clearStrangerMessage uids=$uidList")
            val chunks = uidList.chunked(if (AppEnvironment.isDebug()) 5 else 200) // 调试环境每组 5 个，否则每组 200 个
            chunks.forEachIndexed { index, chunk ->
                val group = mutableListOf<Long>().apply { addAll(chunk) }
                FMLog.info("ConversationModel", "clearStrangerMessage group=$group")
                HttpMaster.INSTANCE.request(StrangerListRequest(group),
                    object : HttpCallback<List<IsStrangerItem>> {
                        override fun onFailure(header: DataFrom?, error: HttpErrorRsp?) {
                            FMLog.error("ConversationModel", "clearStrangerMessage onFail=$error")
                            callback?.invoke(false)
                        }

                        override fun onSuccess(
                            dataFrom: DataFrom?,
                            t: List<IsStrangerItem>?
                        ) {
                            FMLog.info("ConversationModel", "clearStrangerMessage onSuccess=$t")

                            clearStrangerMessages(t, if (index == chunks.size - 1) callback else null)
                        }
                    })
                Thread.sleep(100)
            }
        }
    }

    /**
     * 根据返回的uid，删除陌生人信息
     */
    private fun clearStrangerMessages(
        response: List<IsStrangerItem>?,
        callback: ((Boolean) -> Unit)?
    ) {
        postToHandler {
            response?.forEach { item ->
                if (item.isStranger() == 1) {
                    val msgData = conversationData.findContactByUid(item.uid)
                    if (msgData != null) {
                        ObjectBoxHelper.getMessageDao()?.deleteMessage(msgData)
                        ImClient.deleteRecentContact(msgData.imId)
                        conversationData.removeContact(msgData)
                    }
                }
            }
            if (callback != null) {
                FMTaskExecutor.instance.postToMain {
                    if (destroyed) {
                        return@postToMain
                    }
                    scheduleRefresh()
                    callback.invoke(true)
                }
            }
        }
    }

    /**
     * Posted so that the replacement happens in order with the other handler tasks.
     * refreshContactList reads this list later.
     */
    fun setRecentChatList(list: List<String>) {
        postToHandler {
            conversationData.setRecentChatList(list)
        }
    }

    /**
     * Used by both the initial load (type 0) and the observer (type 1). It batch-queries the
     * latest message of each recent contact by uuid and trims the list past 2000. Each contact is
     * then created or updated and placed into a bucket again. Contacts that lack an avatar or a
     * name are collected for a user-info request.
     */
    private fun parseRecentContacts(recents: List<RecentContact>, type: Int) {
        if (recents.isEmpty()) {
            return
        }
        // A snapshot used to find existing MessageData by imId. Contacts created during this pass
        // are not in it.
        val totalList = conversationData.getTotalList()
        // 按照消息ID 查询
        val messageIds: MutableList<String> = mutableListOf()
        for (recent in recents) {
            messageIds.add(recent.recentMessageId)
        }
        val messages =
            NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(messageIds)
        val finalList = mutableListOf<RecentContact>()
        // Recent contacts from index 2000 onwards are deleted from the SDK, unless they were
        // retained by the database load or are already known in memory. With 2100 recent contacts,
        // the last 100 go, apart from those exceptions.
        if (recents.size > 2000) {
            val saveList = retainedImIds.toList()
            recents.forEachIndexed { index, item ->
                if (index >= 2000 &&
                    !containsImId(saveList, item.contactId) &&
                    conversationData.findContact(item.contactId) == null) {
                    ImClient.deleteRecentContact(item.contactId)
                } else {
                    finalList.add(item)
                }
            }
        } else {
            finalList.addAll(recents)
        }

        FMLog.info("ConversationModel", "parseRecentContact size=${recents.size}, " +
                "normal=${conversationData.getNormalList().size}, history=${conversationData.getHistoryList().size}, " +
                "userSayHi=${conversationData.getUserSayHiList().size}, final=${finalList.size}")

        val updatedList = mutableListOf<MessageData>()
        // 需要拉取用户信息的 imId 列表
        val imIdList = mutableListOf<String>()
        for (item in finalList) {
            val message: IMMessage? = messages?.find { it.uuid == item.recentMessageId }
            val contact = totalList.find { it.imId == item.contactId }
            FMLog.debugWhenEnabled("ConversationModel", "onParseRecentContact name=${contact?.name}, " +
                    "contactId=${item.contactId}, content=${item.content}, unreadCount=${item.unreadCount}")
            // forceUpdate is false, so this only fills the maps, before createContact or
            // updateMessageByContact copies from them.
            if (message != null) {
                classifyConversation(message, false)
            }

            val contactData: MessageData
            if (contact == null) {
                contactData = createContact(item, message)
                // A new contact that the rules mark for deletion is removed from the SDK and never
                // stored or placed in a bucket.
                if (historyRule.shouldDelete(contactData) || userSayHiRule.shouldDelete(contactData)) {
                    ImClient.deleteRecentContact(contactData.imId)
                    continue
                }
                saveContact(contactData)
            } else {
                updateMessageByContact(contact, item, message)
                updatedList.add(contact)
                contactData = contact
            }

            // 移除逻辑，当其变化时进行移动处理
            conversationData.removeContact(contactData)

            // 检测是否是历史消息
            val history = historyRule.match(contactData, message)
            if (history) {
                conversationData.addHistoryList(contactData)
            } else {
                val normal = normalRule.match(contactData, message)

                if (normal) {
                    if (AccountModel.getUserInfo()?.isMale() == true) {
                        conversationData.addNormalList(contactData)
                    } else {
                        conversationData.addHistoryList(contactData)
                    }
                } else {
                    val sayhi = userSayHiRule.match(contactData, message)
                    if (sayhi) {
                        if (AccountModel.getUserInfo()?.isMale() == true) {
                            conversationData.addNormalList(contactData)
                        } else {
                            conversationData.addUserSayHiList(contactData)
                        }
                    } else {
                        conversationData.addNormalList(contactData)
                    }
                }
            }

            // 个人信息未更新，需要进行拉取
            if (contactData.avatar.isEmpty() || contactData.name.isEmpty()) {
                imIdList.add(item.contactId)
            }
        }

        getUserInfoListByImIdList(imIdList)

        // 触发刷新
        scheduleRefresh()

        FMLog.info("ConversationModel", "onParseRecentContact imIdList=${imIdList.size}, parseType=$type")
    }

    /**
     * Empty lists are skipped. Each update() runs on main.
     */
    private fun notifyMsgListChanged(msgList: List<MessageData>) {
        FMLog.debug("ConversationModel", "notifyMsgListUI ${msgList.size}")
        if (msgList.isEmpty()) {
            return
        }
        FMTaskExecutor.instance.postToMain {
            for (msg in msgList) {
                msg.update()
            }
        }
    }

    /**
     * A new contact starts with conversationType 2, its preview, time and unread count from the
     * recent contact, and each flag copied from the maps (0 when absent).
     */
    private fun createContact(
        recent: RecentContact,
        msg: IMMessage?
    ): MessageData {
        val contact = MessageData()
        ConversationHelper.updateMessagePreview(recent, contact)
        contact.imId = recent.contactId
        contact.time = recent.time
        contact.unreadNum = recent.unreadCount
        contact.conversationType = 2
        contact.latestMessageType = recent.recentContactViewType
        contact.recentMessageId = recent.recentMessageId
        contact.remoteHadReply = MapUtils.getOrDefaultValue(remoteReplies, recent.contactId, 0)
        contact.selfHadReply = MapUtils.getOrDefaultValue(selfReplies, recent.contactId, 0)
        contact.remoteHadCallMe = MapUtils.getOrDefaultValue(remoteCallMe, recent.contactId, 0)
        contact.selfHadCallRemote = MapUtils.getOrDefaultValue(selfCallRemote, recent.contactId, 0)
        contact.classification = MapUtils.getOrDefaultValue(classifications, recent.contactId, 0)
        contact.latestMessageImId = msg?.fromAccount
        if (msg != null) {
            updateMessageSendTime(contact, msg)
        }

        return contact
    }

    /**
     * Each flag is filled only while it is still 0, so a flag that has been set stays set; a
     * remoteHadReply of 1 never returns to 0. Always saves the contact and returns true.
     */
    private fun updateMessageByContact(
        contact: MessageData,
        recent: RecentContact,
        msg: IMMessage?
    ): Boolean {
        if (msg != null) {
            updateMessageSendTime(contact, msg)
        }
        ConversationHelper.updateMessagePreview(recent, contact)
        val time = recent.time
        val unreadCount = recent.unreadCount
        val content = recent.content
        FMLog.debugWhenEnabled("ConversationModel", "updateMessageByContact target=${contact}, " +
                "time=$time, unreadCount=$unreadCount, content=$content")
        contact.latestMessageType = recent.recentContactViewType
        contact.time = recent.time
        contact.unreadNum = recent.unreadCount
        contact.latestMessageImId = recent.fromAccount

        if (contact.remoteHadReply == 0) {
            contact.remoteHadReply = MapUtils.getOrDefaultValue(remoteReplies, contact.imId, 0)
        }

        if (contact.selfHadReply == 0) {
            contact.selfHadReply = MapUtils.getOrDefaultValue(selfReplies, contact.imId, 0)
        }

        if (contact.remoteHadCallMe == 0) {
            contact.remoteHadCallMe = MapUtils.getOrDefaultValue(remoteCallMe, contact.imId, 0)
        }

        if (contact.selfHadCallRemote == 0) {
            contact.selfHadCallRemote = MapUtils.getOrDefaultValue(selfCallRemote, contact.imId, 0)
        }

        if (contact.classification == 0) {
            contact.classification = MapUtils.getOrDefaultValue(classifications, contact.imId, 0)
        }
        saveContact(contact)
        return true
    }

    /**
     * remoteReceiptTime only moves forward: a stored 1000 and a receipt at 900 leave it at 1000.
     * The contact is still saved and redrawn either way.
     */
    private fun onMessageReceipt(it: List<MessageReceipt>) {
        val updateList = mutableListOf<MessageData>()
        for (receipt in it) {
            val msgData = conversationData.findContact(receipt.sessionId) ?: continue
            FMLog.debugWhenEnabled("ConversationModel", "onMessageReceipt ${receipt.time}, ${msgData.remoteReceiptTime}")
            if (receipt.time > msgData.remoteReceiptTime) {
                msgData.remoteReceiptTime = receipt.time
            }
            updateList.add(msgData)
            saveContact(msgData)
        }
        notifyMsgListChanged(updateList)
    }

    /**
     * Status 1 reads selfReplies, 2 remoteReplies, 3 classifications, 4 selfCallRemote and 5
     * remoteCallMe. Any other value, including -1, changes nothing. Each field is set only while
     * it is 0. After a change, the contact is saved and checked for a bucket move, and a refresh
     * follows a move. An unknown im id returns straight away.
     */
    private fun updateContactStatus(imId: String, status: Int) {
        val msg = conversationData.findContact(imId) ?: return
        var hit = false
        when (status) {
            1 -> {
                if (msg.selfHadReply == 0) {
                    hit = true
                    msg.selfHadReply = MapUtils.getOrDefaultValue(selfReplies, imId, 0)
                }
            }
            2 -> {
                if (msg.remoteHadReply == 0) {
                    hit = true
                    msg.remoteHadReply = MapUtils.getOrDefaultValue(remoteReplies, imId, 0)
                }
            }
            3 -> {
                if (msg.classification == 0) {
                    msg.classification = MapUtils.getOrDefaultValue(classifications, imId, 0)
                    hit = true
                }
            }
            4 -> {
                if (msg.selfHadCallRemote == 0) {
                    msg.selfHadCallRemote = MapUtils.getOrDefaultValue(selfCallRemote, imId, 0)
                    hit = true
                }
            }
            5 -> {
                if (msg.remoteHadCallMe == 0) {
                    msg.remoteHadCallMe = MapUtils.getOrDefaultValue(remoteCallMe, imId, 0)
                    hit = true
                }
            }
        }

        if (hit) {
            saveContact(msg)
            val move = checkChangeList(msg)
            if (move) {
                scheduleRefresh()
            }
        }
    }

    /**
     * Clears the stored P2P chat history for the deleted contact id.
     */
    private fun clearHistoryOfDeletedContact(recent: RecentContact) {
        FMLog.debug("ConversationModel", "RecentContactDeleteObserve ${recent.contactId}")
        NIMClient.getService(MsgService::class.java).clearChattingHistory(recent.contactId, SessionTypeEnum.P2P)
    }

    /**
     * The single way onto the worker thread. Tasks run one at a time, in posting order.
     */
    private fun postToHandler(runnable: Runnable) {
        handler.post(runnable)
    }

    /**
     * Reached from a custom notification of type 1 and from ImProgressEvent. Updates the value in
     * memory, redraws the row on main, may move the contact out of history or say-hi, and then
     * saves it.
     */
    private fun updateUserIntimacy(imId: String, newIntimacy: Float) {
        FMLog.debug("ConversationModel", "updateUserIntimacy imId=$imId, intimacy=$newIntimacy")
        val updateMessageData = conversationData.findContact(imId) ?: return
        // 更新亲密度
        updateMessageData.intimacy = newIntimacy
        // 更新数据库
        FMTaskExecutor.instance.postToMain {
            updateMessageData.update()
        }
        val move = checkChangeList(updateMessageData)
        if (move) {
            scheduleRefresh()
        }
        saveContact(updateMessageData)
    }

    /**
     * EventBus delivers this on main, and the work is moved to the handler. The event's ratio is
     * used as the new intimacy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserIntimacyUpdate(progressEvent: ImProgressEvent) {
        FMLog.debug("ConversationModel", "onUserIntimacyUpdate $progressEvent")
        postToHandler {
            updateUserIntimacy(progressEvent.imId, progressEvent.ratio)
        }
    }

    /**
     * The initial event is ignored. The load queued in init already schedules its own refresh.
     */
    @KvoMethodAnnotation(name = "visit_me_entrance", sourceClass = VisitMeEntranceData::class)
    fun onVisitMeEntranceUpdate(event: KvoEvent) {
        FMLog.debugWhenEnabled("ConversationModel", "onVisitMeEntranceUpdate")
        if (event.isInitial) {
            return
        }
        scheduleRefresh()
    }

    /**
     * As with the visit-me entrance, the initial event is skipped and only later changes schedule
     * a refresh.
     */
    @KvoMethodAnnotation(name = "call_history_entrance", sourceClass = CallHistoryEntranceData::class)
    fun onCallHistoryEntranceUpdate(event: KvoEvent) {
        FMLog.debugWhenEnabled("ConversationModel", "onCallHistoryEntranceUpdate")
        if (event.isInitial) {
            return
        }
        scheduleRefresh()
    }

    /**
     * 刷新会话列表数据
     */
    private fun refreshContactList() {
        if (destroyed) {
            return
        }
        // 更新通话记录入口
        val updated = callHistoryEntranceModel.getCallHistoryEntranceMsg()
        if (updated != null) {
            conversationData.updateCallHistoryEntrance(updated)
        }
        // 给所有的消息重新排序
        conversationData.sortAllList()
        // 生成显示的列表
        val listItems = conversationData.generateContactList()
        // 查看过我的入口放在最前面
        val vsm = visitMeEntranceModel.entranceData.mVisitMeMsg
        if (vsm != null) {
            listItems.add(0, vsm)
        }
        val recentChatList = conversationData.getRecentChatList()

        FMTaskExecutor.instance.postToMain {
            if (destroyed) {
                return@postToMain
            }

            for (l in listeners) {
                l.onCountChanged(conversationData.getRecentChatUnread())
            }
            for (l in listeners) {
                l.onMessagesRefreshed(recentChatList)
            }
            for (l in listeners) {
                l.onMessagesLoaded(listItems)
            }
        }
    }

    /**
     * With keepRecord true, the contact is only removed from memory, so its stored row and SDK
     * recent contact stay and can bring it back on the next load. A refreshType of 1 schedules a
     * refresh; any other value leaves that to the caller.
     */
    fun deleteConversation(sessionData: MessageData, keepRecord: Boolean, refreshType: Int) {
        FMLog.debug("ConversationModel", "deleteConversation ${sessionData.name}")
        postToHandler {
            FMLog.info("ConversationModel", "doDeleteContact ${sessionData.imId}")
            if (!keepRecord) {
                ObjectBoxHelper.getMessageDao()?.deleteMessage(sessionData)
                ImClient.deleteRecentContact(sessionData.imId)
            }
            conversationData.removeContact(sessionData)
            if (refreshType == 1) {
                scheduleRefresh()
            }
        }
    }

    /**
     * 清除 say hi 列表
     */
    fun clearUserSayHiList() {
        postToHandler {
            doClearUserSayHiList()
        }
    }

    /**
     * Deletes every removed contact from the SDK's recent contacts and from storage. The
     * completion event is posted on main after a delay that ConversationUtil.getRetryDelay
     * computes from the number removed.
     */
    private fun doClearUserSayHiList() {
        FMLog.info("ConversationModel", "doClearUserSayHiList")
        val removed = conversationData.clearUserSayHiList()
        for (msg in removed) {
            ImClient.deleteRecentContact(msg.imId)
            msg.delete()
        }
        scheduleRefresh()
        // 延后发送清理完成事件
        postEventDelayed(UserSayHiClearCompleteEvent(), ConversationUtil.getRetryDelay(removed.size))
    }

    fun clearHistoryList() {
        postToHandler {
            doClearHistoryList()
        }
    }

    /**
     * Works like doClearUserSayHiList on the history bucket and sends HistoryClearCompleteEvent
     * after the delay.
     */
    private fun doClearHistoryList() {
        FMLog.info("ConversationModel", "doClearHistoryList")
        val removed = conversationData.clearHistoryList()
        for (msg in removed) {
            ImClient.deleteRecentContact(msg.imId)
            msg.delete()
        }
        scheduleRefresh()
        // 延后发送清理完成事件
        postEventDelayed(HistoryClearCompleteEvent(), ConversationUtil.getRetryDelay(removed.size))
    }

    /**
     * Runs on main once the delay has passed, then posts to the default EventBus.
     */
    private fun postEventDelayed(any: Any, delay: Long) {
        FMTaskExecutor.instance.postToMainDelayed({
            postEvent(any)
        }, delay)
    }

    private fun postEvent(any: Any) {
        EventBus.getDefault().post(any)
    }

    /**
     * Moves the work to the handler, where userInfoUpdated applies the user info the event
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveChatEvent(event: LeaveChatEvent) {
        postToHandler {
            userInfoUpdated(event.userInfo)
        }
    }

    /**
     * Only male users record outgoing calls. The flag is set on the handler, and then status 4 is
     * applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateCallParamSuccess(event: CallRecordEvent) {
        postToHandler {
            val info = AccountModel.getUserInfo()
            if (info?.isMale() == true) {
                selfCallRemote[event.imId] = 1
                updateContactStatus(event.imId, 4)
            }
        }
    }

    /**
     * System matchmaking messages are skipped. An own message advances selfLastMessageTime and its
     * uuid, and a remote message advances remoteLastMessageTime. Both happen only when the message
     * time is strictly newer. msgStatusObserver later uses the stored uuid.
     */
    private fun updateMessageSendTime(data: MessageData, msg: IMMessage) {
        if (msg.isSystemMatchmaking) {
            return // 系统消息不用处理
        }
        FMLog.debugWhenEnabled("ConversationModel", "initMessageSendTime msg content=${msg.content}, " +
                "time=${msg.time}, selfLastMessageTime=${data.selfLastMessageTime}")
        if (msg.fromAccount == AccountModel.getUserInfo()?.imAccId) {
            if (msg.time > data.selfLastMessageTime) {
                data.selfLastMessageTime = msg.time
                data.selfLastMessageUuid = msg.uuid
            }
        } else {
            if (msg.time > data.remoteLastMessageTime) {
                data.remoteLastMessageTime = msg.time
            }
        }
    }

    /**
     * Simply calls getVisitMeUnreadInfo on visitMeEntranceModel, suspending while that call runs.
     */
    suspend fun waitUntilReady() {
        visitMeEntranceModel.getVisitMeUnreadInfo()
    }
}
