package call

import android.Manifest
import android.os.Looper
import app.account.Account
import app.account.AccountManager
import app.account2.AccountModel
import app.im.ImClient
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.netease.nimlib.sdk.stub.ImStubServer
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.call.R as CallR
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.engine.CallEngineManager
import com.teltador.melnolia.call.calling.startcall.StartCallActivity
import com.teltador.melnolia.im.IMService
import com.teltador.melnolia.login.phonelogin.PhoneLoginActivity
import com.teltador.melnolia.pay.coinpurchasedialog.CoinRechargeDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import server.CallStore
import server.StubServer
import start.Screen
import start.logIn

/** Ends a call a test left running and closes its screens (call state and event subscribers are static), then stops the backend. */
fun leaveCalls(s: Screen?) {
    CallEngineManager.getCurrentEngine()?.endCall()
    shadowOf(Looper.getMainLooper()).idle()
    CallRuntime.markStartActivityTime(-2000L)
    if (s != null) repeat(8) { s.activity?.let { it.finish(); s.settle(0) } }
    StubServer.shutdown()
}

/** A seeded user logged in with IM and call permissions, on a plain first screen. */
fun enterAs(uid: Long): Screen {
    shadowOf(Looper.getMainLooper()).idle()
    ImStubServer.reset()
    Screen.startServer()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    AccountModel.updateImLoginInfo(null)
    CallRuntime.setCallState(1, null)
    CallRuntime.setCreateRoomParam(false)
    ImClient.setImService(IMService())
    ImClient.init(app)
    AccountManager.account = Account(uid, "token-$uid", null, null)
    logIn(uid)
    ImClient.start()
    return Screen().launch(PhoneLoginActivity::class.java.name)
}

/** Start a call from a profile: the backend's seeded callee answers or refuses it on its own; too few coins start no call and ask for a recharge. */
@RunWith(RobolectricTestRunner::class)
class StartCallTest {
    private lateinit var s: Screen

    @Before fun setUp() { s = enterAs(10003) }

    @After fun tearDown() { System.clearProperty("robolectric.bindRealServices"); leaveCalls(s) }

    private fun call(callee: Long, type: Int) {
        val u = StubServer.state.users[callee]!!
        Axis.getService(ICallApiService::class.java).createCallParam(s.activity!!, CreateOrAnswerCallParam("profile", u.uid, u.imAccid, type, 0, 0))
        s.settle(300)
    }

    @Test fun theCalleeAnswersAndHangingUpRecordsTheCall() {
        call(10001, 0)
        assertEquals(StartCallActivity::class.java, s.activity?.javaClass)
        val c = CallStore.calls().values.single()
        assertEquals("ringing", c.state)
        s.settle(1500)
        assertTrue(CallEngineManager.getCurrentEngine()!!.isCallStarted)
        assertEquals("connected", c.state)
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(1000)
        assertEquals("ended", c.state)
    }

    @Test fun theCameraLabelNamesTheCameraStateWhileRingingAndInTheCall() {
        call(10001, 0)
        val shown = { s.texts(s.activity!!.window.decorView) }
        assertTrue(shown().toString(), "Camera on" in shown() && "Camera off" !in shown())
        s.step("click:Camera on")
        assertTrue(shown().toString(), "Camera off" in shown())
        s.settle(1500)
        assertTrue(CallEngineManager.getCurrentEngine()!!.isCallStarted)
        assertTrue(shown().toString(), "Camera off" in shown() && "Camera on" !in shown())
    }

    @Test fun theCallScreensNameTheirIconButtonsAndHangUpEndsTheCall() {
        call(10001, 0)
        val shown = { s.texts(s.activity!!.window.decorView) }
        assertTrue(shown().toString(), "Minimise" in shown())
        s.settle(1500)
        assertTrue(shown().toString(), "Minimise" in shown() && "Hang up" in shown())
        s.step("click:Hang up").settle(1000)
        assertEquals("ended", CallStore.calls().values.single().state)
    }

    @Test fun aTapOnTheRingingScreensOwnPreviewLeavesTheCallRinging() {
        call(10001, 0)
        s.settle(200).step("click:@325,60") // the camera preview's top (top right), over the top bar's Hang up that the ringing screen hides
        assertEquals("ringing", CallStore.calls().values.single().state)
        assertTrue(s.activity is StartCallActivity)
    }

    @Test fun theVoiceCallsMicWordTogglesTheMic() {
        call(10001, 1)
        s.settle(1500).step("click:Mic on")
        val shown = s.texts(s.activity!!.window.decorView)
        assertTrue(shown.toString(), "Mic off" in shown && "Mic on" !in shown)
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as in the start command (the legacy mode draws them taller)
    @Test fun theVoiceRingingScreensMinimiseWordIsFreeOfItsOwnPutAway() {
        call(10001, 1)
        s.step("click:Minimise") // the ringing layer's own put-away lies exactly on the top bar's icon, not over its word
        val asked = s.app.getString(com.teltador.melnolia.appbase.R.string.permission_float_window_title)
        assertTrue(asked in s.texts(ShadowDialog.getLatestDialog()?.window?.decorView))
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as in the start command
    @Test fun minimiseWhileRingingKeepsTheCallInTheSmallWindow() {
        System.setProperty("robolectric.bindRealServices", "true") // the float window's service is bound, as in the start command
        ShadowSettings.setCanDrawOverlays(true)
        val u = StubServer.state.users[10001]!!
        Axis.getService(ICallApiService::class.java).createCallParam(s.activity!!, CreateOrAnswerCallParam("profile", u.uid, u.imAccid, 1, 0, 0))
        repeat(20) { if (s.activity !is StartCallActivity) s.settle(0) }
        s.step("click:ivPutAway#2") // the ringing layer's own Minimise, as soon as the screen shows
        call(10001, 1) // a new call while this one is minimised is refused with its reason
        assertTrue(ShadowToast.showedCustomToast(s.app.getString(CallR.string.calling_no_call), CallR.id.toast_text_tv))
        s.step("click:In call") // the small window
        assertEquals(StartCallActivity::class.java, s.activity?.javaClass)
    }

    @Test fun aRefusedCallClosesTheCallPage() {
        call(10002, 1)
        val c = CallStore.calls().values.single()
        s.settle(1500)
        assertEquals("refused", c.state)
        assertTrue(s.activity !is StartCallActivity)
    }

    @Test fun backOnThePermissionSheetEndsAsItsCancel() {
        shadowOf(s.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val u = StubServer.state.users[10001]!!
        Axis.getService(ICallApiService::class.java).createCallParam(s.activity!!, CreateOrAnswerCallParam("profile", u.uid, u.imAccid, 1, 0, 0))
        s.settle(0).step("back").step("back")
        assertTrue(s.activity.toString(), s.activity is PhoneLoginActivity)
    }

    @Test fun tooFewCoinsStartNoCall() {
        StubServer.state.users[10003]!!.wallet.addProperty("coin", 3)
        call(10001, 1)
        s.settle(500)
        assertTrue(CallStore.calls().isEmpty())
        assertTrue(s.activity is PhoneLoginActivity)
        assertTrue((s.activity as PhoneLoginActivity).supportFragmentManager.findFragmentByTag("CoinRechargeDialogFragment") is CoinRechargeDialogFragment)
    }
}
