package message

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.account2.AccountModel
import app.common.GsonUtil
import app.im.ImClient
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.stub.ImStubServer
import com.teltador.melnolia.message.history.HistoryContactListActivity
import com.teltador.melnolia.message.history.UserSayHiContactListActivity
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.conversation.MessageFragment
import com.teltador.melnolia.message.conversation.MessageVM
import com.teltador.melnolia.message.visitme.VisitMeVM
import androidx.lifecycle.ViewModelProvider
import chat.listener.MessageListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.relations
import start.Screen

/** The message tab's jobs: conversations from the IM stand-in, pin and delete, who visited me. */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest {
    @Before fun setUp() {
        ImStubServer.reset()
        Screen.startServer()
    }
    @After fun tearDown() = StubServer.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }

    private fun logIn(uid: Long) {
        val view = StubServer.state.users[uid]!!.view(true)
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(view.toString(), UserInfo::class.java)!!, "token-$uid")
        ImClient.start()
        idle()
    }

    private fun conversations(): () -> List<MessageData> {
        var last: List<MessageData> = emptyList()
        Axis.getService(IConversationApiService::class.java).addConversationListener(object : MessageListener {
            override fun onMessagesLoaded(list: List<MessageData>) { last = list }
        })
        return { last }
    }


    @Test
    fun visitorsListedNewestFirstThenCleared() {
        logIn(10003)
        StubServer.state.relations.visits += 10001L to 10003L
        StubServer.state.relations.visits += 10002L to 10003L
        val vm = VisitMeVM()
        vm.loadFirstPage(false)
        waitFor { vm.items.size == 2 }
        assertEquals(listOf("Mia", "Lily"), vm.items.map { it.nickname })
        vm.clearVisitMeList()
        waitFor { vm.items.isEmpty() }
        assertTrue(StubServer.state.relations.visits.none { it.second == 10003L })
    }

}
