/*
 * Deletes local P2P chat history using a retention period in minutes and a retention count taken
 * from the app configuration. clearMessages uses the cached config, or forces a config refresh
 * first when both values are non-positive. scheduleClear then raises the limits while the app is
 * in the foreground and runs the blocking clearHistory on FMTaskExecutor. onDestroy sets
 * destroyed, which the worker checks before each conversation and each message, so a running walk
 * stops early.
 */
package com.teltador.melnolia.message.conversation.service

import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.api.IConversationApiService
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import app.config2.AppConfigModel
import app.config4.AppEnvironment

class IMClearTask {

    companion object {

        /**
         * Blocking walk through each P2P history, newest to oldest, in pages of 100. A message is
         * deleted when periodMinutes is positive and it is older than that, or when retentionNum is
         * positive and the message sits past that many newer ones.
         */
        private fun clearHistory(conversationList: List<MessageData>, task: IMClearTask, periodMinutes: Int, retentionNum: Int ) {
            conversationList.forEach conversation@{ conv ->
                if (task.destroyed) return

                // The anchor is stamped one day ahead of now, so the first QUERY_OLD page starts
                // from the newest stored message; a null page skips the conversation.
                val anchor = MessageBuilder.createEmptyMessage(
                    conv.imId,
                    SessionTypeEnum.P2P,
                    System.currentTimeMillis() + 86400000
                )
                var batch = NIMClient.getService(MsgService::class.java)
                    .queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, 100, false)
                    ?: return@conversation

                val useLessList = mutableListOf<IMMessage>()
                // msgIndex counts messages from the newest across all pages, so index 0 is the
                // latest message and count retention covers the whole history.
                var msgIndex = 0
                while (true) {
                    // Collected messages are deleted in a single call, and only when an empty page
                    // ends the walk.
                    if (batch.isEmpty()) {
                        NIMClient.getService(MsgService::class.java).deleteChattingHistory(useLessList, true)
                        Thread.sleep(100)
                        break
                    }
                    FMLog.instance.debug("IMClearTask", "size=${batch.size}, msgIndex=$msgIndex, name=${conv.name}")
                    batch.forEach {
                        // Returning here leaves clearHistory entirely, so messages gathered so far
                        // are not deleted.
                        if (task.destroyed) return
                        // Example: periodMinutes 1440 gives a cutoff of 86,400,000 ms, so anything
                        // older than one day counts as expired.
                        if (periodMinutes > 0 && it.getTime() < System.currentTimeMillis() - periodMinutes * 60 * 1000L) {
                            val deleteCurrent = msgIndex == 0
                            FMLog.instance.debug("IMClearTask", "不满足保留时间周期，直接删除，name=${conv.name}, msg content=${it.content}, index=$msgIndex，入口需要删除=$deleteCurrent")
                            if (!deleteCurrent) {
                                useLessList.add(it)
                            } else {
                                // even the newest message is expired: drop the whole conversation and go on with the next one
                                Axis.getService(IConversationApiService::class.java)?.apply {
                                    deleteConversation(conv, false, 1)
                                }
                                return@conversation
                            }
                        } else if (retentionNum in 1..msgIndex) {
                            FMLog.instance.debug("IMClearTask", "不满足保留条数，直接删除: name=${conv.name}, msg content=${it.content}, index=$msgIndex")
                            useLessList.add(it)
                        } else {
                            FMLog.instance.debugWhenEnabled("IMClearTask", "checkList forEach 无需删除，name=${conv.name}, msg content=${it.content}, index=$msgIndex")
                        }
                        msgIndex++
                    }
                    // The next anchor is one millisecond older than this page's oldest message, so
                    // the following QUERY_OLD page continues past it instead of returning it
                    // again.
                    val next = MessageBuilder.createEmptyMessage(
                        conv.imId, SessionTypeEnum.P2P, batch.last().time - 1
                    )
                    FMLog.instance.debugWhenEnabled("IMClearTask", "anchorMsg: ${next.content}")
                    batch = NIMClient.getService(MsgService::class.java)
                        .queryMessageListExBlock(next, QueryDirectionEnum.QUERY_OLD, 100, false)
                        ?: break
                    FMLog.instance.debugWhenEnabled("IMClearTask", "next msg size: ${batch.size}")
                    Thread.sleep(10)
                }
            }
        }

    }

    private var destroyed = false

    private fun scheduleClear(list: List<MessageData>, period: Int, num: Int) {
        val environment = AppEnvironment
        // In the foreground the limits are raised to at least 1440 minutes and 50 messages, so a
        // zero value still turns that rule on. For example, period 0 and num 30 become 1440 and 50
        // in the foreground, but stay 0 and 30 in the background, where only the count rule
        // applies.
        val safePeriod = if(!environment.isInBackground){
            period.coerceAtLeast(1440)
        }else{
            period
        }
        val safeNum = if(!environment.isInBackground){
            num.coerceAtLeast(50)
        }else{
            num
        }
        FMTaskExecutor.lazyInstance().submit { clearHistory(list, this, safePeriod, safeNum) }
    }

    fun onDestroy() {
        destroyed = true
        FMLog.instance.info("IMClearTask", "onDestroy")
    }

    fun clearMessages(list: List<MessageData>) {
        val period: Int = AppConfigModel.getAppConfigure().imRetentionPeriod
        val num: Int =  AppConfigModel.getAppConfigure().imRetentionNum
        FMLog.instance.info("IMClearTask", "start ${period}, $num")
        if (period > 0 || num > 0) {
            scheduleClear(list, period, num)
        } else {
            // Both limits are non-positive, so the config is refreshed. If the callback gets null,
            // or still no positive limit, nothing is cleared.
            fetchConfigAndClear(list)
        }
    }

    private fun fetchConfigAndClear(list: List<MessageData>) {
        AppConfigModel.requestAppConfigure(force = true, callback =  { config ->
            if (config != null) {
                val period = config.imRetentionPeriod
                val num = config.imRetentionNum
                FMLog.instance.info("IMClearTask", "start ${period}, $num")
                if (period > 0 || num > 0){
                    scheduleClear(list, period, num)
                }
            }
        })
    }
}
