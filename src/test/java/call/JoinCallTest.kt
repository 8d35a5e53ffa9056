/*
 * Runs random pairing as user 10003. pair() opens the pairing screen, taps start and waits for
 * JoinCallActivity, then returns the stub server's single call record; the tests check its state
 * and the user's wallet while the call runs. Coins are read live from the server's wallet, and at
 * 10 coins a minute each charge can be traced from the starting balance. The screen is kept in a
 * field so tearDown can end any call still running, close the screens and stop the server. The
 * float-window test registers the float service's binder and replays the started service by hand.
 */
package call

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerImpl
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.floatcallwindow.FloatCallWindowLayout
import com.teltador.melnolia.call.calling.floatcallwindow.FloatCallWindowService
import com.teltador.melnolia.call.service.CallingService
import com.teltador.melnolia.call.calling.joincall.JoinCallActivity
import com.teltador.melnolia.call.fastcallpair.FastCallPairActivity
import com.teltador.melnolia.pay.coinpurchasedialog.CoinRechargeDialogFragment
import app.router.MainInterceptor
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import start.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration
import server.CallRecord
import server.CallStore
import server.StubServer
import start.Screen

/** Random matching joins a call with a free seeded user (JoinCallActivity): timer, the paid minute, hang up, gifts, the float window and back. */
@RunWith(RobolectricTestRunner::class)
class JoinCallTest {
    /**
     * Stays null for tests that never pair; leaveCalls then skips closing screens.
     */
    private var screen: Screen? = null

    @After fun tearDown() = leaveCalls(screen)

    /**
     * Waits up to 6 s, settling 100 ms at a time, then settles 300 ms more before reading the
     * record. single() throws unless exactly one call was made.
     */
    private fun pair(coins: Long = 1000): Pair<Screen, CallRecord> {
        val s = enterAs(10003).also { screen = it }
        StubServer.state.users[10003]!!.wallet.addProperty("coin", coins)
        s.launch(FastCallPairActivity::class.java.name).step("click:layoutBtnStartPair")
        val end = System.currentTimeMillis() + 6000
        while (s.activity !is JoinCallActivity && System.currentTimeMillis() < end) s.settle(100)
        s.settle(300)
        return s to CallStore.calls().values.single()
    }

    private fun coins() = StubServer.state.users[10003]!!.wallet["coin"].asLong

    @Test fun fastPairingJoinsACallWithAFreeSeededUserShowingItsPriceAndTheRecharge() {
        val (s, c) = pair()
        assertEquals(JoinCallActivity::class.java, s.activity?.javaClass)
        // The seeded user is the caller, and the pairing user both answers and pays.
        assertEquals(listOf(10001L, 10003L, 10003L), listOf(c.caller, c.callee, c.payer))
        assertEquals("connected", c.state)
        assertTrue(s.texts(s.activity!!.window.decorView).containsAll(listOf("Paid by the minute", "10 coins/min")))
        s.step("click:layoutRecharge")
        assertTrue((s.activity as CallingBaseActivity).supportFragmentManager.findFragmentByTag("CoinRechargeDialogFragment") is CoinRechargeDialogFragment)
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(500)
    }

    @Test fun inCallTheTimerRunsTheMinuteIsPaidAndHangingUpRecordsTheCall() {
        val (s, c) = pair()
        val timer = { s.texts(s.activity!!.window.decorView).any { Regex("\\d+:\\d\\d").containsMatchIn(it) } }
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 s until the first minute is charged (the balance leaves 1000) and a timer
        // text such as 0:05 or 12:34 is shown.
        while ((coins() == 1000L || !timer()) && System.currentTimeMillis() < end) s.settle(100)
        assertTrue(timer())
        // One minute at 10 coins: 1000 - 10 = 990.
        assertEquals(1000L - 10, coins())
        waitFor { "990" in s.settle(50).texts(s.activity!!.window.decorView) } // the top bar's coins follow the IM coin notice
        assertTrue("990" in s.texts(s.activity!!.window.decorView))
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(1000)
        assertEquals("ended", c.state)
    }

    @Test fun theCallEndsWhenThePayersCoinsRunOut() {
        val (s, c) = pair(coins = 25)
        // 25 coins less the first minute's 10 leaves 15.
        waitFor { coins() == 15L }
        c.answered -= 2 * 60_000 // two minutes on: the next heartbeat pays the second and finds no coins for the third
        // Advancing the looper 25 simulated seconds lets the app's scheduled heartbeat run against
        // the earlier answer time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        waitFor { s.settle(50).activity !is JoinCallActivity }
        assertTrue("${s.activity}", s.activity !is JoinCallActivity)
        // The second minute took 15 - 10 = 5, and the third would need 10, so the call ended with
        // 5 left.
        assertEquals(listOf("ended", 5L), listOf(c.state, coins()))
    }

    @Test fun aGiftSentInTheCallTakesItsCoins() {
        val (s, _) = pair()
        s.step("click:layoutGift").settle(800).step("click:tvBtnGive")
        val end = System.currentTimeMillis() + 3000
        // Waits at most 3 s until both the minute and the gift have been charged.
        while (coins() > 980L && System.currentTimeMillis() < end) s.settle(100)
        assertEquals(JoinCallActivity::class.java, s.activity?.javaClass)
        // The first call minute and the gift each take 10 coins.
        assertEquals(1000L - 10 - 10, coins())
    }

    @Test fun minimisingMovesTheCallToTheFloatWindowWithTheCallingServiceAndATapBringsItBack() {
        val (s, c) = pair()
        val app = s.app
        ShadowSettings.setCanDrawOverlays(true)
        // The service is built by Robolectric and its binder registered for bindService, so the
        // app's bind to FloatCallWindowService returns this instance. onBind is called directly
        // after the put-away tap.
        val floatService = Robolectric.setupService(FloatCallWindowService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FloatCallWindowService::class.java), FloatCallWindowService.LocalBinder(floatService))
        s.find("ivPutAway")!!.performClick()
        floatService.onBind(null)
        s.settle()
        // Minimising closes the call screen and marks the call as floating in CallRuntime.
        assertTrue(s.activity !is JoinCallActivity && CallRuntime.isCallFloat())
        val started = shadowOf(app).nextStartedService
        assertEquals(CallingService::class.java.name, started?.component?.className)
        // The intent the app started is replayed on a built CallingService, so onStartCommand runs
        // and its foreground notification can be read.
        val service = Robolectric.buildService(CallingService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val wm = app.getSystemService(WindowManager::class.java) as WindowManagerImpl
        // Finds the single FloatCallWindowLayout among the views added to the window manager. The
        // tap then goes to the first of it and its direct children that has a click listener;
        // first() throws if none has one.
        val float = Shadow.extract<ShadowWindowManagerImpl>(wm).views.filterIsInstance<FloatCallWindowLayout>().single()
        (listOf<View>(float) + (0 until float.childCount).map { float.getChildAt(it) }).first { it.hasOnClickListeners() }.performClick()
        s.settle(500)
        assertEquals(JoinCallActivity::class.java, s.activity?.javaClass)
        assertEquals("connected", c.state)
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(500)
        // Ending the call stops the CallingService that minimising started.
        assertEquals(CallingService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test fun fewCoinsLeftInTheCallShowTheEndReminderCountdownAndRechargeGoods() {
        val (s, _) = pair(coins = 25)
        val countdown = s.activity!!.findViewById<View>(com.teltador.melnolia.call.R.id.vCallCountdown)
        val end = System.currentTimeMillis() + 4000
        // With 25 coins, 15 remain after the first minute, and the end reminder countdown is
        // expected within 4 s.
        while (!countdown.isShown && System.currentTimeMillis() < end) s.settle(100)
        assertTrue(countdown.isShown)
        val goods = s.activity!!.findViewById<View>(com.teltador.melnolia.call.R.id.layoutGoods1)
        // The goods row shows two coin packs with their prices.
        assertTrue(goods.isShown && s.texts(goods.parent as View).containsAll(listOf("60", "¥6", "330", "¥30")))
        goods.performClick()
        s.settle(300)
        assertTrue((s.activity as CallingBaseActivity).supportFragmentManager.findFragmentByTag("CoinRechargeDialogFragment") is CoinRechargeDialogFragment)
    }

    @Test fun aChatRouteWithoutAChatLinkGoesOnWhilePairing() {
        CallRuntime.setFastCallPairing(true)
        var went = false
        MainInterceptor().process(Postcard("/message/chat", "message"), object : InterceptorCallback {
            override fun onContinue(postcard: Postcard?) { went = true }
            override fun onInterrupt(exception: Throwable?) {}
        })
        // The flag is reset before the assertion, so a failure does not leave pairing on for later
        // tests.
        CallRuntime.setFastCallPairing(false)
        assertTrue(went)
    }
}
