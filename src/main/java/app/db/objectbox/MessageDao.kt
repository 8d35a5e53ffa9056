/*
 * Wraps an ObjectBox box of MessageData with a closed flag that turns every other method into a
 * no-op or an empty result after close. getMessageList returns chat messages newest first.
 * insertOrUpdateMessage writes through put. queryMessagesAsync looks up one message for an IM id
 * on the task executor, then delivers it on the chosen thread.
 */
package app.db.objectbox

import app.result.ResultCallback
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.db.message.MessageData
import io.objectbox.Box

class MessageDao(private val messageBox: Box<MessageData>) {

    companion object {
        private const val TAG = "MessageDao"
    }

    /**
     * 数据库是否被关闭
     */
    private var closed = false

    fun close() {
        this.closed = true
    }

    fun getMessageList(): List<MessageData> {
        if (closed) return ArrayList()
        val nowTime = System.currentTimeMillis()
        val query = messageBox
            .query()
            .filter { messageData -> messageData.isChatMsg() }
            .sort { m1, m2 ->
                when {
                    // Returning 1 when m2 is later places later messages first, so the list runs
                    // from newest to oldest by time.
                    m2.time > m1.time -> 1
                    m2.time < m1.time -> -1
                    else -> 0
                }
            }.build()


        val matchList = query.find()
        val duration = System.currentTimeMillis() - nowTime
        FMLog.debug(
            TAG, "getMessageList duration=$duration"
        )
        return matchList
    }

    fun insertOrUpdateMessage(msg: MessageData): Long {
        // 0 means the write was skipped because the DAO is closed; -1 means put threw.
        if (closed) return 0

        return try {
            messageBox.put(msg)
        } catch (e: Exception) {
            FMLog.error(
                TAG, "insertOrUpdate error: " + msg.imId + ", " + msg.message, e
            )
            -1
        }
    }


    /**
     * first message for the given user.
     */
    fun queryMessagesAsync(imId: String, callback: ResultCallback<MessageData?>, onMainThread: Boolean) {
        if (closed) return
        FMTaskExecutor.instance.submit({
            // Checked again because close may run between submission and execution.
            if (closed) return@submit

            val queryBuilder = messageBox
                .query()
            queryBuilder.filter { messageData ->
                messageData.imId == imId
            }
            val list = queryBuilder.build().find()
            // No sort is applied, so this is the first match in the query's own result order, or
            // null when the user has no messages.
            val result = if (list.isNotEmpty()) list[0] else null
            // onMainThread delivers on the UI thread and rechecks closed there; otherwise the callback
            // runs on the executor thread.
            if (onMainThread) {
                FMTaskExecutor.instance.postToMain({
                    if (closed) return@postToMain
                    callback.onResult(result)
                })
            } else {
                callback.onResult(result)
            }
        })
    }

    fun deleteMessage(messageData: MessageData) {
        if (closed) {
            return
        }
        val delete = messageBox.remove(messageData)
        FMLog.debugWhenEnabled(TAG, "delete result=$delete")
    }

}
