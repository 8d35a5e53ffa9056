package com.teltador.melnolia.message.chat

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import callback.ListCallback

class QueryMessageListCallback(
    private val message: FLIMMessage,
    private val vm: ChatVM,
    private val direction: QueryDirectionEnum,
    private val isLast: Boolean,
    val isInit: Boolean
) : ListCallback<List<FLIMMessage?>?, String?> {
    override fun onResult(list: List<FLIMMessage?>?, error: String?) {
        FMLog.instance.info(
            "ChatVM",
            "queryMessageList callback=${list?.size}, sessionId=${message.sessionId}, $error"
        )
        // Results for a session other than the ChatVM's current one are dropped.
        if (message.sessionId != vm.imId) {
            return
        }
        // A non-null list, even an empty one, is a success. Null means an error, and error carries
        // the detail.
        if (list != null) {
            vm.onHistoryMessageListFetch(list.filterNotNull(), direction, isLast)
            // Unread is cleared only on the first load, after the result is applied.
            if (isInit) {
                vm.clearUnreadIfNeeded(list.filterNotNull())
            }
        } else {
            vm.onListFetchFailed(error ?: "")
        }
    }
}
