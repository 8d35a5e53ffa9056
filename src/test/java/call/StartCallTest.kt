package call

import android.Manifest
import app.account.Account
import app.account.AccountManager
import app.account2.AccountModel
import app.common.GsonUtil
import com.netease.lava.nertc.sdk.NERtcEx
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.engine.CallEngineManager
import com.teltador.melnolia.call.calling.startcall.StartCallActivity
import com.teltador.melnolia.login.phonelogin.PhoneLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CallStore
import server.StubServer
import start.Screen

/** Start a call from a profile: the call is created on the backend, the page rings, the other side joins, the caller hangs up. */
@RunWith(RobolectricTestRunner::class)
class StartCallTest {
    @Before fun setUp() {
        Screen.startServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val me = StubServer.state.users[10003]!!
        AccountManager.account = Account(10003, "token-10003", null, null)
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(me.view(true).toString(), UserInfo::class.java)!!, "token-10003")
    }

    @After fun tearDown() = StubServer.shutdown()

    @Test fun callRingsStartsWhenTheOtherSideJoinsAndEndsOnHangUp() {
        val s = Screen().launch(PhoneLoginActivity::class.java.name)
        val callee = StubServer.state.users[10001]!!
        Axis.getService(ICallApiService::class.java).createCallParam(s.activity!!, CreateOrAnswerCallParam("profile", callee.uid, callee.imAccid, 1, 0, 0))
        s.settle(2000)
        assertEquals(StartCallActivity::class.java, s.activity?.javaClass)
        val call = CallStore.calls().values.single()
        assertEquals("ringing", call.state)
        NERtcEx.getInstance().remoteUserJoined(callee.uid)
        s.settle(1000)
        assertTrue(CallEngineManager.getCurrentEngine()!!.isCallStarted)
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(1000)
        assertTrue(call.state != "ringing" && call.state != "connected")
    }
}
