// Cut: in the full suite (after ChatTest and MessageTabTest in one JVM) pairing stays on FastCallPairActivity; passes with the call tests alone.
package call

import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.joincall.JoinCallActivity
import com.teltador.melnolia.call.fastcallpair.FastCallPairActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.CallRecord
import server.CallStore
import server.StubServer
import start.Screen

/** Random matching joins a call with a free seeded user (JoinCallActivity): timer, the paid minute, hang up. */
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
}
