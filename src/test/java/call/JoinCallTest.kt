package call

import android.content.ComponentName
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerImpl
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.floatcallwindow.FloatCallWindowLayout
import com.teltador.melnolia.call.calling.floatcallwindow.FloatCallWindowService
import com.teltador.melnolia.call.calling.joincall.JoinCallActivity
import com.teltador.melnolia.call.fastcallpair.FastCallPairActivity
import com.teltador.melnolia.call.service.CallingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import server.CallRecord
import server.CallStore
import server.StubServer
import start.Screen

/** Random matching joins a call with a free seeded user (JoinCallActivity): timer, the paid minute, hang up, the float window and back. */
@RunWith(RobolectricTestRunner::class)
class JoinCallTest {
    private var screen: Screen? = null

    @After fun tearDown() = leaveCalls(screen)

    private fun pair(): Pair<Screen, CallRecord> {
        val s = enterAs(10003).also { screen = it }.launch(FastCallPairActivity::class.java.name).step("click:layoutBtnStartPair").settle(1500)
        return s to CallStore.calls().values.single()
    }

    private fun coins() = StubServer.state.users[10003]!!.wallet["coin"].asLong

    @Test fun fastPairingJoinsACallWithAFreeSeededUser() {
        val (s, c) = pair()
        assertEquals(JoinCallActivity::class.java, s.activity?.javaClass)
        assertEquals(listOf(10001L, 10003L, 10003L), listOf(c.caller, c.callee, c.payer))
        assertEquals("connected", c.state)
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(500)
    }

    @Test fun inCallTheTimerRunsTheMinuteIsPaidAndHangingUpRecordsTheCall() {
        val (s, c) = pair()
        s.settle(1200)
        assertTrue(s.texts(s.activity!!.window.decorView).any { Regex("\\d+:\\d\\d").containsMatchIn(it) })
        assertEquals(1000L - 10, coins())
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(1000)
        assertEquals("ended", c.state)
    }

    @Test fun minimisingMovesTheCallToTheFloatWindowAndATapBringsItBack() {
        val (s, c) = pair()
        val app = s.app
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FloatCallWindowService::class.java),
            Robolectric.setupService(FloatCallWindowService::class.java).onBind(null))
        (s.activity as CallingBaseActivity).onButtonZoomOutClick()
        s.settle(500)
        assertTrue(s.activity !is JoinCallActivity && CallRuntime.isCallFloat())
        assertEquals(CallingService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        val wm = app.getSystemService(WindowManager::class.java) as WindowManagerImpl
        val float = Shadow.extract<ShadowWindowManagerImpl>(wm).views.filterIsInstance<FloatCallWindowLayout>().single()
        (listOf<View>(float) + (0 until float.childCount).map { float.getChildAt(it) }).first { it.hasOnClickListeners() }.performClick()
        s.settle(500)
        assertEquals(JoinCallActivity::class.java, s.activity?.javaClass)
        assertEquals("connected", c.state)
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(500)
    }
}
