/*
 * Collects call statistics events, sending each one at once to StatisticsUtil and also batching
 * them into a text buffer that is uploaded in one request through CallRepositories. The public
 * onEvent methods run on the caller's thread: they bump a shared counter and post a message to a
 * private HandlerThread. That thread writes the event into the buffer and decides when to schedule
 * a report. A report is triggered by an event marked as ending, by the counter reaching a
 * threshold, or by the app still being in the background after an activity stops; reportEvents
 * then resets the counter, takes and clears the buffer, and uploads it on a coroutine.
 */
package com.teltador.melnolia.appbase.biz.call.statistics

import app.account2.AccountModel
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import app.appstate.AppForeground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.statistics.StatisticsUtil

object CallStatisticsManager {
    @JvmField
    val instance: CallStatisticsManager = this

    /**
     * SupervisorJob keeps one failed upload from cancelling the scope, so later reports can still
     * launch.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    private val callRepo: CallRepositories by lazy { CallRepositories() }

    /**
     * Only the handler thread appends to, reads or clears this buffer, so it needs no lock.
     */
    private var pendingReportEvents = StringBuilder()

    /**
     * The thread is started inside the initializer because its looper must exist before the
     * Handler is built.
     */
    private val handler = object : Handler(HandlerThread("CallStatisticsManager").apply { start() }.looper) {
        override fun handleMessage(msg: Message) {
            FMLog.debug("CallStatisticsManager", "handleMessage what=${msg.what}")
            when (msg.what) {
                MSG_ADD_EVENT -> {
                    val data = msg.obj as CallStatisticsData
                    FMLog.debug("CallStatisticsManager", "handleMessage data=$data")
                    // Each event is stored as event:callType:source:originSource:value followed by '`';
                    // fields that were not given stay empty.
                    pendingReportEvents.append(data.event)
                    if (data.callType == -1000) {
                        pendingReportEvents.append(":")
                    } else {
                        pendingReportEvents.append(":${data.callType}")
                    }
                    if (data.source == -1000) {
                        pendingReportEvents.append(":")
                    } else {
                        pendingReportEvents.append(":${data.source}")
                    }
                    // Unlike the other fields, any negative originSource is left empty, not just
                    // -1000. For example, onEventKeyValue(5, 12, true) produces "5::::12`".
                    if (data.originSource < 0) {
                        pendingReportEvents.append(":")
                    } else {
                        pendingReportEvents.append(":${data.originSource}")
                    }
                    if (data.value == -1000) {
                        pendingReportEvents.append(":")
                    } else {
                        pendingReportEvents.append(":${data.value}")
                    }
                    pendingReportEvents.append("`")
                    // An ending event cancels any scheduled report and schedules a new one 3 s
                    // later, so a burst of ending events yields one report after the last of them.
                    if (data.end) {
                        removeMessages(MSG_REPORT)
                        sendEmptyMessageDelayed(MSG_REPORT, DELAY_REPORT)
                    } else {
                        // A non-ending event keeps any scheduled report. Once the count reaches
                        // the threshold, it is replaced by one sent 2 s later.
                        val reportThreshold =
                            if (AccountModel.userInfo?.isFemale() == true) 30 else 10
                        // eventCount is raised on the caller's thread before the message is
                        // queued, so it can already count events still waiting in the queue. Each
                        // further event at or past the threshold pushes the report another 2 s
                        // later.
                        if (eventCount >= reportThreshold) {
                            removeMessages(MSG_REPORT)
                            sendEmptyMessageDelayed(MSG_REPORT, 2000L)
                        }
                    }
                }

                MSG_REPORT -> {
                    reportEvents()
                }
            }
        }
    }

    /**
     * The check waits DELAY_REPORT (3 s) so that a quick switch between activities does not count
     * as leaving the app. If the app is still in the background, any pending report is replaced by
     * one sent 1 s later.
     */
    fun onActivityStopped() {
        FMLog.debug("CallStatisticsManager", "onActivityStopped")
        handler.postDelayed({
            if (AppForeground.isForeground().not()) {
                FMLog.debug("CallStatisticsManager", "enterBackground")
                handler.removeMessages(MSG_REPORT)
                handler.sendEmptyMessageDelayed(MSG_REPORT, 1000L)
            }
        }, DELAY_REPORT)
    }

    fun onEventWithValue(
        event: Int,
        callType: Int,
        source: Int,
        originSource: Int,
        value: Int,
        end: Boolean
    ) {
        synchronized(this) { eventCount++ }
        // The label carries the value separately from the event key, while the batched record
        // joins both into one string.
        StatisticsUtil.postEventWithLabel(
            "new_call_event_${event}:$callType:$source:$originSource",
            "$value"
        )
        val msg = handler.obtainMessage()
        val statData =
            CallStatisticsData(
                event = event,
                callType = callType,
                source = source,
                originSource = originSource,
                value = value,
                end = end
            )
        FMLog.debug("CallStatisticsManager", "onEvent statData=$statData")
        msg.obj = statData
        msg.what = MSG_ADD_EVENT
        handler.sendMessage(msg)
    }

    /**
     * This is like onEventWithValue, but value stays at -1000, so its slot in the record is left
     * empty.
     */
    fun onEventWithSources(
        event: Int,
        callType: Int,
        source: Int,
        originSource: Int,
        end: Boolean
    ) {
        synchronized(this) { eventCount++ }
        StatisticsUtil.postEvent("new_call_event_${event}:$callType:$source:$originSource")
        val msg = handler.obtainMessage()
        val data =
            CallStatisticsData(
                event = event,
                callType = callType,
                source = source,
                originSource = originSource,
                end = end
            )
        FMLog.debug("CallStatisticsManager", "onEvent data=$data")
        msg.obj = data
        msg.what = MSG_ADD_EVENT
        handler.sendMessage(msg)
    }

    fun onEventKeyValue(event: Int, value: Int, end: Boolean) {
        FMLog.debug("CallStatisticsManager", "onEvent key=$event, value=$value, end=$end")
        synchronized(this) { eventCount++ }
        StatisticsUtil.postEventWithLabel("new_call_event_${event}", "$value")
        val msg = handler.obtainMessage()
        msg.obj =
            CallStatisticsData(
                event = event,
                value = value,
                end = end
            )
        msg.what = MSG_ADD_EVENT
        handler.sendMessage(msg)
    }

    fun onEventKey(event: Int, end: Boolean) {
        FMLog.debug("CallStatisticsManager", "onEvent key=$event end=$end")
        synchronized(this) { eventCount++ }
        StatisticsUtil.postEvent("new_call_event_${event}")
        val msg = handler.obtainMessage()
        msg.obj =
            CallStatisticsData(
                event = event,
                end = end
            )
        msg.what = MSG_ADD_EVENT
        handler.sendMessage(msg)
    }

    /**
     * Integer division truncates the time: 2999 ms is reported as 2.
     */
    fun onEventSeconds(key: Int, millis: Long, end: Boolean) {
        onEventKeyValue(key, (millis / 1000).toInt(), end)
    }

    private fun reportEvents() {
        // The counter is reset before the buffer is read. Events queued after this point start the
        // next batch's count.
        synchronized(this) { eventCount = 0 }
        val text = pendingReportEvents.toString()
        pendingReportEvents.clear()
        FMLog.debug("CallStatisticsManager", "report content=$text")
        // Nothing is uploaded for an empty buffer, for example when the background check and an
        // ending event both trigger a report.
        if (text.isEmpty()) return
        scope.launch {
            callRepo.callStatistics(text)
        }
    }

    /**
     * -1000 marks a field that was not given, and the serializer writes it as an empty slot.
     */
    data class CallStatisticsData(
        val event: Int,
        val callType: Int = -1000,
        val source: Int = -1000,
        val originSource: Int = -1000,
        val value: Int = -1000,
        val end: Boolean
    )

    /**
     * The field is volatile so the handler thread sees increments made under the lock on other
     * threads.
     */
    @Volatile
    private var eventCount = 0
    private const val MSG_ADD_EVENT = 1
    private const val MSG_REPORT = 2
    private const val DELAY_REPORT = 3000L
}
