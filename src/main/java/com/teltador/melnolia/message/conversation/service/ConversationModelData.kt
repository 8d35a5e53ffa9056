/*
 * Holds the conversation rows in three lists, plus the recent-chat ids and an optional call
 * history entrance. The move helpers shift rows between the lists, and sortAllList reorders each
 * list in place. generateContactList folds the history rows and the greeting rows into one summary
 * row each, placed ahead of the normal chats.
 */
package com.teltador.melnolia.message.conversation.service

import app.account2.AccountModel
import app.common.ResourceUtils
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.R

/** The conversation lists (normal, history, user greetings) behind ConversationModel; used on its handler thread only. */
class ConversationModelData {

    private val normalList = mutableListOf<MessageData>()
    private val historyList = mutableListOf<MessageData>()
    private val userSayHiList = mutableListOf<MessageData>()
    private var recentChatIds: List<String> = emptyList()
    private var callHistoryEntrance: MessageData? = null
    /**
     * One entrance object is reused and rewritten on every generateContactList call, so a row kept
     * from an earlier call changes along with it.
     */
    private val historyEntrance = MessageData().apply { conversationType = 0; imId = "conversation_history" }
    private val userSayHiEntrance = MessageData().apply { conversationType = 5; imId = "conversation_user_say_hi" }

    /**
     * Returns the live list, not a copy, so it reflects later adds, removals and sorts.
     */
    fun getNormalList(): List<MessageData> = normalList
    fun getHistoryList(): List<MessageData> = historyList
    fun getUserSayHiList(): List<MessageData> = userSayHiList
    fun getTotalList(): List<MessageData> = normalList + historyList + userSayHiList

    /**
     * Lists are searched in normal, history, greetings order and the first match wins, so a normal
     * row hides any row with the same imId elsewhere.
     */
    fun findContact(imId: String?): MessageData? =
        normalList.find { it.imId == imId } ?: historyList.find { it.imId == imId } ?: userSayHiList.find { it.imId == imId }

    fun findContactByUid(uid: Long): MessageData? = getTotalList().find { it.uid == uid }

    fun isNormalContact(msg: MessageData) = normalList.contains(msg)
    fun isHistoryContact(msg: MessageData) = historyList.contains(msg)
    fun isUserSayHiContact(msg: MessageData) = userSayHiList.contains(msg)

    fun addNormalList(msg: MessageData) = addTo(normalList, msg)
    fun addHistoryList(msg: MessageData) = addTo(historyList, msg)
    fun addUserSayHiList(msg: MessageData) = addTo(userSayHiList, msg)

    private fun addTo(list: MutableList<MessageData>, msg: MessageData) {
        // Duplicates are judged by MessageData equality, so adding the same row twice keeps one
        // copy.
        if (!list.contains(msg)) list.add(msg)
    }

    fun removeFromNormalList(msg: MessageData) = normalList.remove(msg)

    fun removeContact(msg: MessageData) {
        normalList.remove(msg)
        historyList.remove(msg)
        userSayHiList.remove(msg)
    }

    fun moveHistoryToNormal(msg: MessageData) {
        if (historyList.remove(msg)) addTo(normalList, msg)
    }

    fun moveUserSayHiToNormal(msg: MessageData): Boolean {
        if (!userSayHiList.remove(msg)) return false
        addTo(normalList, msg)
        return true
    }

    /**
     * Returns a copy taken before clearing, so callers can still act on the removed rows
     * afterwards.
     */
    fun clearHistoryList(): List<MessageData> = historyList.toList().also { historyList.clear() }

    fun clearUserSayHiList(): List<MessageData> = userSayHiList.toList().also { userSayHiList.clear() }

    fun setRecentChatList(list: List<String>) {
        recentChatIds = list.toList()
    }

    /**
     * Ids with no matching row in any list are dropped; the rest keep the id order.
     */
    fun getRecentChatList(): List<MessageData> = recentChatIds.mapNotNull { findContact(it) }

    fun getRecentChatUnread(): Int = getRecentChatList().sumOf { it.unreadNum }

    fun updateCallHistoryEntrance(msg: MessageData) {
        callHistoryEntrance = msg
    }

    fun sortAllList() {
        ConversationUtil.initCurrChatTag(normalList, "sortAllList")
        sortInPlace(normalList)
        sortInPlace(historyList)
        sortInPlace(userSayHiList)
    }

    private fun sortInPlace(list: MutableList<MessageData>) {
        // The contents are replaced rather than the list reassigned, so lists handed out by the
        // getters see the new order.
        val sorted = ConversationUtil.sortMessageList(list)
        list.clear()
        list.addAll(sorted)
    }

    /** The rows the message list shows: the history and greeting entrances, the call history entrance, then the chats. */
    fun generateContactList(): MutableList<MessageData> {
        val rows = mutableListOf<MessageData>()
        if (historyList.isNotEmpty()) {
            historyEntrance.name = ResourceUtils.getString(R.string.message_history_title)
            // Text, city and time come from the first history row, and unread is the sum over all
            // history rows. Example: rows with 3 and 0 unread give 3.
            historyEntrance.message = historyList.first().message
            historyEntrance.currentCity = historyList.first().currentCity
            historyEntrance.unreadNum = historyList.sumOf { it.unreadNum }
            historyEntrance.time = historyList.first().time
            historyEntrance.messageList.clear()
            historyEntrance.messageList.addAll(historyList)
            rows.add(historyEntrance)
        }
        if (userSayHiList.isNotEmpty()) {
            userSayHiEntrance.name = ResourceUtils.getString(R.string.message_user_say_hi_title)
            userSayHiEntrance.message = ResourceUtils.getString(if (AccountModel.isFemale()) R.string.conversastion_user_say_hi_message_female else R.string.conversastion_user_say_hi_message_male)
            userSayHiEntrance.unreadNum = userSayHiList.sumOf { it.unreadNum }
            userSayHiEntrance.messageList.clear()
            userSayHiEntrance.messageList.addAll(userSayHiList)
            rows.add(userSayHiEntrance)
        }
        // The call history entrance is added only when it has been set and its isShow is 1.
        callHistoryEntrance?.takeIf { it.isShow == 1 }?.let { rows.add(it) }
        rows.addAll(normalList)
        return rows
    }

    fun getMessageTabFirstUnreadMessage(): MessageData? = normalList.firstOrNull { it.isChatMsg() && it.unreadNum > 0 }

    /** The next chat with unread messages after imId in list order, wrapping round; null when no other chat has any. */
    fun getNextUnreadMsg(imId: String): MessageData? {
        val chats = normalList.filter { it.isChatMsg() }
        val start = chats.indexOfFirst { it.imId == imId }
        // With no chats the range is empty, so the loop never runs and the modulo by zero is never
        // reached.
        for (i in 1..chats.size) {
            // Adding chats.size keeps the index non-negative when imId is absent and start is -1.
            // Example: for chats A, B, C and imId B, start is 1 and the loop checks C, then A,
            // then B, which is skipped.
            val next = chats[(start + i + chats.size) % chats.size]
            if (next.imId != imId && next.unreadNum > 0) return next
        }
        return null
    }

    override fun toString() = "normal=${normalList.size}, history=${historyList.size}, userSayHi=${userSayHiList.size}"
}
