/*
 * Robolectric tests that drive incoming calls through the call service against the stub server and
 * read each call's state from CallStore. ring creates a call as the caller, switches the account
 * back to the callee and delivers the call with a channel. The test can then press reject, accept
 * or end on the ringing and calling screens. Each test keeps its screen in a field, so tearDown
 * can pass it to leaveCalls.
 */
package call

import app.account.Account
import app.account.AccountManager
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseActivity
import com.teltador.melnolia.call.calling.receivecall.full.female.CallRingingFemaleFullActivity
import com.teltador.melnolia.call.calling.receivecall.full.male.CallRingingMaleActivity
import com.teltador.melnolia.call.calling.receivecall.dialog.CallRingingDialogActivity
import com.teltador.melnolia.call.calling.startcall.StartCallActivity
import com.teltador.melnolia.call.fastcallpair.FastCallPairActivity
import com.teltador.melnolia.me.beauty.BeautyActivity
import server.CallRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.CallStore
import server.StubServer
import start.Screen
import start.waitFor

/** Answer an incoming call: each ringing screen refuses or answers, and the backend records it; a callee who refused calls back the user; a pair found after waiting stopped comes as the pair window. */
@RunWith(RobolectricTestRunner::class)
class AnswerCallTest {
    private var screen: Screen? = null

    @After fun tearDown() = leaveCalls(screen)

    /** A call from [caller] rings on [s] (its user [callee]) as a signalling invite hands it to the call service. */
    private fun ring(s: Screen, caller: Long, callee: Long): CallRecord {
        // createCall is sent under the caller's account, and the account is switched to the callee
        // before the call is received.
        AccountManager.account = Account(caller, "token-$caller", null, null)
        val param = (runBlocking { CallRepositories().createCall(0, callee, "im$callee", 0, "profile", 0) } as ApiResult.ApiSuccess).data.data!!
        AccountManager.account = Account(callee, "token-$callee", null, null)
        // The stub record gets channel ch-<id>, for example ch-7 for id 7. The param carries the
        // same value, so both sides name one channel.
        val c = CallStore.calls()[param.cname]!!.apply { channel = "ch-$id" }
        param.setChannelId(c.channel!!)
        Axis.getService(ICallApiService::class.java).receiveCall(param)
        s.settle(500)
        return c
    }

    @Test fun eachRingingScreenRefusesAndAnswers() {
        // Each triple holds the caller, the callee and the ringing screen that callee must see.
        for ((caller, callee, page) in listOf(Triple(10001L, 10003L, CallRingingMaleActivity::class.java),
                Triple(10003L, 10001L, CallRingingFemaleFullActivity::class.java), Triple(10002L, 10003L, CallRingingDialogActivity::class.java))) {
            val s = enterAs(callee).also { screen = it }
            val refused = ring(s, caller, callee)
            assertEquals(page, s.activity?.javaClass)
            (s.activity as CallRingingBaseActivity).onButtonRejectClick(false)
            s.settle(500)
            assertEquals("refused", refused.state)
            val answered = ring(s, caller, callee)
            assertEquals(page, s.activity?.javaClass)
            (s.activity as CallRingingBaseActivity).onButtonAcceptClick(true)
            s.settle(1000)
            assertEquals("connected", answered.state)
            (s.activity as CallingBaseActivity).endCall(true)
            s.settle(500)
            assertEquals("ended", answered.state)
            // Each round ends with leaveCalls on the screen before the next pair rings.
            leaveCalls(s)
        }
    }

    @Test fun aCalleeWhoRefusedCallsBackOnTheDialogRingingScreen() {
        val s = enterAs(10003).also { screen = it }
        val mia = StubServer.state.users[10002]!!
        // The call to 10002 ends refused and 10002 calls back; the assertions below check both
        // records.
        Axis.getService(ICallApiService::class.java).createCallParam(s.activity!!, CreateOrAnswerCallParam("profile", mia.uid, mia.imAccid, 0, 0, 0))
        // Polls, settling 100 ms each round, until the dialog ringing screen appears.
        waitFor(6000) { s.settle(100).activity is CallRingingDialogActivity }
        val back = CallStore.calls().values.last()
        // The first record is the refused call, and the second is the call back, still ringing.
        assertEquals(listOf("refused", "ringing"), CallStore.calls().values.map { it.state })
        assertEquals(listOf(10002L, 10003L), listOf(back.caller, back.callee))
        (s.activity as CallRingingBaseActivity).onButtonAcceptClick(true)
        s.settle(1000)
        assertEquals("connected", back.state)
    }

    @Test fun aPairFoundAfterWaitingStoppedShowsThePairWindowToCloseOrAccept() {
        val s = enterAs(10003).also { screen = it }.launch(BeautyActivity::class.java.name)
        Axis.getService(ICallApiService::class.java).initCallService()
        for (accept in listOf(false, true)) {
            // Starts waiting for a pair, leaves with back, and confirms with OK, which stops the
            // waiting.
            s.launch(FastCallPairActivity::class.java.name).step("click:layoutBtnWaitPair").step("back").step("click:OK")
            // The stub server has paired 10003 with 10001 all the same.
            assertEquals(mapOf(10003L to 10001L), CallStore.pairs())
            // The pair window is up once its invite button is found.
            waitFor(6000) { s.settle(100).find("tvBtnInvite") != null }
            s.step(if (accept) "click:tvBtnInvite" else "click:ivButtonClose")
            // The wait ends when the pair is cleared and, on accept, the last call is connected.
            waitFor(6000) { s.settle(100).let { CallStore.pairs().isEmpty() } && (!accept || CallStore.calls().values.lastOrNull()?.state == "connected") }
            // Closing leaves no call; accepting leaves exactly one, connected.
            assertEquals(if (accept) listOf("connected") else emptyList(), CallStore.calls().values.map { it.state })
        }
        // After the accepting round, the front screen is StartCallActivity.
        assertEquals(StartCallActivity::class.java, s.activity?.javaClass)
    }
}
