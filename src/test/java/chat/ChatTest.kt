/*
 * Exercises the chat feature as user 10001 against a stub backend and an IM stub, at three levels:
 * whole screens driven by Screen steps, ChatVM with a recording MessageCallback, and views built
 * on bare activities. Outcomes are read from three places: the backend's stores (phrases, wallets,
 * relations, exchange requests), the IM SDK's local message store through stored(), and the chat
 * list's adapter through listed(). setUp resets the IM stub, starts the server, caches 10001's
 * user info and starts IM before any screen opens. openChat records the greeting on the server and
 * waits for the chat's ChatVM to load the peer before a test acts. Background work is run by
 * idling the main looper or by Screen.settle, with waitFor polling for results.
 */
package chat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter2.ChatMessageAdapter
import app.im.ImMessageBuilder
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import org.robolectric.Robolectric
import android.Manifest
import android.media.MediaMetadataRetriever
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.teltador.core.axis.Axis
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.message.chat.ChatActivity
import com.teltador.melnolia.message.chat.ui.message.ChatMessageListView
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import server.ExchangeStore
import server.relations
import server.sayHi
import start.waitFor
import start.Gallery
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import com.teltador.melnolia.message.R as MR
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.chat.ui.input.ChatBottomCommonPhrasesLayout
import app.account2.AccountModel
import app.common.GsonUtil
import app.config4.AppEnvironment
import app.chat.getMessageStatus
import app.im.ImClient
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgStatus
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.chat.ChatVM
import com.teltador.melnolia.message.chat.MessageCallback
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
import app.db.objectbox.ObjectBoxHelper
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.chat.ui.message.page.WatchVideoActivity
import com.teltador.melnolia.message.conversation.service.ConversationApiService
import com.teltador.melnolia.message.conversation.service.ConversationModel
import org.robolectric.util.ReflectionHelpers
import com.teltador.melnolia.message.chat.widget.VerticalTextview
import com.teltador.melnolia.message.chat.ui.ChatContentView

/** Chat jobs through the app's screens against the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Order matters here. The IM stub is reset before the server starts, and the old IM login is
     * cleared and a new IMService installed before init. 10001's info is cached before
     * ImClient.start(), so IM starts with that user's account in the cache.
     */
    @Before fun setUp() {
        ImStubServer.reset()
        Screen.startServer()
        val app = RuntimeEnvironment.getApplication()
        AppEnvironment.init(app)
        AccountModel.updateImLoginInfo(null)
        ImClient.setImService(IMService())
        ImClient.init(app)
        val view = StubServer.state.users[10001]!!.view(true)
        // The server's JSON for the user is turned into UserInfo with the app's Gson helper and
        // cached under token-10001, the token form the other tests use too.
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(view.toString(), UserInfo::class.java)!!, "token-10001")
        ImClient.start()
        // Runs the main-looper work posted during start before the first test step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After fun tearDown() = StubServer.shutdown()

    /**
     * Texts of the current activity's window; null is passed when no activity is open.
     */
    private fun texts(s: Screen) = s.texts(s.activity?.window?.decorView)

    /**
     * Adds three phrases through the settings screen and checks that the server keeps two. It then
     * checks tapping in the chat's own phrase panel, and deleting.
     */
    @Test fun quickPhrasesAddPinDeleteAndEmptyRefused() {
        val s = Screen().launch("com.teltador.melnolia.message.commonphrases.CommonPhrasesSettingActivity")
        val used = ArrayList<String>()
        val panel = ChatBottomCommonPhrasesLayout(s.activity!!).apply {
            mListener = object : ChatBottomCommonPhrasesLayout.PhraseListener {
                override fun onPhraseLongClick(content: String) {}
                override fun onPhraseClick(content: String) { used.add(content) }
            }
        }
        // The chat's panel on a screen of its own, so it lies over none of the settings screen's controls
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(panel, ViewGroup.LayoutParams(600, 800))
        // The third entry is a single space, which must be refused, so only the two real phrases
        // reach the server.
        for (p in listOf("See you soon", "Good night", " ")) {
            s.step("click:tvBtnAdd").step("type:etInput=$p").step("click:tvPositiveButton").settle(500)
        }
        val phrases = ChatStore.phrases(10001)
        assertEquals(listOf("See you soon", "Good night"), phrases.map { it["content"].asString })
        assertTrue(texts(s).contains("Good night"))
        // Rows follow the order of adding, so the second row is Good night and its click reports
        // that phrase.
        panel.findViewById<RecyclerView>(R.id.rv).getChildAt(1).performClick()
        assertEquals(listOf("Good night"), used)
        s.step("back").step("click:tvButtonDelete").step("click:tvPositiveButton").settle(500)
        // Deleting removes the first phrase and keeps the second on the server.
        assertEquals(listOf("Good night"), ChatStore.phrases(10001).map { it["content"].asString })
        assertTrue(!texts(s).contains("See you soon"))
    }

    @Test fun officialNoticesShowInTheOfficialChat() {
        for (t in listOf("Welcome", "Weekly event")) {
            // Each notice is built as JSON text and then passed through GsonUtil.toJson. That
            // makes officialMessage a JSON string holding the text, not a nested object.
            val bean = """{"title":"$t","content":"$t text","jumpUrl":"","image":"","avatar":""}"""
            // Custom messages of type 1105 go from account 1 to 10001's IM account.
            ImStubServer.deliverCustom("1", "im10001", t, """{"type":1105,"data":{"officialMessage":${GsonUtil.toJson(bean)}}}""")
        }
        val s = Screen().launch("com.teltador.melnolia.message.official.ChatOfficialActivity",
            mapOf("official_name" to "Notices")).settle(500)
        val shown = texts(s)
        assertTrue(shown.toString(), "Official" in shown) // the account's profile names it
        // Filtering keeps screen order, so the notices must appear in the order they were
        // delivered.
        assertEquals(listOf("Welcome", "Weekly event"), shown.filter { it == "Welcome" || it == "Weekly event" })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A ChatVM used without a screen: received messages go into shown and loaded history into
     * loaded. The callback is set before setChatImId, so nothing arrives unrecorded.
     */
    private fun chatWith(peer: String, uid: Long, shown: MutableList<FLIMMessage>, loaded: MutableList<FLIMMessage> = ArrayList()) =
        ChatVM().apply {
            chatView = object : MessageCallback {
                override fun onMessagesLoaded(messages: List<FLIMMessage>, hasMoreData: Boolean) { loaded.addAll(messages) }
                override fun onMessagesReceived(list: List<FLIMMessage>) { shown.addAll(list) }
                override fun onMessageStatusChanged(message: FLIMMessage) {}
                override fun onPointStatusLoaded(imMsgPointStatuses: List<ImMsgPointStatus>) {}
            }
            setChatImId(peer, uid)
        }

    @Test fun chatVmSendsTextThatReachesTheConversation() {
        val shown = ArrayList<FLIMMessage>()
        chatWith("im10002", 10002, shown).sendTextMessage("Hello there")
        idle()
        assertEquals(listOf("Hello there"), shown.map { it.nimMessage.content })
        assertEquals(EChatMsgStatus.Success, shown[0].getMessageStatus())
        // An empty P2P message at Long.MAX_VALUE serves as the query anchor. Querying older from
        // it returns up to 20 of the peer's stored messages, which is all of them in these tests.
        val anchor = MessageBuilder.createEmptyMessage("im10002", SessionTypeEnum.P2P, Long.MAX_VALUE)
        val stored = NIMClient.getService(MsgService::class.java).queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, 20, true)
        assertEquals(listOf("Hello there"), stored.map { it.content })
    }

    /**
     * Only the message from im10002 reaches this chat's callback. The one from im10003 is left out
     * both live and in the loaded history.
     */
    @Test fun incomingMessageShowsInTheChatOfItsSenderOnly() {
        val shown = ArrayList<FLIMMessage>()
        val loaded = ArrayList<FLIMMessage>()
        val vm = chatWith("im10002", 10002, shown, loaded)
        ImStubServer.deliverText("im10002", "im10001", "Hi from 10002")
        ImStubServer.deliverText("im10003", "im10001", "Other chat")
        idle()
        assertEquals(listOf("Hi from 10002"), shown.map { it.nimMessage.content })
        vm.getChatMsgList(true)
        idle()
        assertEquals(listOf("Hi from 10002"), loaded.map { it.nimMessage.content })
    }

    @Test fun sendingWhileImIsLoggedOutMarksTheMessageFailed() {
        val shown = ArrayList<FLIMMessage>()
        val vm = chatWith("im10002", 10002, shown)
        val gifts = ArrayList<List<GiftInfo>?>()
        vm.giftListLiveData.observeForever { gifts.add(it) }
        // Stopping IM after the view model is set up means both sends below happen while logged
        // out.
        ImClient.stop()
        idle()
        vm.sendTextMessage("Lost")
        vm.sendGift(GiftInfo(id = 1, name = "Rose", price = 10f))
        idle()
        // The gift send also adds a message to the chat, so there are two entries and both are
        // marked Fail.
        assertEquals(listOf(EChatMsgStatus.Fail, EChatMsgStatus.Fail), shown.map { it.getMessageStatus() })
        // The observer receives exactly one value, null.
        assertEquals(listOf<List<GiftInfo>?>(null), gifts)
    }

    /**
     * Collects the texts of all TextViews below a view in tree order; other leaf views add
     * nothing.
     */
    private fun rowTexts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { rowTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun messageRowsShowEachMessageOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ChatMessageAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val hello = ImMessageBuilder.createTextMessage("im10002", EChatMsgSessionType.P2P, "Hello", null)
        // The same hello message is added alone and then again in a batch. The adapter must keep
        // one copy of it, giving two items in all.
        adapter.addMessage(hello)
        adapter.addMessages(listOf(hello, ImMessageBuilder.createTextMessage("im10002", EChatMsgSessionType.P2P, "How are you", null)))
        // A zero measure spec is UNSPECIFIED, and the explicit layout at 1080 by 1920 makes the
        // RecyclerView create and bind rows whose texts can then be read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val shown = (0 until list.childCount).flatMap { rowTexts(list.getChildAt(it)) }
        assertEquals(2, adapter.itemCount)
        assertEquals(listOf("Hello", "How are you"), shown.filter { it == "Hello" || it == "How are you" })
    }

    @Test fun aGreetingTheServerSendsShowsAsTheGreetingMessage() {
        // The server sends a greeting from 10003 to 10001 before the chat with 10003 opens.
        StubServer.state.sayHi(StubServer.state.users[10003]!!, StubServer.state.users[10001]!!)
        val s = openChat(10003)
        val list = s.activity!!.findViewById<ChatMessageListView>(MR.id.messageView)
        // Waits until a GreetingHolder is among the laid-out rows; the next line requires exactly
        // one.
        waitFor { s.settle(50); (0 until list.childCount).any { list.getChildViewHolder(list.getChildAt(it)) is app.message.holder.GreetingHolder } }
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<app.message.holder.GreetingHolder>().single()
        assertTrue("Hi, nice to meet you" in s.texts(row.itemView))
    }

    /**
     * Opens a chat with the peer through the message API service. By default it first records on
     * the server that 10001 has greeted the peer. It returns only once the chat's ChatVM holds the
     * peer's user info.
     */
    private fun openChat(peerUid: Long = 10002, greeted: Boolean = true): Screen {
        if (greeted) StubServer.state.relations.greeted += 10001L to peerUid
        val s = Screen()
        Axis.getService(IMessageApiService::class.java).toChat(s.app, peerUid, "im$peerUid", null)
        s.settle(300)
        // The safe cast keeps the wait going while the current activity is not yet the chat.
        waitFor { (s.activity as? ChatActivity)?.let { vm(s).userInfoLiveData.value } != null }
        return s
    }

    /**
     * The chat list adapter's data, meaning what the chat shows.
     */
    private fun listed(s: Screen) = s.activity!!.findViewById<ChatMessageListView>(MR.id.messageView).messageAdapter.data

    /**
     * The IM SDK's local messages with the peer, queried older from an empty anchor at
     * Long.MAX_VALUE, at most 20.
     */
    private fun stored(peer: String = "im10002") = NIMClient.getService(MsgService::class.java)
        .queryMessageListExBlock(MessageBuilder.createEmptyMessage(peer, SessionTypeEnum.P2P, Long.MAX_VALUE), QueryDirectionEnum.QUERY_OLD, 20, true)

    /**
     * ViewModelProvider on the chat activity returns the ChatVM that screen already uses, not a
     * new one.
     */
    private fun vm(s: Screen) = ViewModelProvider(s.activity as ChatActivity)[ChatVM::class.java]

    @Test fun chatSendsTextToTheListAndTheConversation() {
        val s = openChat().step("type:chatMessageInputEt=Hello Mia").step("click:tvSend").settle(300)
        waitFor { stored().isNotEmpty() }
        assertEquals(listOf("Hello Mia"), listed(s).map { it.nimMessage.content })
        assertEquals(listOf("Hello Mia"), stored().map { it.content })
    }

    @Test fun greetingTheServerSendsForMeShowsInMyOpenChat() {
        // With greeted = false the chat shows the say-hi control. The message it leads to is shown
        // as outgoing and matches what the IM store holds for im10003.
        val s = openChat(10003, greeted = false).step("click:layoutSayHi")
        waitFor { listed(s).isNotEmpty() }
        assertEquals(listOf(MsgDirectionEnum.Out), listed(s).map { it.nimMessage.direct })
        assertEquals(stored("im10003").map { it.content }, listed(s).map { it.nimMessage.content })
    }

    @Test fun anEmojiOfTheLastColumnGoesIntoTheInput() {
        val s = openChat().step("click:Emoji").step("click:😴") // the word under the icon opens the panel; its last column lay off screen
        assertEquals("😴", (s.find("chatMessageInputEt") as EditText).text.toString())
    }

    @Test fun emptyTextIsNotSent() {
        // With whitespace only, the send button stays gone, and the keyboard's send action must
        // not send either.
        val s = openChat().step("type:chatMessageInputEt=   ")
        assertEquals(View.GONE, s.activity!!.findViewById<View>(MR.id.tvSend).visibility)
        (s.find("chatMessageInputEt") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEND)
        s.settle(300)
        assertTrue(listed(s).isEmpty() && stored().isEmpty())
    }

    @Test fun chatSendsAnImageFromTheGallery() {
        Gallery.offer(null)
        // The picker is given 1200 ms before the second matching check box (btnCheck#2) is tapped
        // and the choice completed.
        val s = openChat().step("click:ivPhoto").settle(1200).step("click:btnCheck#2").step("click:ps_tv_complete")
        waitFor { stored().isNotEmpty() }
        assertEquals(MsgTypeEnum.image, listed(s).single().nimMessage.msgType)
        assertEquals(MsgTypeEnum.image, stored().single().msgType)
    }

    /**
     * The camera path ends like the gallery one, with exactly one image message in both the list
     * and the IM store.
     */
    @Test fun chatSendsThePictureTheCameraTakes() {
        Gallery.offer(null)
        val s = openChat().step("click:Camera").settle(1000).step("click:Take Picture").settle(1200) // the camera permission is answered
        waitFor { stored().isNotEmpty() }
        assertEquals(MsgTypeEnum.image, listed(s).single().nimMessage.msgType)
        assertEquals(MsgTypeEnum.image, stored().single().msgType)
    }

    @Test fun holdingTheVoiceButtonRecordsAndSendsAVoiceMessage() {
        // The record permission is granted up front, so holding the button starts recording
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val s = openChat().step("click:ivRecord")
        val voice = s.find("tvVoice")!!
        assertEquals(View.VISIBLE, voice.visibility)
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // The hold lasts 1.5 simulated seconds, and the release event carries 1500 ms as its time
        // to match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 5f, 5f, 0))
        waitFor { stored().isNotEmpty() }
        assertEquals(MsgTypeEnum.audio, stored().single().msgType)
        assertEquals(MsgTypeEnum.audio, listed(s).single().nimMessage.msgType)
    }

    @Test fun tappingAVoiceMessagePlaysItCountingDownTheTimeLeft() {
        val frame = byteArrayOf(-1, -15, 0x60, 0x40, 1, 0x7F, -4, 1, 0x40, 0x20, 7) // a silent 64 ms AAC frame (ADTS, 16 kHz)
        // The clip is stored on the stub server as 10002's file. The message's attachment gets
        // only its URL, with the path cleared, so playing it must fetch the clip from there.
        val url = StubServer.state.storeFile("aac", ByteArray(frame.size * 47) { frame[it % frame.size] }, "audio/aac", 10002)
        val s = openChat()
        val voice = MessageBuilder.createAudioMessage("im10001", SessionTypeEnum.P2P, File("voice.aac"), 3000)
        (voice.attachment as AudioAttachment).apply { setPath(null); setUrl(url) }
        ImStubServer.deliver("im10002", "im10001", voice)
        // The row first shows the full 3000 ms duration as 00:03.
        waitFor { "00:03" in texts(s) }
        s.step("click:tvRemoteDuration")
        // During playback the label counts down to 00:02, and once playback is over it shows 00:03
        // again.
        waitFor { "00:02" in s.settle(50).let(::texts) }
        assertTrue(texts(s).toString(), "00:02" in texts(s))
        waitFor { "00:03" in s.settle(50).let(::texts) }
        assertTrue(texts(s).toString(), "00:03" in texts(s))
    }

    @Test fun voiceShorterThanASecondIsDropped() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The button is held for 300 ms instead of 1.5 s, and nothing is stored.
        val s = openChat().step("click:ivRecord")
        val voice = s.find("tvVoice")!!
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 5f, 5f, 0))
        s.settle(300)
        assertTrue(stored().isEmpty())
    }

    @Test fun chatSendsAVideoThePickerGivesAsAContentUri() {
        val s = openChat()
        val uri = "content://media/external/video/media/7"
        // The content URI is given a 64-byte stream and a 3000 ms duration, as a picked video
        // would have.
        shadowOf(s.app.contentResolver).registerInputStreamSupplier(android.net.Uri.parse(uri)) { ByteArray(64).inputStream() }
        ShadowMediaMetadataRetriever.addMetadata(uri, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        vm(s).sendVideo(LocalMedia().apply { path = uri; mimeType = "video/mp4" })
        waitFor { stored().isNotEmpty() }
        assertEquals(MsgTypeEnum.video, stored().single().msgType)
        // The stored attachment path is a local file of 64 bytes, so the content was copied out of
        // the URI.
        assertEquals(64L, File((stored().single().attachment as com.netease.nimlib.sdk.msg.attachment.VideoAttachment).path).length())
        assertEquals(MsgTypeEnum.video, listed(s).single().nimMessage.msgType)
    }

    @Test fun chatSendsAGiftAndPaysForIt() {
        val s = openChat()
        val coins = StubServer.state.users[10001]!!.wallet["coin"].asInt
        // The first gift in the server's list, read into GiftInfo with the same Gson helper the
        // app uses.
        val gift = GsonUtil.fromJson(StubServer.state.gifts.first().toString(), GiftInfo::class.java)!!
        (s.activity as ChatActivity).sendGift(gift)
        waitFor { StubServer.state.users[10001]!!.wallet["coin"].asInt != coins }
        // The wallet drops by exactly the gift's price, and the chat shows one gift message.
        assertEquals(coins - gift.price.toInt(), StubServer.state.users[10001]!!.wallet["coin"].asInt)
        assertEquals(1, listed(s).size)
    }

    @Test fun incomingMessageAppearsInTheChat() {
        val s = openChat()
        ImStubServer.deliverText("im10002", "im10001", "Are you there?")
        ImStubServer.deliverText("im10003", "im10001", "Not this chat")
        s.settle(300)
        assertEquals(listOf("Are you there?"), listed(s).map { it.nimMessage.content })
    }

    @Test fun agreeingToExchangeWechatAnswersTheRequest() {
        // 10001 is given an entry of its own in the server's exchange table, which the refused
        // case below lacks.
        StubServer.state.relations.wechat[10001] = "lily_wx" to ""
        val s = openChat()
        // A pending request from 10002 to 10001 starts with status 0, and agreeing sets it to 1.
        val ex = ExchangeStore.request(10002, 10001)
        s.settle(300).step("click:tvBtnAgree").settle(300)
        waitFor { ex.status != 0 }
        assertEquals(1, ex.status)
        assertEquals("Agreed", (s.settle(300).find("tvReplyStatus") as TextView).text.toString())
    }

    @Test fun exchangingWechatWithoutOwnWechatIsRefused() {
        val s = openChat()
        val ex = ExchangeStore.request(10002, 10001)
        s.settle(300).step("click:tvBtnAgree").settle(500)
        // Without an entry of its own, the request stays at 0 and the agree button stays shown.
        assertEquals(0, ex.status)
        assertTrue(s.find("tvBtnAgree") != null)
    }

    @Test fun chatMenuClearsTheHistory() {
        val s = openChat().step("type:chatMessageInputEt=To be cleared").step("click:tvSend")
        waitFor { stored().isNotEmpty() }
        // Clearing goes through the menu and a confirmation; afterwards both the store and the
        // list are empty.
        s.step("click:ivMore").step("click:tvItemClearChatHistory").step("click:tvPositiveButton").settle(300)
        assertTrue(stored().isEmpty() && listed(s).isEmpty())
    }

    @Test fun quickPhraseIsSentFromTheChat() {
        // A phrase with status 1 is placed straight into 10001's server list before the chat
        // opens.
        ChatStore.phrases(10001).add(JsonObject().apply { addProperty("id", 1); addProperty("content", "On my way"); addProperty("status", 1) })
        val s = openChat()
        // The panel may already be open when the chat starts, so the phrases button is tapped only
        // when it is not.
        if (s.find("layoutCommonPhrases") == null) s.step("click:ivCommonPhrases").settle(300)
        (s.find("layoutCommonPhrases") as ViewGroup).findViewById<RecyclerView>(MR.id.rv).getChildAt(0).performClick()
        waitFor { stored().isNotEmpty() }
        assertEquals(listOf("On my way"), stored().map { it.content })
    }

    @Test fun quickPhraseSendButtonSendsIt() {
        ChatStore.phrases(10001).add(JsonObject().apply { addProperty("id", 1); addProperty("content", "See you"); addProperty("status", 1) })
        val s = openChat()
        if (s.find("layoutCommonPhrases") == null) s.step("click:ivCommonPhrases").settle(300)
        (s.find("layoutCommonPhrases") as ViewGroup).findViewById<View>(MR.id.tvSend).performClick()
        waitFor { stored().isNotEmpty() }
        assertEquals(listOf("See you"), stored().map { it.content })
    }

    @Test fun aPhraseTappedInThePanelIsSentWholeAndTheChatStaysTappable() {
        ChatStore.phrases(10001).add(JsonObject().apply { addProperty("id", 1); addProperty("content", "Good morning"); addProperty("status", 1) })
        val s = openChat()
        if (s.find("layoutCommonPhrases") == null) s.step("click:ivCommonPhrases").settle(300)
        // The phrase must fit on one line in the panel before it is tapped.
        assertEquals(1, (s.find("Good morning") as TextView).lineCount)
        s.step("click:Good morning").settle(500)
        waitFor { stored().isNotEmpty() }
        s.step("click:ivMore") // refused ("covered by mLoadingLayout") while the tips' loading stayed
    }

    @Test fun thePanelsAddSavesAPhraseAndListsIt() {
        val s = openChat()
        if (s.find("layoutCommonPhrases") == null) s.step("click:ivCommonPhrases").settle(300)
        // The panel's add dialog saves the phrase to the server, and the new phrase then shows in
        // the panel.
        s.step("click:tvButtonAdd").step("type:etInput=Good evening").step("click:tvPositiveButton").settle(500)
        assertEquals(listOf("Good evening"), ChatStore.phrases(10001).map { it["content"].asString })
        assertTrue(texts(s).contains("Good evening"))
    }

    @Test fun chatMenuFollowsThePeerAndUnfollowsAfterConfirming() {
        val rel = StubServer.state.relations
        val s = openChat().step("click:ivMore").step("click:tvItemFollow")
        waitFor { rel.follows(10001, 10002) }
        assertTrue(rel.follows(10001, 10002))
        // Following takes one menu tap; unfollowing also needs the confirm button. The server's
        // relation follows each step.
        s.settle(300).step("click:ivMore").step("click:tvItemFollow").step("click:tvPositiveButton")
        waitFor { !rel.follows(10001, 10002) }
        assertTrue(!rel.follows(10001, 10002))
    }

    @Test fun aReceiptThatCameWhileAwayShowsWhenTheChatOpens() {
        // The conversation model is static. Destroying it and setting it to null makes initService
        // build a fresh one for this test's IM session.
        ReflectionHelpers.getStaticField<ConversationModel?>(ConversationApiService::class.java, "model")?.onDestroy()
        ReflectionHelpers.setStaticField(ConversationApiService::class.java, "model", null)
        Axis.getService(IConversationApiService::class.java).initService()
        // Sending a message creates the local conversation row in ObjectBox that the receipt later
        // updates.
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("im10002", SessionTypeEnum.P2P, "Read me"), false)
        val stored = { ObjectBoxHelper.getMessageDao()?.getMessageList()?.firstOrNull { it.imId == "im10002" } }
        waitFor { stored() != null }
        // The receipt time is a second ahead of now, so it differs from any time the row already
        // holds.
        val read = System.currentTimeMillis() + 1000
        ImStubServer.deliverReceipt("im10002", "im10001", read)
        waitFor { stored()?.remoteReceiptTime == read }
        val s = openChat()
        // The chat's adapter takes the receipt time that the conversation row stored while the
        // chat was closed.
        waitFor { s.activity!!.findViewById<ChatMessageListView>(MR.id.messageView).messageAdapter.receiptTime == read }
        assertEquals(read, s.activity!!.findViewById<ChatMessageListView>(MR.id.messageView).messageAdapter.receiptTime)
    }

    @Test fun tappingAVideoMessagePlaysIt() {
        val s = openChat()
        val file = File(s.app.cacheDir, "play.mp4").apply { writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        vm(s).sendVideo(LocalMedia().apply { path = file.path; mimeType = "video/mp4" })
        waitFor { listed(s).isNotEmpty() }
        val rows = s.activity!!.findViewById<ChatMessageListView>(MR.id.messageView)
        // Measuring and laying out the list creates the video row, so its thumbnail can be found.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val thumbnail = s.find("thumbnail")!!.parent as View
        thumbnail.performClick()
        s.settle(800)
        // A second tap is made only if the first one did not open the player.
        if (s.activity !is WatchVideoActivity) thumbnail.performClick().also { s.settle(300) }
        assertTrue("${s.activity}", s.activity is WatchVideoActivity)
        // The player receives the path of a local 64-byte copy.
        assertEquals(64L, File(s.activity!!.intent.getStringExtra("path")!!).length())
    }

    @Test fun nextUnreadButtonOpensTheNextChatWithUnreadMessages() {
        ReflectionHelpers.getStaticField<ConversationModel?>(ConversationApiService::class.java, "model")?.onDestroy()
        ReflectionHelpers.setStaticField(ConversationApiService::class.java, "model", null)
        Axis.getService(IConversationApiService::class.java).initService()
        // Only im10003 has unread messages; the chat opened below is with im10002.
        ImStubServer.deliverText("im10003", "im10001", "Still there?")
        waitFor { ObjectBoxHelper.getMessageDao()?.getMessageList()?.any { it.imId == "im10003" } == true }
        val s = openChat()
        s.activity!!.findViewById<View>(MR.id.tvNextUnreadUser).performClick()
        s.settle(300)
        // The activity now shown is the chat with im10003.
        assertEquals("im10003", s.activity!!.intent.getStringExtra("imid"))
    }

    @Test fun inputHintAndGiftDotFollowTheServer() {
        val s = openChat()
        val hint = { (s.activity!!.findViewById<View>(MR.id.tvInputHint) as android.widget.TextView).text.toString() }
        waitFor { hint() == "Say hi to Mia" }
        assertEquals("Say hi to Mia", hint())
        assertEquals(View.VISIBLE, s.activity!!.findViewById<View>(MR.id.ivGiftRed).visibility)
        s.step("type:chatMessageInputEt=Hi Mia").step("click:tvSend")
        waitFor { stored().isNotEmpty() }
        // The hint is requested again after the first message, and the server's answer changes.
        vm(s).getChatInputHint(10002)
        waitFor { hint() == "Mia has not replied yet" }
        assertEquals("Mia has not replied yet", hint())
    }

    @Test fun theStripShowsTheNetworkNoticeWhenTheNetworkDropsAfterTyping() {
        val s = openChat()
        val content = s.activity!!.findViewById<ChatContentView>(MR.id.layoutChatContent)
        // Typing state is set first, and the network notice must still show when the network then
        // drops.
        content.setTypeState(true)
        content.setNetWorkState(false)
        assertEquals("No network connection", s.activity!!.findViewById<TextView>(MR.id.tvNotification).text.toString())
    }

    @Test fun warningBarLinesAreWholePhrases() {
        val s = openChat()
        val lines = s.activity!!.findViewById<VerticalTextview>(MR.id.tvVerticalWarning).textList
        // Each line is compared trimmed, so only the words and where the lines break matter.
        assertEquals(listOf("Keep chats in the app and", "never share your address.", "Report anyone rude to you."), lines.map { it.trim() })
    }

    @Test fun messagesThatCameBeforeTheChatOpensShowOldestFirst() {
        val t = System.currentTimeMillis()
        for ((i, text) in listOf("Hi", "Are you free?").withIndex()) {
            // Times t and t + 1 give the two messages a fixed order before the chat exists.
            ImStubServer.deliver("im10002", "im10001", MessageBuilder.createTextMessage("im10002", SessionTypeEnum.P2P, text).apply { time = t + i })
        }
        val s = openChat()
        waitFor { listed(s).size == 2 }
        // The list shows the earlier message first.
        assertEquals(listOf("Hi", "Are you free?"), listed(s).map { it.nimMessage.content })
    }

    @Test fun aMessageIsCopiedDeletedAndRecalledThroughItsLongPressMenu() {
        val s = openChat()
        for (t in listOf("Copy me", "Delete me", "Recall me")) s.step("type:chatMessageInputEt=$t").step("click:tvSend")
        waitFor { stored().size == 3 }
        s.step("longclick:Copy me").report("menu").step("click:Copy")
        assertEquals("Copy me", s.app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        s.step("longclick:Delete me").step("click:Delete").step("longclick:Recall me").step("click:Recall").settle(500).report("recalled")
        waitFor { stored().none { it.content == "Recall me" } }
        // The recall leaves exactly one notice row in the chat.
        assertEquals(1, texts(s).count { it == "You recalled a message" })
        // Only texts ending in " me" are compared, which leaves out the recall notice. Both the
        // deleted and the recalled message are gone from the list and the store.
        assertEquals(listOf("Copy me"), listed(s).map { it.nimMessage.content }.filter { it.endsWith(" me") })
        assertEquals(listOf("Copy me"), stored().map { it.content }.filter { it.endsWith(" me") })
    }

    @Test fun aMessagesMenuOpensOnEachLongPress() {
        StubServer.state.relations.greeted += 10001L to 10002L
        // The chat is started directly with its extras instead of through openChat, so the
        // greeting is recorded by hand first.
        val s = Screen().launch(ChatActivity::class.java.name, mapOf("uid" to "10002L", "imid" to "im10002"))
        waitFor { vm(s).userInfoLiveData.value != null }
        s.step("type:chatMessageInputEt=Hold me").step("click:tvSend")
        waitFor { stored().isNotEmpty() }
        // Ten rounds on the same message: each long press must open the menu again after the
        // previous Copy closed it.
        repeat(10) { s.step("longclick:Hold me").step("click:Copy") }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun aVideoSentFromTheGalleryShowsItsFrameAsItsCover() {
        Gallery.offer(null)
        // After 2.5 s for the picker, btnCheck#3 picks the third matching item, a video here.
        val s = openChat().step("click:ivPhoto").settle(2500).step("click:btnCheck#3").step("click:ps_tv_complete")
        val cover = { (s.find("thumbnail") as? ImageView)?.drawable as? BitmapDrawable }
        // Waits up to 10 s, settling 50 ms per poll, until the thumbnail holds a bitmap.
        waitFor(10000) { s.settle(50).let { cover() != null } }
        val frame = cover()!!.bitmap
        // the clip's frame is dark grey (the server's snapshot of it, decoded by JCodec)
        assertEquals(0x40.toDouble(), android.graphics.Color.red(frame.getPixel(frame.width / 2, frame.height / 2)).toDouble(), 8.0)
    }

    @Test fun aVideoSentFromTheGalleryPlaysToItsEnd() {
        Gallery.offer(null)
        val s = openChat().step("click:ivPhoto").settle(2500).step("click:btnCheck#3").step("click:ps_tv_complete")
        waitFor { listed(s).isNotEmpty() }
        // The first tap downloads the clip the server stored, the next plays it
        s.settle(500).step("click:thumbnail").settle(1500).step("click:thumbnail").settle(500)
        assertTrue("${s.activity}", s.activity is WatchVideoActivity)
        val player = s.activity!!.findViewById<androidx.media3.ui.PlayerView>(com.teltador.melnolia.appbase.R.id.vPlayerView).player!!
        // After 5.5 s the player must have ended; the assertion message carries any playerError.
        s.settle(5500).report("played")
        assertEquals("${player.playerError}", androidx.media3.common.Player.STATE_ENDED, player.playbackState)
        // The end position must be about 5000 ms, within 100 ms.
        assertEquals(5000.0, player.currentPosition.toDouble(), 100.0)
    }
}
