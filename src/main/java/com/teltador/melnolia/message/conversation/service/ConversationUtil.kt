/*
 * Helpers for the conversation list, built on MessageData and IMMessage: they classify incoming
 * messages, filter message types for display, mark the three newest intimate chats as recent, and
 * order the list. initCurrChatTag sets the recentlyChat flag in place, and sortMessageList reads
 * that flag for its last tier, so tags should be refreshed before sorting. The only outside state
 * read is the current account from AccountModel.
 */
package com.teltador.melnolia.message.conversation.service

import app.account2.AccountModel
import app.chat.MessageType
import app.chat.messageCategory
import app.chat.isSayHi
import app.chat.isSystemMatchmaking
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.db.message.MessageData
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.misc.UserInfoFormatter as ContactTypeChecker

object ConversationUtil {

    // Returns every entry whose imId already appeared earlier in the list
    fun findDuplicates(list: List<MessageData>): List<MessageData> {
        // A null imId is a valid map key, so entries without an id are also checked against each
        // other. For imIds a, b, a, a the result holds the last two entries, and the first a is
        // never included.
        val duplicates = ArrayList<MessageData>()
        val seen = LinkedHashMap<String?, Boolean>()
        for (data in list) {
            if (seen.containsKey(data.imId)) {
                duplicates.add(data)
                continue
            }
            seen[data.imId] = true
        }
        return duplicates
    }

    /**
     * Returns 1 for system matchmaking messages, and 2 for a say-hi sent by a female user or
     * received by a male user. Everything else gets 0; with no user info neither gender check
     * passes, so a say-hi stays 0.
     */
    fun classify(imMessage: IMMessage): Int {
        var flag = 1
        if (!imMessage.isSystemMatchmaking) {
            flag = 0
            if (imMessage.isSayHi) {
                val isSelfSent = imMessage.fromAccount == AccountModel.getUserInfo()?.imAccId
                if ((AccountModel.getUserInfo()?.isFemale() == true && isSelfSent) || (AccountModel.getUserInfo()?.isMale() == true && !isSelfSent)) {
                    flag = 2
                }
            }
        }
        FMLog.instance.debugWhenEnabled("RecentContactUtil", "getClassification ${imMessage.uuid}, ${imMessage.content}, ret=$flag")
        return flag
    }

    fun initCurrChatTag(list: List<MessageData>, tag: String, needUpdate: Boolean = false) {
        FMLog.instance.debug("RecentContactUtil", "initCurrChatTag size=${list.size}, tag=${tag}")
        // Sorts a copy newest first, in the same order as compareTime; the caller's list keeps its
        // order, but its elements are mutated below.
        val sorted = list.sortedWith { o1, o2 -> if (o2.time > o1.time) 1 else if (o2.time < o1.time) -1 else 0 }
        var compareTimes = 0
        val needUpdateList = ArrayList<MessageData>()
        for (msg in sorted) {
            val msgCloseness = msg.intimacy
            // only the three newest chats with intimacy are tagged as recent
            if (msgCloseness > 0 && compareTimes < 3) {
                compareTimes++
                if (!msg.recentlyChat) {
                    needUpdateList.add(msg)
                }
                msg.recentlyChat = true
            } else {
                if (msg.recentlyChat) {
                    needUpdateList.add(msg)
                }
                msg.recentlyChat = false
            }
        }
        // The flags change on the objects whatever needUpdate is. Only saving them through
        // update() is optional; it is posted to the main thread and limited to entries whose flag
        // actually flipped.
        if (needUpdateList.isNotEmpty() && needUpdate) {
            FMTaskExecutor.lazyInstance().postToMain { needUpdateList.forEach { it.update() } }
        }
    }

    /**
     * The types listed in b1 are hidden in all cases. Type 1002 is also hidden, but only when
     * showSystemMsg is false, since the else branch just repeats b1.
     */
    fun shouldShow(type: Int, showSystemMsg: Boolean): Boolean {
        val b1 = type != MessageType.typeOne() && type != MessageType.typeTwo() && type != MessageType.typeThree()
                && type != MessageType.typeFour() && type != 1001
        return b1 && if (!showSystemMsg) type != 1002 else b1
    }

    fun isSystemType(msg: IMMessage): Boolean {
        val type = msg.messageCategory
        return type == MessageType.typeOne() || type == MessageType.typeTwo() || type == MessageType.typeThree()
                || type == MessageType.typeFour() || type == 1001
    }

    /**
     * Because && binds tighter than ||, a pinned chat always counts. An unpinned one needs
     * intimacy of at least 0.6 and a last message within the window.
     */
    fun isPriority(msg: MessageData): Boolean {
        // 1296000000 ms = 15 days
        return msg.isTop() || msg.intimacy >= 0.6f && (System.currentTimeMillis() - msg.time) < 1296000000L
    }

    // Unread chats of checked accounts first, then pinned chats, then recent chats; each group newest first
    fun sortMessageList(list: List<MessageData>): List<MessageData> {
        return list.sortedWith { o1, o2 ->
            var ret: Int
            if (ContactTypeChecker.isTypeOneOrTwo(o1.imId) && o1.unreadNum > 0) {
                ret = if (ContactTypeChecker.isTypeOneOrTwo(o2.imId) && o2.unreadNum > 0) {
                    compareTime(o1, o2)
                } else {
                    -1
                }
            } else {
                // o1 is outside the unread tier here, so any o2 inside it sorts first.
                if (ContactTypeChecker.isTypeOneOrTwo(o2.imId) && o2.unreadNum > 0) {
                    ret = 1
                } else {
                    if (o1.isTop() || o2.isTop()) {
                        if (o1.isTop() && o2.isTop()) {
                            ret = compareTime(o1, o2)
                        } else {
                            if (o2.isTop() && !o1.isTop()) {
                                ret = 1
                            } else {
                                if (!o2.isTop() && o1.isTop()) {
                                    ret = -1
                                } else {
                                    ret = compareTime(o1, o2)
                                }
                            }
                        }
                    } else {
                        // With neither chat pinned, the recentlyChat flag set by initCurrChatTag
                        // decides, then time.
                        if (o1.recentlyChat && !o2.recentlyChat) {
                            ret = -1
                        } else {
                            if (!o1.recentlyChat && o2.recentlyChat) {
                                ret = 1
                            } else {
                                ret = compareTime(o1, o2)
                            }
                        }
                    }
                }
            }
            ret
        }
    }

    /**
     * Orders by time, descending: with o1.time 100 and o2.time 200 it returns 1, so o2, the newer
     * one, sorts first.
     */
    fun compareTime(o1: MessageData, o2: MessageData): Int {
        return if (o2.time > o1.time) 1 else if (o2.time < o1.time) -1 else 0
    }

    /**
     * The delay grows with the attempt count: 0–19 give 1000 ms, 20–39 give 2000, 40–79 give 3000,
     * and 80 or more give 5000. For example, attempt 25 waits 2000 ms.
     */
    fun getRetryDelay(attempts: Int): Long {
        return when {
            attempts < 20 -> 1000L
            attempts < 40 -> 2000L
            attempts < 80 -> 3000L
            else -> 5000L
        }
    }
}
