package call

import android.Manifest
import app.account.Account
import app.account.AccountManager
import app.account2.AccountModel
import app.common.GsonUtil
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.call.calling.base.CallingBaseActivity
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseActivity
import com.teltador.melnolia.call.calling.receivecall.full.female.CallRingingFemaleFullActivity
import com.teltador.melnolia.login.phonelogin.PhoneLoginActivity
import kotlinx.coroutines.runBlocking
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

/** Answer an incoming call: another user's call rings here; refusing it or answering it is recorded by the backend. */
@RunWith(RobolectricTestRunner::class)
class AnswerCallTest {
    @Before fun setUp() {
        Screen.startServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After fun tearDown() = leaveCalls(null)

    private fun logIn(uid: Long) {
        AccountManager.account = Account(uid, "token-$uid", null, null)
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(StubServer.state.users[uid]!!.view(true).toString(), UserInfo::class.java)!!, "token-$uid")
    }

    @Test fun incomingCallRingsAndRefusingItIsRecorded() {
        logIn(10001)
        val param = (runBlocking { CallRepositories().createCall(1, 10003, "im10003", 0, "profile", 0) } as ApiResult.ApiSuccess).data.data!!
        logIn(10003)
        val s = Screen().launch(PhoneLoginActivity::class.java.name)
        Axis.getService(ICallApiService::class.java).receiveCall(param)
        s.settle(1000)
        assertTrue(s.activity is CallRingingBaseActivity)
        (s.activity as CallRingingBaseActivity).onButtonRejectClick(false)
        s.settle(1000)
        assertEquals("refused", CallStore.calls()[param.cname]!!.state)
    }

    @Test fun theFemaleRingingScreenAnswersAndTheCallConnects() {
        val s = enterAs(10001)
        AccountManager.account = Account(10003, "token-10003", null, null)
        val param = (runBlocking { CallRepositories().createCall(0, 10001, "im10001", 0, "profile", 0) } as ApiResult.ApiSuccess).data.data!!
        AccountManager.account = Account(10001, "token-10001", null, null)
        param.setChannelId("ch-answer")
        CallStore.calls()[param.cname]!!.channel = "ch-answer"
        Axis.getService(ICallApiService::class.java).receiveCall(param)
        s.settle(500)
        assertEquals(CallRingingFemaleFullActivity::class.java, s.activity?.javaClass)
        s.step("click:tvBtnAccept").settle(1000)
        assertEquals("connected", CallStore.calls()[param.cname]!!.state)
        (s.activity as CallingBaseActivity).endCall(true)
        s.settle(500)
        assertEquals("ended", CallStore.calls()[param.cname]!!.state)
        leaveCalls(s)
    }
}
