/*
 * Runs the app's start path under Robolectric with native graphics, with StubServer answering the
 * backend calls. It covers privacy consent on first launch, reaching MainActivity when logged in,
 * the tab bar colour, the foreground state across screen changes, and heartbeats. Screen launches
 * the app and steps through it by view ids and labels, and the logIn helper signs in through the
 * app's own repositories. Each test first sets the login state it needs and does not rely on test
 * order. One server runs for the whole class.
 */
package com.teltador.melnolia

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.webkit.WebView
import app.account.AccountManager
import app.account2.AccountModel
import app.event.AppStateEvent
import app.privacy.PrivacyConsent
import app.url.UrlConstant
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.dialog.PrivacyDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.login.LoginRepositories
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.appbase.web.InternalWebViewActivity
import com.teltador.melnolia.heartbeat.HeartBeatManager
import com.teltador.melnolia.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import start.Screen
import start.waitFor

/** The start path through the real Application and activities against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartPathTest {

    @Test
    fun firstLaunchAsksConsentDisagreeClosesAgreeLeavesSplash() {
        // Clears stored consent and the account so the launch behaves like a first start and shows
        // the PrivacyDialog over the splash screen.
        CommonDBCache.put("privacy_agreed", false)
        AccountModel.onLogout(event = false)
        var screen = Screen().launch()
        assertTrue(screen.activity is SplashActivity)
        assertTrue(screen.dialog is PrivacyDialog)

        screen.step("click:tvBtnDisagree")
        // After the user disagrees, Screen reports no activity and consent stays unset.
        assertNull(screen.activity)
        assertFalse(PrivacyConsent.isAgreed())

        screen = Screen().launch().step("click:tvBtnAgree")
        assertTrue(PrivacyConsent.isAgreed())
        assertNull(screen.dialog)
        // With consent given but no login, the app moves past splash without reaching main, and no
        // dev button is shown.
        assertFalse(screen.activity is SplashActivity || screen.activity is MainActivity)
        assertNull(screen.find("tvDevBtn"))
    }

    @Test
    fun loggedInStartReachesMainWithItsTabsAndOpensStandInPages() {
        PrivacyConsent.agree()
        logIn("13800000001")
        // Lets the launch settle before MainActivity's tabs are read.
        val screen = Screen().launch().settle(500)
        val main = screen.activity as MainActivity
        assertEquals(5, main.binding.tabLayout.childCount)
        assertEquals(MainActivity.TAB_RECOMMEND, main.currentTabId)

        val url = UrlConstant.instance.privacyUrl
        // The privacy URL must point at StubServer, so the page opened below loads from it.
        assertTrue(url.startsWith(StubServer.baseUrl))
        Axis.getService(ICommonApiService::class.java).openWebPage(main, url)
        val web = screen.settle().activity as InternalWebViewActivity
        // The shadow's lastLoadedUrl confirms that the web activity loaded exactly the URL passed
        // to openWebPage.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun tabBarIsBlackOnlyWhileTheVideoFeedIsShown() {
        PrivacyConsent.agree()
        logIn("13800000001")
        val screen = Screen().launch(MainActivity::class.java.name).settle(500)
        val bar = { ((screen.activity as MainActivity).binding.tabLayout.background as ColorDrawable).color }
        // Opens the tab matched by tvTabName#2 and then Feed, settling after each step; the bar
        // must be black there and turn white again on Me.
        screen.step("click:tvTabName#2").settle(1000).step("click:Feed").settle(1000)
        assertEquals(Color.BLACK, bar())
        screen.step("click:Me").settle(500)
        assertEquals(Color.WHITE, bar())
    }

    @Test
    fun theAppStaysInTheForegroundWhileScreensChange() {
        PrivacyConsent.agree()
        logIn("13800000001")
        val screen = Screen().launch(MainActivity::class.java.name).settle(500)
        // Registers only after launch, so only the AppStateEvents posted while moving to Me, then
        // Settings, then back are recorded.
        val states = AppStates().also { EventBus.getDefault().register(it) }
        screen.step("click:Me").step("click:Settings").step("back")
        EventBus.getDefault().unregister(states)
        // Passing seen as the message prints the whole event list if app_stop shows up.
        assertFalse(states.seen.toString(), "app_stop" in states.seen)
    }

    @Test
    fun heartbeatsGoOnAfterOneSkippedBeforeLogin() {
        AccountModel.onLogout(event = false)
        // The first heartbeat is sent while logged out; the test then checks that a later one
        // still reaches the server.
        val beats = HeartBeatManager().also { it.heartBeatNow() }
        logIn("13800000001")
        // Zeroing lastActive means any rise can only come from the heartbeat sent after login.
        StubServer.state.users[10001]!!.lastActive = 0
        beats.heartBeatNow()
        // Waits until the server records activity, then releases the manager before the final
        // check.
        waitFor { StubServer.state.users[10001]!!.lastActive > 0 }
        beats.release()
        assertTrue(StubServer.state.users[10001]!!.lastActive > 0)
    }

    /**
     * Collects the state of every AppStateEvent delivered while registered.
     */
    class AppStates {
        val seen = ArrayList<String>()
        @Subscribe fun on(event: AppStateEvent) { seen += event.state }
    }

    /** Logs in by SMS through the app's repositories and stores the account the way the login screen does. */
    private fun logIn(phone: String) = runBlocking {
        MixRepositories().getSmsCode(phone, 1)
        // The code is read back from StubServer because the test has no other way to receive the
        // SMS.
        val code = StubServer.lastSmsCode(phone)!!
        // Empty strings, 0 and false fill the remaining login arguments; the cast fails the test
        // if the result is not ApiSuccess.
        val result = LoginRepositories().serverLogin("sms", phone, "", code, "", "", "", 0, false)
        AccountModel.onLoginSuccess((result as ApiResult.ApiSuccess).data.data!!)
        assertTrue(AccountManager.isLoggedIn())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Runs once before any test, so every test shares the same server and its user state.
            Screen.startServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Shuts the server down after the last test in the class.
            StubServer.shutdown()
        }
    }
}
