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
    fun incomingChatsListWithNamesThenPinAndDelete() {
        logIn(10003)
        val list = conversations()
        ImStubServer.deliverText("im10001", "im10003", "hi from Lily")
        ImStubServer.deliverText("im10002", "im10003", "hi from Mia")
        ImStubServer.deliverText("im10002", "im10003", "are you there")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MessageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor { list().size == 2 && list().all { it.name.isNotEmpty() } }
        assertEquals(listOf("Mia", "Lily"), list().map { it.name })
        assertEquals(listOf(2, 1), list().map { it.unreadNum })
        idle()
        val texts = Screen().texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Lily", "Mia", "hi from Lily", "2")))

        val vm = ViewModelProvider(page)[MessageVM::class.java]
        val lily = list().first { it.name == "Lily" }
        vm.operateMessageTop(lily)
        waitFor { list().firstOrNull()?.name == "Lily" }
        assertEquals(1, list().first().top)

        vm.deleteConversation2(lily, index = 1)
        waitFor { list().size == 1 }
        assertEquals(listOf("Mia"), list().map { it.name })
        assertEquals(listOf("im10002"), NIMClient.getService(MsgService::class.java).queryRecentContactsBlock().map { it.contactId })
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

    @Test
    fun quietChatsGoToHistoryWhichClears() {
        logIn(10002)
        val list = conversations()
        val old = MessageBuilder.createTextMessage("im10002", SessionTypeEnum.P2P, "long ago")
        old.setTime(System.currentTimeMillis() - 4L * 24 * 3600 * 1000)
        ImStubServer.deliver("im10001", "im10002", old)
        ImStubServer.deliverText("im10003", "im10002", "just now")
        waitFor { list().size == 2 }
        assertEquals(listOf(0, 2), list().map { it.conversationType })
        val history = Robolectric.buildActivity(HistoryContactListActivity::class.java).setup().get()
        waitFor { history.adapter.itemCount == 1 && history.adapter.data[0].name.isNotEmpty() }
        assertEquals(listOf("Lily"), history.adapter.data.map { it.name })
        Axis.getService(IConversationApiService::class.java).clearHistoryContact()
        waitFor { history.adapter.itemCount == 0 && list().size == 1 }
        assertEquals(0, history.adapter.itemCount)
        assertEquals(listOf("Tom"), list().map { it.name })
    }
    @Test
    fun unansweredGreetingsWaitInTheGreetingInboxWhichClears() {
        val greeting = MessageBuilder.createTextMessage("im10003", SessionTypeEnum.P2P, "hello there")
        greeting.setRemoteExtension(mapOf<String, Any>("say_hi_from_app" to 1))
        ImStubServer.deliver("im10001", "im10003", greeting)
        logIn(10001)
        val list = conversations()
        waitFor { list().isNotEmpty() }
        assertEquals(listOf(5), list().map { it.conversationType })
        val inbox = Robolectric.buildActivity(UserSayHiContactListActivity::class.java).setup().get()
        waitFor { inbox.adapter.itemCount == 1 && inbox.adapter.data[0].name.isNotEmpty() }
        assertEquals(listOf("Tom"), inbox.adapter.data.map { it.name })
        Axis.getService(IConversationApiService::class.java).clearUserSayHiContact()
        waitFor { inbox.adapter.itemCount == 0 && list().isEmpty() }
        assertEquals(0, inbox.adapter.itemCount)
    }
}
