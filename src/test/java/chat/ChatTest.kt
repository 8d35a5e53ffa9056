package chat

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.chat.ui.input.ChatBottomCommonPhrasesLayout
import app.account2.AccountModel
import app.common.GsonUtil
import app.config4.AppEnvironment
import app.im.ImClient
import com.netease.nimlib.sdk.stub.ImStubServer
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.im.IMService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ChatStore
import server.StubServer
import start.Screen

/** Chat jobs through the app's screens against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Before fun setUp() {
        ImStubServer.reset()
        Screen.startServer()
        val app = RuntimeEnvironment.getApplication()
        AppEnvironment.init(app)
        AccountModel.updateImLoginInfo(null)
        ImClient.setImService(IMService())
        ImClient.init(app)
        val view = StubServer.state.users[10001]!!.view(true)
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(view.toString(), UserInfo::class.java)!!, "token-10001")
        ImClient.start()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After fun tearDown() = StubServer.shutdown()

    private fun texts(s: Screen) = s.texts(s.activity?.window?.decorView)

    @Test fun quickPhrasesAddPinDeleteAndEmptyRefused() {
        val s = Screen().launch("com.teltador.melnolia.message.commonphrases.CommonPhrasesSettingActivity")
        val used = ArrayList<String>()
        val panel = ChatBottomCommonPhrasesLayout(s.activity!!).apply {
            mListener = object : ChatBottomCommonPhrasesLayout.PhraseListener {
                override fun onPhraseLongClick(content: String) {}
                override fun onPhraseClick(content: String) { used.add(content) }
            }
        }
        s.activity!!.addContentView(panel, ViewGroup.LayoutParams(600, 800))
        for (p in listOf("See you soon", "Good night", " ")) {
            s.step("click:tvBtnAdd").step("type:etInput=$p").step("click:tvPositiveButton").settle(500)
        }
        val phrases = ChatStore.phrases(10001)
        assertEquals(listOf("See you soon", "Good night"), phrases.map { it["content"].asString })
        assertTrue(texts(s).contains("Good night"))
        panel.findViewById<RecyclerView>(R.id.rv).getChildAt(1).performClick()
        assertEquals(listOf("Good night"), used)
        s.step("back").step("click:tvButtonDelete").step("click:tvPositiveButton").settle(500)
        assertEquals(listOf("Good night"), ChatStore.phrases(10001).map { it["content"].asString })
        assertTrue(!texts(s).contains("See you soon"))
    }

    @Test fun officialNoticesShowInTheOfficialChat() {
        for (t in listOf("Welcome", "Weekly event")) {
            val bean = """{"title":"$t","content":"$t text","jumpUrl":"","image":"","avatar":""}"""
            ImStubServer.deliverCustom("1", "im10001", t, """{"type":1105,"data":{"officialMessage":${GsonUtil.toJson(bean)}}}""")
        }
        val s = Screen().launch("com.teltador.melnolia.message.official.ChatOfficialActivity",
            mapOf("official_name" to "Notices")).settle(500)
        val shown = texts(s)
        assertTrue(shown.toString(), shown.containsAll(listOf("Welcome", "Weekly event", "Notices")))
    }
}
