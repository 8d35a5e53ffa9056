/*
 * Creates calls through CreateCallParamVM as different seeded users against the stub server, then
 * checks the result codes and the call records the server keeps. A second test checks that the top
 * coin view shows the wallet balance. Each test starts the server in setUp. tearDown clears the
 * static account and shuts the server down, so no caller or call leaks into the next test.
 */
package call

import android.os.Looper
import app.account.Account
import app.account.AccountManager
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam
import com.teltador.melnolia.call.create.CreateCallParamVM
import com.teltador.melnolia.call.widget.CallTopDiamondLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CallStore
import server.StubServer
import start.Screen
import start.logIn
import start.waitFor

@RunWith(RobolectricTestRunner::class)
class CreateCallTest {
    @Before fun setUp() {
        Screen.startServer()
    }

    @After fun tearDown() {
        AccountManager.account = null
        StubServer.shutdown()
    }

    /**
     * Switches the static account to the caller first, because the request goes out as whoever is
     * logged in. It then polls for up to 5 s, idling the main looper so the result posted to
     * LiveData is delivered and sleeping 5 ms so background work can run. If no result arrives in
     * time, the !! throws and the test fails.
     */
    private fun create(caller: Long, callee: Long, type: Int): ApiResult<JBResponse<CallParam>> {
        AccountManager.account = Account(caller, "token-$caller", null, null)
        val vm = CreateCallParamVM()
        vm.createCallParam(type, callee, "im$callee", 0, "test", 0)
        val end = System.currentTimeMillis() + 5000
        while (vm.resultLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return vm.resultLiveData.value!!
    }

    @Test fun callToSeededUserIsCreatedAndLowBalanceAsksForRecharge() {
        val ok = create(10003, 10001, 0) as ApiResult.ApiSuccess
        val param = ok.data.data!!
        assertEquals(10001L, param.callee.uid)
        assertEquals("ringing", CallStore.calls()[param.cname]!!.state)
        // This call is asked for while the first call to 10001 is still ringing, and it fails with
        // code 30001.
        assertEquals(30001, (create(10002, 10001, 1) as ApiResult.ApiError).error.code)
        // The hangup is reported as the caller 10003, since create() left the account on 10002.
        AccountManager.account = Account(10003, "token-10003", null, null)
        assertTrue(runBlocking { CallRepositories().callReport(param.cname, "hangup") } is ApiResult.ApiSuccess)
        assertEquals("cancelled", CallStore.calls()[param.cname]!!.state)
        StubServer.state.users[10002]!!.wallet.addProperty("coin", 4)
        // With the first call cancelled and the caller's wallet set to 4 coins, the same voice
        // call now fails with 408.
        assertEquals(408, (create(10002, 10001, 1) as ApiResult.ApiError).error.code)
        // Only the first call's record exists, so neither failed attempt stored one.
        assertEquals(1, CallStore.calls().size)
    }

    @Test fun topDiamondShowsTheBalance() {
        logIn(10003)
        val view = CallTopDiamondLayout(RuntimeEnvironment.getApplication())
        val coins = StubServer.state.users[10003]!!.wallet["coin"].asLong.toString()
        waitFor { view.vb.tvDiamond.text.toString() == coins }
        assertEquals(coins, view.vb.tvDiamond.text.toString())
    }
}
