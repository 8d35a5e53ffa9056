/*
 * Holds the conversation screen's state. It receives conversation lists from the conversation
 * service, exposes them and a refresh signal as LiveData, and drives the resume-time dialogs. The
 * listener is registered in init and removed in onCleared. Each delivered list is copied into
 * conversations, so checkNeedShowDialog can hand ConversationDialogUtil the latest snapshot. For
 * the anti-fraud dialog it fetches the data and downloads the icon into the cache directory. It
 * publishes the item through antiFraudWarnIcon only once the local path is known.
 */
package com.teltador.melnolia.message.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.antifraud.AntiFraudWarnDialogItem
import app.path.AppContextHolder
import app.kvo.KvoBinder
import chat.listener.MessageListener
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.fileloader.download.FileDownloadData
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.conversation.model.message.MessageKvoListData
import app.kvo.KvoEvent
import app.download.FileDownloadListener
import melnolia.upload.DownloadManager
import kotlinx.coroutines.launch

class MessageVM : ViewModel() {
    private val mixRepo by lazy { MixRepositories() }
    private val messageRepo by lazy { MessageRepositories() }

    /**
     * Posted from the listener with postValue, so observers receive lists on the main thread, and
     * rapid posts may be coalesced into the last one.
     */
    val messages = MutableLiveData<List<MessageData>>()
    private val refreshTrigger = MutableLiveData<Boolean>()
    val refreshTriggerLiveData: LiveData<Boolean> = refreshTrigger
    private val antiFraudWarnIcon = MutableLiveData<AntiFraudWarnDialogItem>()
    fun getAntiFraudWarnIcon(): MutableLiveData<AntiFraudWarnDialogItem> = antiFraudWarnIcon
    /**
     * A private copy of the last delivered list, read by checkNeedShowDialog. It is cleared on
     * exit, so a check made afterward sees an empty list.
     */
    private val conversations: ArrayList<MessageData> = ArrayList()
    /**
     * Guards onExit so its cleanup runs once, whether it is called directly or from onCleared.
     */
    var exited = false
    private val listManager = KvoBinder(this)


    private val conversationListener = object : MessageListener {
        override fun onMessagesLoaded(list: List<MessageData>) {
            FMLog.debug("MessageVM", "onListUpdate")
            // Clear-then-add replaces the snapshot rather than merging into it, so removed
            // conversations do not linger.
            conversations.clear()
            conversations.addAll(list)
            messages.postValue(list)
        }
    }

    init {
        Axis.getService(IConversationApiService::class.java)
            .addConversationListener(conversationListener)
    }

    fun onExit() {
        FMLog.info("MessageVM", "onExit $exited")
        if (exited) return
        exited = true
        conversations.clear()
        listManager.release()
    }

    @KvoMethodAnnotation(name = "kvo_msg_delete", sourceClass = MessageKvoListData::class)
    fun onMessageDelete(event: KvoEvent) {
        FMLog.debug("MessageVM", "onMessageDelete")
        // Ignored events are dropped. Otherwise observers of refreshTriggerLiveData receive true
        // and decide how to reload.
        if (event.isIgnored()) return
        refreshTrigger.postValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        FMLog.info("MessageVM", "MessageViewModel onCleared")
        val apiService = Axis.getService(IConversationApiService::class.java)
        // The same listener instance added in init is removed here, so the service stops calling
        // back into a cleared model.
        apiService.removeConversationListener(conversationListener)
        onExit()
    }

    /**
     * 加载防诈骗预警弹窗数据
     */
    fun loadAntiFraudWarnDialogData() {
        viewModelScope.launch {
            val result = mixRepo.getAntiFraudWarnData()
            if (result is ApiResult.ApiSuccess) {
                // The success payload is cast to a JBResponse of the dialog item. A null inner
                // data ends the flow with nothing downloaded or published.
                val data = result.data as JBResponse<AntiFraudWarnDialogItem>
                val dialogData = data.data
                dialogData?.let { downloadAntiFraudWarnIcon(it) }
            }
        }
    }

    /**
     * 下载防诈骗弹窗图标
     */
    private fun downloadAntiFraudWarnIcon(item: AntiFraudWarnDialogItem) {
        FMLog.debug("MessageVM", "downloadAntiFraudWarnIcon ${item.icon}")
        // With no icon URL there is no download and no publish, so observers of antiFraudWarnIcon
        // never receive this item.
        if (item.icon.isNullOrEmpty()) {
            return
        }
        val callback = MessageVM.IconDownloadCallback(item, this)
        // Saves into the app cache directory. The callback keeps both the item and this model so
        // it can publish after the download.
        DownloadManager.download(
            AppContextHolder.getCacheDir(),
            item.icon!!,
            true,
            listener = callback
        )
    }

    /**
     * 加载“谁看过我”入口信息
     */
    fun loadVisitMeEntranceInfo() {
        viewModelScope.launch {
            val apiService = Axis.getService(IConversationApiService::class.java)
            apiService.getVisitMeEntranceInfo()
        }
    }

    /**
     * 对消息进行置顶操作
     */
    fun operateMessageTop(targetMsg: MessageData) {
        val apiService = Axis.getService(IConversationApiService::class.java)
        apiService.messageTopOperate(targetMsg)
    }

    /**
     * 删除会话
     */
    fun deleteConversation(messageData: MessageData, keepRecord: Boolean = false, refreshType: Int) {
        val apiService = Axis.getService(IConversationApiService::class.java)
        apiService.deleteConversation(messageData, keepRecord, refreshType)
    }

    /**
     * 检查是否需要显示弹窗
     */
    fun checkNeedShowDialog() {
        // Passes the cached snapshot. Only the anti-fraud and notification types trigger work
        // here; any other type, including replyToMakeMoney, causes no action in this class.
        val type = ConversationDialogUtil.checkNeedShowDialog(conversations)
        FMLog.debug("MessageVM", "checkNeedShowDialog type=$type")
        when (type) {
            EConversationDialogType.antiFraudWarn -> {
                // The anti-fraud dialog is not shown directly. It waits for the fetched data and
                // downloaded icon to arrive through antiFraudWarnIcon.
                loadAntiFraudWarnDialogData()
            }

            EConversationDialogType.notificationPermission -> {
                ConversationDialogUtil.showNotificationPermissionDialog()
            }

            else -> {
            }
        }
    }

    /**
     * 检查是否需要显示弹窗
     */
    fun checkDialogOnResume() {
        // Behaves the same as checkNeedShowDialog. It yields no dialog unless
        // ConversationDialogUtil.setMessageHomeResume was called since the last check.
        checkNeedShowDialog()
    }

    /**
     * Only the success callback is overridden here, so no other download outcome posts anything.
     */
    class IconDownloadCallback(val item :AntiFraudWarnDialogItem, val vm :MessageVM) : FileDownloadListener {
        override fun onDownloadSuccess(
            data: FileDownloadData,
            url: String,
            savePath: String
        ) {
            FMLog.debug("MessageVM", "downloadAntiFraudWarnIcon downloadSuccess")
            // The saved path is stored in remark for the dialog to load, and an empty path stops
            // the publish.
            item.remark = savePath
            if (item.remark.isNullOrEmpty()) {
                return
            }
            vm.antiFraudWarnIcon.postValue(item)
        }
    }
}
