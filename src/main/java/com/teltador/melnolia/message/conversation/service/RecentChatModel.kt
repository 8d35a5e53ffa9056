/*
 * Caches the account ids of recent chats from UserRepositories for five minutes and passes them to
 * a callback. The callback runs in a coroutine on Dispatchers.Default, not on the main thread.
 * release marks the model released and empties the cache; a fetch still in flight then ends
 * without calling the callback.
 */
package com.teltador.melnolia.message.conversation.service

import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class RecentChatModel (val userId: Long) {

    private val userRepo by lazy { UserRepositories() }
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    private val recentChatIds = ArrayList<String>()

    private var lastFetchTime = 0L
    private var released = false

    fun getRecentChatList(callback: (List<String>?) -> Unit) {
        scope.launch {
            // cached ids are reused for five minutes
            val cached = synchronized(recentChatIds) {
                // An empty cache always triggers a fetch, even within five minutes. Ids are
                // copied, so callers never hold the shared list.
                if (System.currentTimeMillis() - lastFetchTime < 300000L && recentChatIds.isNotEmpty()) recentChatIds.toList() else null
            }
            if (cached != null) {
                callback(cached)
                return@launch
            }
            val result = userRepo.getRecentChatList()
            if (released) return@launch
            if (result is ApiResult.ApiSuccess) {
                val ids = synchronized(recentChatIds) {
                    // Checked again under the lock, because release may have run between the first
                    // check and getting the lock.
                    if (released) return@launch
                    lastFetchTime = System.currentTimeMillis()
                    recentChatIds.clear()
                    // A success without imAccids leaves the cache empty and returns an empty list.
                    result.data.data?.imAccids?.let { recentChatIds.addAll(it) }
                    recentChatIds.toList()
                }
                callback(ids)
            } else {
                // Any non-success result reports null and leaves the cache as it was.
                callback(null)
            }
        }
    }

    fun release() {
        synchronized(recentChatIds) {
            released = true
            recentChatIds.clear()
        }
    }
}
