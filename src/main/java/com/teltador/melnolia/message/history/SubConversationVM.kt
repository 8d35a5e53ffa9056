/*
 * Reorders a conversation list so that recent conversations whose contacts are reported nearby and
 * have unread messages move up. It also fills in each message's current city from a nearby lookup.
 * getNearbyInfo collects the imIds of recent messages and starts one coroutine that queries the
 * repository. That coroutine partitions and sorts the recent prefix and publishes the result
 * through messages. Each call cancels the previous job and replaces currentImId, which the sort
 * comparator reads, so only the latest lookup can publish.
 */
package com.teltador.melnolia.message.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.appbase.repositories.message.pojo.UserNearbyInfo
import com.teltador.melnolia.message.conversation.service.ConversationUtil
import app.config4.AppEnvironment
import util.ext.isNotBlank
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SubConversationVM : ViewModel() {
    companion object {
    }
    private val mMsgRepo:MessageRepositories by lazy {
        MessageRepositories()
    }
    /**
     * imId of the first message from the latest call, which sortMessageList puts first; it is
     * empty when that list was empty.
     */
    private var currentImId = "";
    /**
     * The pending lookup from the latest call, kept so that the next call can cancel it.
     */
    private var nearbyJob: Job? = null
    private val mutableMessages: MutableLiveData<List<MessageData>> = MutableLiveData();
    val messages: LiveData<List<MessageData>> = mutableMessages;

    fun getNearbyInfo(totalMsgList: List<MessageData>) {
        // Cancelling first means a slower earlier response cannot overwrite the result for a newer
        // list; even an empty list cancels.
        nearbyJob?.cancel()
        currentImId = totalMsgList.firstOrNull()?.imId ?: ""
        val imids = arrayListOf<String>();
        var sortCount = 0
        // Window in milliseconds: 300000 (5 min) while the app is in the background, 1800000 (30
        // min) otherwise.
        val split = if (AppEnvironment.instance.isInBackground) (5 * 60 * 1000) else (30 * 60 * 1000)
        totalMsgList.forEach {
            // Every message inside the window is counted, but only the first sortCount entries are
            // re-sorted later, so recent messages are expected at the front of the list.
            if (it.time > (System.currentTimeMillis() - split)) {
                imids.add(it.imId)
                sortCount++
            }
        }
        FMLog.instance.info(
            "SubConversationViewModel",
            "getNearbyInfo total=${totalMsgList.size}, sortCount=${sortCount}, $imids"
        );
        // With nothing recent, no request is made and messages keeps its previous value.
        if (imids.size > 0) {
            nearbyJob = viewModelScope.launch {
                when (val apiResult = mMsgRepo.checkNearby(imids)) {
                    is ApiResult.ApiSuccess -> {
                        val data: List<UserNearbyInfo>? = apiResult.data.data

                        // A null payload ends the job without publishing anything.
                        data ?: return@launch
                        // Throws if this job was cancelled while checkNearby was suspended, so a
                        // superseded lookup stops before touching any message or messages.
                        ensureActive()

                        // Writes the city into the passed MessageData objects themselves,
                        // including those outside the sorted prefix; the first matching nearby
                        // entry wins.
                        totalMsgList.forEach { msg ->
                            for (info in data) {
                                if (info.imid == msg.imId && info.isNearby == 1 && info.currentCity.isNotBlank()) {
                                    msg.currentCity = info.currentCity
                                    break
                                }
                            }
                        }
                        val needSortedList: List<MessageData> = totalMsgList.subList(0, sortCount);
                        val nearbyList = arrayListOf<MessageData>()
                        val unNearbyList = arrayListOf<MessageData>()

                        // Example: with 5 messages, 3 recent, m1 nearby with 2 unread and m2 not
                        // nearby, nearbyList is [m0, m1] and unNearbyList is [m2]; the result is
                        // [m0, m1, m2, m3, m4].
                        needSortedList.forEachIndexed { index, msg ->
                            if (index == 0) {
                                // 新消息置顶
                                nearbyList.add(msg)
                            } else if (isNearby(msg, data) && msg.unreadNum > 0) {
                                nearbyList.add(msg)
                            } else {
                                unNearbyList.add(msg)
                            }
                        }
                        // Result order is the sorted nearby entries, then the other recent ones in
                        // input order, then the older tail unchanged.
                        val newList = sortMessageList(nearbyList);
                        if (unNearbyList.isNotEmpty()) {
                            newList.addAll(unNearbyList)
                        }
                        if (sortCount < totalMsgList.size) {
                            newList.addAll(totalMsgList.subList(sortCount, totalMsgList.size))
                        }
                        FMLog.instance.info(
                            "SubConversationViewModel",
                            "getNearbyInfo needSortedList=${needSortedList.size}, newList=${newList.size}"
                        );
                        // viewModelScope runs on the main thread, so value can be set directly.
                        mutableMessages.value = newList
                    }
                    is ApiResult.ApiError -> {
                    }
                }

            }
        }
    }

    /**
     * True when any entry for this imId reports isNearby == 1 with a non-blank city; it scans all
     * of data even after a match and returns false when no entry matches.
     */
    fun isNearby(msg: MessageData,data: List<UserNearbyInfo>): Boolean {
        var isNearby = false
        data.forEach {
            if (it.imid == msg.imId) {
                if (it.isNearby == 1 && it.currentCity.isNotBlank()) {
                    isNearby = true
                }
            }
        }
        return isNearby
    }

    /**
     * 当前会话(首条消息)置顶，其余按 ConversationUtil 的比较规则排序
     */
    private fun sortMessageList(list: List<MessageData>): MutableList<MessageData> {
        // Messages with currentImId sort before all others; every other pair falls back to
        // ConversationUtil.compareTime.
        return list.sortedWith { left, right ->
            when {
                left.imId == currentImId -> -1
                right.imId == currentImId -> 1
                else -> ConversationUtil.compareTime(left, right)
            }
        }.toMutableList()
    }
}
