/*
 * Checks ImClient against ImStubServer under Robolectric. setUp disables ImClient, clears any
 * cached IM login and initialises it again. logIn then caches a user built from the server's own
 * view of that user and starts ImClient. The tests check which account the stub sees as logged in,
 * that a custom notification reaches an observer and shows a toast, that a reward notification
 * opens a dialog, and that a token the server did not issue is refused.
 */
package im

import android.os.Looper
import app.account2.AccountModel
import app.common.GsonUtil
import app.config4.AppEnvironment
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import com.netease.nimlib.sdk.stub.ImStubServer
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.baseutil.R
import com.teltador.melnolia.im.IMService
import com.teltador.melnolia.service.RecommendApiService
import com.teltador.melnolia.appbase.dialog.RewardNotifyDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import start.Screen

/** The IM core: a logged-in user's ImClient logs into the IM stand-in with the token the server issued. */
@RunWith(RobolectricTestRunner::class)
class ImClientTest {
    @Before fun setUp() {
        // Runs any main-thread work still queued before the IM stub is reset and ImClient is
        // disabled.
        shadowOf(Looper.getMainLooper()).idle()
        ImStubServer.reset()
        ImClient.setEnabled(false)
        Screen.startServer()
        val app = RuntimeEnvironment.getApplication()
        AppEnvironment.init(app)
        // Clearing the cached IM login info keeps a token from an earlier test from being used by
        // this test's ImClient.start().
        AccountModel.updateImLoginInfo(null)
        ImClient.setImService(IMService())
        ImClient.init(app)
    }
    @After fun tearDown() = StubServer.shutdown()

    private fun logIn(uid: Long, imToken: String? = null) {
        // view(true) is the server's JSON for the user. An imToken given here replaces the token
        // the server issued before the JSON is turned into a UserInfo and cached with the login
        // token "token-" plus the uid.
        val view = StubServer.state.users[uid]!!.view(true)
        imToken?.let { view.addProperty("imToken", it) }
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(view.toString(), UserInfo::class.java)!!, "token-$uid")
        ImClient.start()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loggedInUserJoinsTheImAndGetsNotifications() {
        logIn(10003)
        assertEquals("im10003", ImStubServer.loggedInAccount())
        assertTrue(ImClient.isEnabled())
        val got = ArrayList<ImCustomNotification>()
        // The observer is registered for type 4 only, and the notification delivered below carries
        // type 4.
        ImClient.addObserver(4, object : ImCustomNotificationObserver {
            override fun onReceive(ntf: ImCustomNotification) { got.add(ntf) }
        })
        ImStubServer.deliverNotification("im10001", "im10003", """{"type":4,"message":"hi"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("im10001", got.single().fromAccount)
        // The same type-4 message text is also expected in a custom toast, inside the view whose
        // id is toast_text_tv.
        assertTrue(ShadowToast.showedCustomToast("hi", R.id.toast_text_tv))
    }

    @Test
    fun aRewardNotificationShowsTheRewardDialogOnceTheRecommendServiceStarts() {
        logIn(10003)
        // An activity is set up before delivery so that a dialog has a window to show in. The
        // recommend service is started before the notification arrives.
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        RecommendApiService().initService()
        // The dialog's fields travel as a JSON string inside the notification JSON, which is why
        // the inner quotes are escaped.
        ImStubServer.deliverNotification("system", "im10003", """{"type":27,"ntf_json":"{\"title\":\"Task done\",\"button\":\"OK\"}"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is RewardNotifyDialog)
    }

    @Test
    fun anImTokenTheServerDidNotIssueIsRefused() {
        // The made-up token replaces the issued one, so the stub refuses the login: no account is
        // logged in and ImClient stays disabled.
        logIn(10003, imToken = "forged")
        assertNull(ImStubServer.loggedInAccount())
        assertFalse(ImClient.isEnabled())
    }
}
