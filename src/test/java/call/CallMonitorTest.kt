package call

import android.os.Looper
import app.call.CallFinishRemindManager
import app.call.CallMonitorManager
import com.teltador.melnolia.appbase.biz.im.custom.CallMonitor
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Call-end reminders reach late listeners; the call monitor mutes for a while and its countdown ends it. */
@RunWith(RobolectricTestRunner::class)
class CallMonitorTest {
    @Test fun finishRemindIsReplayedToLateListenersAndClearedAfterTheCall() {
        val got = mutableListOf<String>()
        CallFinishRemindManager.publish(null)
        CallFinishRemindManager.publish(IMNtfCallFinishRemind("call-1", 60, emptyList()))
        CallFinishRemindManager.addListener(object : CallFinishRemindManager.CallFinishRemindListener {
            override fun onCallFinishRemind(callFinishRemind: IMNtfCallFinishRemind) { got += callFinishRemind.cname }
        })
        assertEquals(listOf("call-1"), got)
        CallFinishRemindManager.clear()
        CallFinishRemindManager.publish(IMNtfCallFinishRemind("call-2", 60, emptyList()))
        assertEquals(listOf("call-1"), got)
    }

    @Test fun monitorMutesVideoForItsDurationAndCountdownEndsIt() {
        val events = mutableListOf<String>()
        val m = CallMonitorManager()
        m.listener = object : CallMonitorManager.CallMonitorCallback {
            override fun onVideoDisabled(disabled: Boolean, target: Long) { events += "video $disabled $target" }
            override fun onAudioDisabled(disabled: Boolean, target: Long) { events += "audio $disabled $target" }
            override fun onToast(toast: String, duration: Int) { events += "toast $toast" }
            override fun onCountdown(seconds: Int) { events += "countdown $seconds" }
        }
        m.applyCallMonitor(CallMonitor(videoDisable = true, videoDisableDuration = 5, toast = "camera off", targetUid = 7, cname = "c"))
        assertEquals(listOf("video true 7", "toast camera off"), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("video false 7", events.last())
        m.applyCallMonitor(CallMonitor(countdown = 10, targetUid = 7, cname = "c"))
        m.applyCallMonitor(CallMonitor(audioDisable = true, audioDisableDuration = 3, targetUid = 7, cname = "c"))
        assertEquals(listOf("toast ", "countdown 10"), events.takeLast(2))
    }
}
