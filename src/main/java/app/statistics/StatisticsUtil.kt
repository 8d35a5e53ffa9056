/*
 * Sends analytics events to the MobclickAgent SDK from a dedicated background thread and writes a
 * debug log line for each event. postEvent and postEventWithLabel post a message only when
 * analyticsEnabled is true and otherwise just log. The handler then sends the event, drops it, or
 * buffers it, depending on delayUpload and userConsent. setDelayUpload(false) posts a flush that
 * replays the buffered events. All buffering and flushing run on that one looper, so the pending
 * collections are only touched from its thread.
 */
package app.statistics

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog
import com.ta.utdid2.device.UTDevice
import com.umeng.analytics.MobclickAgent

object StatisticsUtil {

    /**
     * The thread is started before its looper is read, because getLooper returns null for a thread
     * that has not been started.
     */
    private val handler: Handler = object : Handler(HandlerThread("StatisticsUtil").let {
        it.start()
        it.looper
    }) {
        override fun handleMessage(msg: Message) {
            // Message codes: 1 is a plain event, 2 a labeled event, 3 a flush of both buffers.
            when (msg.what) {
                1 -> {
                    val eventID = msg.obj as String
                    // Delaying without consent discards the event instead of buffering it, so a
                    // later flush never sends it.
                    if (delayUpload && !userConsent) return
                    if (delayUpload) {
                        pendingEvents.add(eventID)
                        return
                    }
                    sendEvent(eventID)
                }

                2 -> {
                    val pair = msg.obj as Pair<String, String>
                    if (delayUpload && !userConsent) return
                    if (delayUpload) {
                        // Keyed by event id, so two labeled events with the same id before a flush
                        // keep only the later label; plain events keep their duplicates in a list.
                        pendingLabeledEvents[pair.first] = pair.second
                        return
                    }
                    sendEventWithLabel(pair.first, pair.second)
                }

                3 -> {
                    // All plain events are sent before all labeled ones, whatever order they were
                    // posted in; both buffers are cleared only after both loops finish.
                    pendingEvents.forEach {
                        sendEvent(it)
                    }
                    pendingLabeledEvents.forEach {
                        sendEventWithLabel(it.key, it.value)
                    }
                    pendingEvents.clear()
                    pendingLabeledEvents.clear()
                }
            }
        }
    }

    /**
     * Defaults to false, so until setAnalyticsEnabled(true) is called events are only logged.
     */
    private var analyticsEnabled = false

    /**
     * When true, accepted events wait in the pending buffers until setDelayUpload(false).
     */
    private var delayUpload = false

    private var userConsent = true

    /**
     * 统计延迟发送的事件
     */
    private val pendingEvents = mutableListOf<String>()
    private val pendingLabeledEvents = mutableMapOf<String, String>()

    /**
     * analyticsEnabled is checked here and again in sendEvent, so turning it off between posting
     * and handling still skips the SDK call.
     */
    fun postEvent(eventID: String) {
        if (analyticsEnabled) {
            handler.obtainMessage(1).apply {
                obj = eventID
                handler.sendMessage(this)
            }
        } else {
            FMLog.debug("StatisticsUtil", "onEvent# eventID = $eventID")
        }
    }

    fun postEventWithLabel(eventID: String, label: String) {
        if (analyticsEnabled) {
            handler.obtainMessage(2).apply {
                obj = eventID to label
                handler.sendMessage(this)
            }
        } else {
            FMLog.debug("StatisticsUtil", "onEvent# eventID = $eventID, label = $label")
        }
    }

    fun pausePage(context: Context) {
        if (analyticsEnabled) {
            MobclickAgent.onPause(context)
        }
    }

    fun resumePage(context: Context) {
        if (analyticsEnabled) {
            MobclickAgent.onResume(context)
        }
    }

    fun setDelayUpload(delay: Boolean) {
        delayUpload = delay
        // The flush is queued behind any event messages already posted; those read delayUpload
        // when they are handled, so they are sent directly.
        if (!delayUpload) handler.sendEmptyMessage(3)
    }

    fun setAnalyticsEnabled(enabled: Boolean) {
        analyticsEnabled = enabled
    }

    private fun sendEvent(eventID: String) {
        if (analyticsEnabled) {
            MobclickAgent.onEvent(AppEnvironment.applicationContext, eventID)
        }
        // Logged whether or not the SDK call ran.
        FMLog.debug("StatisticsUtil", "onEvent# eventID = $eventID")
    }

    private fun sendEventWithLabel(eventID: String, label: String) {
        if (analyticsEnabled) {
            MobclickAgent.onEvent(AppEnvironment.applicationContext, eventID, label)
        }
        FMLog.debug("StatisticsUtil", "onEvent# eventID = $eventID, label = $label")
    }

    fun getDeviceId(context: Context): String {
        return UTDevice.getUtdid(context)
    }

    /**
     * The bucket bounds are exclusive: 1500 gives "<2000", 4999 gives "<5000", and exactly 5000
     * gives ">5000"; negative values land in "<500".
     */
    fun durationBucket(duration: Long): String {
        return when {
            duration < 500 -> "<500"
            duration < 1000 -> "<1000"
            duration < 1500 -> "<1500"
            duration < 2000 -> "<2000"
            duration < 3000 -> "<3000"
            duration < 4000 -> "<4000"
            duration < 5000 -> "<5000"
            else -> ">5000"
        }
    }
}
