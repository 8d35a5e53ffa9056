/*
 * Builds the visit-me entrance message from VisitMeCache and keeps it in a VisitMeEntranceData.
 * getVisitMeUnreadInfo suspends on the repository call. On success with non-null data it saves the
 * count and last visitor to the cache, then rebuilds the message from the cache and applies it.
 * Failures and null data change nothing.
 */
package com.teltador.melnolia.message.conversation.model.visitme

import app.common.ResourceUtils
import chat.VisitMeCache
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.message.R

class VisitMeEntranceModel {

    val entranceData = VisitMeEntranceData()
    private val msgRepo: MessageRepositories by lazy { MessageRepositories() }

    var dirty = false

    init {
        // Assigned directly rather than through updateVisitMeEntrance, so construction makes no
        // setValue call.
        entranceData.mVisitMeMsg = getVisitMeMsg()
    }

    suspend fun getVisitMeUnreadInfo() {
        when (val result = msgRepo.getVisitMeUnreadInfo()) {
            is ApiResult.ApiSuccess -> {
                result.data.data?.let {
                    val cache = VisitMeCache
                    cache.saveUnreadCount(it.num)
                    cache.saveLastVisitor(it)
                    // The message is rebuilt from the cache, not the response, so it matches
                    // exactly what was just saved.
                    entranceData.updateVisitMeEntrance(getVisitMeMsg())
                }

            }
            else -> {}
        }
    }

    private fun getVisitMeMsg(): MessageData? {
        val cache = VisitMeCache
        val visitMeMsg: MessageData?
        val lastVisitUser = cache.getLastVisitor()
        // With no stored visitor, or one failing isValid, the result is null, and
        // updateVisitMeEntrance then passes null to setValue.
        if (lastVisitUser == null || !lastVisitUser.isValid()) {
            return null
        }
        visitMeMsg = MessageData()
        visitMeMsg.conversationType = 1
        visitMeMsg.name = ResourceUtils.getString(R.string.message_visit_me_title)
        visitMeMsg.unreadNum = cache.getUnreadCount()
        // Null nickname, avatar and imId become empty strings.
        visitMeMsg.message = lastVisitUser.nickname ?: ""
        visitMeMsg.avatar = lastVisitUser.avatar ?: ""
        visitMeMsg.imId = lastVisitUser.imId ?: ""
        visitMeMsg.uid = lastVisitUser.uid
        visitMeMsg.online = lastVisitUser.online

        return visitMeMsg
    }

    fun markDirty() {
        dirty = true
    }

    companion object
}
