/*
 * Checks three call-time behaviours with listeners that append readable strings to a list, so each
 * assertion compares the exact sequence of callbacks. The two monitor tests each use a fresh
 * CallMonitorManager and drive its delayed work by advancing Robolectric's paused main looper with
 * idleFor, so durations are simulated seconds rather than real waits. The report test runs a real
 * call through enterAs and leaveCalls from the same package against the stub server, then polls
 * the screen until the server's answer to the report shows.
 */
package call

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.call.CallFinishRemindManager
import app.call.CallMonitorManager
import com.teltador.melnolia.appbase.biz.im.custom.CallMonitor
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.mix.report.ReportReasonVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CallStore
import server.StubServer
import start.waitFor
import java.time.Duration

/** Call-end reminders reach late listeners; the call monitor mutes for a while and its countdown ends it; a report of the call partner makes the server pause their video. */
@RunWith(RobolectricTestRunner::class)
class CallMonitorTest {
    /**
     * CallFinishRemindManager is a shared object, so the test publishes null before its real
     * notice and clears the manager afterwards. The listener is added after both publishes and
     * receives exactly one notice, the last non-null one, at the moment it is added.
     */
    @Test fun finishRemindIsReplayedToLateListenersAndClearedAfterTheCall() {
        val got = mutableListOf<String>()
        CallFinishRemindManager.publish(null)
        CallFinishRemindManager.publish(IMNtfCallFinishRemind("call-1", 60, emptyList()))
        CallFinishRemindManager.addListener(object : CallFinishRemindManager.CallFinishRemindListener {
            override fun onCallFinishRemind(callFinishRemind: IMNtfCallFinishRemind) { got += callFinishRemind.cname }
        })
        assertEquals(listOf("call-1"), got)
        // After clear(), the list stays at call-1 even though call-2 is published, so this
        // listener receives nothing more.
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
        // The notice's targetUid 7 comes back as the target of the video callback, and the toast
        // is reported after the mute, in that order.
        m.applyCallMonitor(CallMonitor(videoDisable = true, videoDisableDuration = 5, toast = "camera off", targetUid = 7, cname = "c"))
        assertEquals(listOf("video true 7", "toast camera off"), events)
        // Five simulated seconds match videoDisableDuration = 5, which runs the delayed callback
        // that turns video back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("video false 7", events.last())
        // A countdown notice with no toast still reports an empty toast before the countdown. The
        // audio mute sent after it adds no event, so the last two entries are still the
        // countdown's pair.
        m.applyCallMonitor(CallMonitor(countdown = 10, targetUid = 7, cname = "c"))
        m.applyCallMonitor(CallMonitor(audioDisable = true, audioDisableDuration = 3, targetUid = 7, cname = "c"))
        assertEquals(listOf("toast ", "countdown 10"), events.takeLast(2))
    }

    /**
     * The second notice at 3 s restarts the five-second window. At 3 + 4 = 7 s only the two mutes
     * are recorded, and the unmute appears at 3 + 5 = 8 s, not at the first notice's 5 s.
     */
    @Test fun aSecondMuteNoticeKeepsVideoOffForItsWholeDuration() {
        val events = mutableListOf<String>()
        val m = CallMonitorManager()
        m.listener = object : CallMonitorManager.CallMonitorCallback {
            override fun onVideoDisabled(disabled: Boolean, target: Long) { events += "video $disabled" }
            override fun onAudioDisabled(disabled: Boolean, target: Long) {}
            override fun onToast(toast: String, duration: Int) {}
            override fun onCountdown(seconds: Int) {}
        }
        m.applyCallMonitor(CallMonitor(videoDisable = true, videoDisableDuration = 5, targetUid = 7, cname = "c"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        m.applyCallMonitor(CallMonitor(videoDisable = true, videoDisableDuration = 5, targetUid = 7, cname = "c"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf("video true", "video true"), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("video false", events.last())
    }

    /**
     * Walks the view tree depth first and is true when any view with the monitor layer's id is
     * shown, meaning that view and every ancestor are visible.
     */
    private fun paused(v: View): Boolean = (v.id == R.id.vCallMonitorLayer && v.isShown) || (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { paused(g.getChildAt(it)) } } == true

    @Test fun reportingTheCallPartnerPausesTheirVideoInTheCallWithAToast() {
        val s = enterAs(10003)
        try {
            val lily = StubServer.state.users[10001]!!
            Axis.getService(ICallApiService::class.java).createCallParam(s.activity!!, CreateOrAnswerCallParam("profile", lily.uid, lily.imAccid, 0, 0, 0))
            // singleOrNull keeps the wait going while the stub holds no call, or more than one.
            // The layer check also waits for the call screen to be built.
            waitFor { s.settle(50).activity!!.findViewById<View>(R.id.vCallMonitorLayer) != null && CallStore.calls().values.singleOrNull()?.state == "connected" }
            // The report targets uid 10001, the callee of the running call, whose video the server
            // then pauses.
            ReportReasonVM().submitReport("user_info", ReportCategoryItemData(1, 0, "Spam"), targetUid = 10001, targetId = "", content = "Spam")
            waitFor(8000) { "Video paused after a report" in s.settle(50).texts(s.activity!!.window.decorView) }
            assertTrue("Video paused after a report" in s.texts(s.activity!!.window.decorView))
            // The toast alone is not enough: the monitor layer itself must also be shown over the
            // call.
            assertTrue(paused(s.activity!!.window.decorView))
        } finally { leaveCalls(s) }
    }
}
