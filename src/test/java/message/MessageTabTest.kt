/*
 * Drives the message tab end to end under Robolectric. Each case resets shared statics, starts the
 * stub servers and logs a fixture user in through logIn. It then feeds in messages, pushes or
 * server state, and checks view models, adapters, on-screen texts or the server's records.
 * Asynchronous results are awaited with waitFor, which advances the main looper's clock while real
 * threads run, for up to five seconds. conversations() hooks a listener into the conversation
 * service so a case can read its latest list at any time. Users 10001, 10002 and 10003 show as
 * Lily, Mia and Tom, with IM accounts im10001, im10002 and im10003.
 */
package message

import com.teltador.framework.core.compose.UiState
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
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SlidingTabLayout
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.home.MessageHomeFragment
import com.teltador.melnolia.message.home.MessageHomeVM
import com.teltador.melnolia.message.intimacy.IntimacyUserListVM
import com.teltador.melnolia.message.recentchat.RecentChatFragment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import server.push
import server.sayHi
import com.teltador.melnolia.message.api.IMessageApiService
import java.time.Duration
import app.db.objectbox.ObjectBoxHelper
import com.teltador.melnolia.message.conversation.service.ConversationApiService
import com.teltador.melnolia.message.conversation.service.ConversationModel
import org.robolectric.util.ReflectionHelpers
import app.overlay.OverlayManager
import com.teltador.melnolia.message.recentchat.RecentChatVM
import com.teltador.melnolia.message.notification.FloatNotificationManager
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import app.config2.AppConfigModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.relations
import start.Screen
import antifraud.dialog.AntiFraudWarnDialog
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.message.conversation.ConversationDialogUtil
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import androidx.recyclerview.widget.RecyclerView
import app.router2.AppRouter
import com.teltador.melnolia.message.addressbook.AddressBookFragment
import com.teltador.melnolia.message.callhistory.CallHistoryListFragment
import com.teltador.melnolia.message.chat.ChatActivity
import com.teltador.melnolia.message.history.ServerSayHiContactListActivity
import server.CallRecord
import server.CallStore
import app.message.dialog.MessageHomeMenuDialog
import app.event.LoginEvent
import org.greenrobot.eventbus.EventBus
import com.teltador.melnolia.user.info.UserActivity
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.service.SayHiModel

/** The message tab's jobs: conversations from the IM stand-in, pin and delete, who visited me. */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest {
    /**
     * Clears state that outlives a single case, in this order. It first flushes main-looper work
     * still queued by the previous case. Then it closes the ObjectBox helper, removes overlays,
     * blanks the floating notification's static layout, and destroys and drops the
     * ConversationModel held in ConversationApiService's static field. Only after that does it
     * reset the IM stub, start the server and clear the IM login info.
     */
    @Before fun setUp() {
        shadowOf(Looper.getMainLooper()).idle()
        ObjectBoxHelper.INSTANCE.onExit()
        OverlayManager.instance.removeAll()
        ReflectionHelpers.setStaticField(FloatNotificationManager::class.java, "currentLayout", null)
        // The model is destroyed before the field is nulled, so the previous case's model gets its
        // onDestroy call and is not merely orphaned with its listeners attached.
        ReflectionHelpers.getStaticField<ConversationModel?>(ConversationApiService::class.java, "model")?.onDestroy()
        ReflectionHelpers.setStaticField(ConversationApiService::class.java, "model", null)
        ImStubServer.reset()
        Screen.startServer()
        AccountModel.updateImLoginInfo(null)
        // Runs whatever the resets above posted to the main thread, so no case begins with stale
        // callbacks still pending.
        idle()
    }
    /**
     * Stops the stub server after every case, pairing with Screen.startServer in setUp.
     */
    @After fun tearDown() = StubServer.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls cond until it holds or 5000 ms of wall time pass. Each round advances the main
     * looper's virtual clock by 20 ms and sleeps 10 ms, so both main-thread posts and background
     * threads make progress. A timeout returns silently; the assertion that follows is what
     * reports the failure.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
    }

    /**
     * Copies the server's view of the user into UserInfo by round-tripping it through JSON, and
     * caches it with the token "token-<uid>". It then starts the IM client and waits until
     * ImStubServer reports that user's imAccid as logged in. Callers can therefore deliver IM
     * messages straight after it returns.
     */
    private fun logIn(uid: Long) {
        val view = StubServer.state.users[uid]!!.view(true)
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(view.toString(), UserInfo::class.java)!!, "token-$uid")
        ImClient.start()
        waitFor { ImStubServer.loggedInAccount() == StubServer.state.users[uid]!!.imAccid }
    }

    /**
     * Registers a new listener on every call and never removes it. The returned lambda yields the
     * most recent list passed to onMessagesLoaded, or an empty list until the first load arrives.
     * Call it before delivering messages so no load is missed.
     */
    private fun conversations(): () -> List<MessageData> {
        var last: List<MessageData> = emptyList()
        Axis.getService(IConversationApiService::class.java).addConversationListener(object : MessageListener {
            override fun onMessagesLoaded(list: List<MessageData>) { last = list }
        })
        return { last }
    }

    /** Tom (no city, so not nearby) greets Lily, who logs in: her conversations, once they are listed. */
    private fun greetingInboxOfLilyWithTomsGreeting(): () -> List<MessageData> {
        // Removing current_city from user 10003 is what the nearby check relies on. With no city
        // set, the greeting is treated as not nearby.
        StubServer.state.users[10003]!!.info.remove("current_city")
        StubServer.state.sayHi(StubServer.state.users[10001]!!, StubServer.state.users[10003]!!)
        logIn(10001)
        val list = conversations()
        // Returns only after the first non-empty conversation list, so callers can assert on it
        // immediately.
        waitFor { list().isNotEmpty() }
        return list
    }


    /**
     * Visits are stored as (visitor, visited) pairs. The pair added last, Mia's, is expected
     * first. Clearing must empty both the view model and every server pair whose visited side is
     * 10003.
     */
    @Test
    fun visitorsListedNewestFirstThenCleared() {
        logIn(10003)
        StubServer.state.relations.visits += 10001L to 10003L
        StubServer.state.relations.visits += 10002L to 10003L
        val vm = VisitMeVM()
        vm.loadFirstPage(false)
        waitFor { vm.items.size == 2 }
        assertEquals(listOf("Mia", "Lily"), vm.items.map { it.nickname })
        assertTrue(vm.pageState.value is UiState.Content)
        vm.clearVisitMeList()
        waitFor { vm.items.isEmpty() }
        assertTrue(StubServer.state.relations.visits.none { it.second == 10003L })
    }

    @Test
    fun quietServerGreetingsGoToHistoryWhichClears() {
        logIn(10002)
        val list = conversations()
        val old = MessageBuilder.createTextMessage("im10002", SessionTypeEnum.P2P, "long ago")
        // 4 × 24 × 3600 × 1000 = 345,600,000 ms, four days before now.
        old.setTime(System.currentTimeMillis() - 4L * 24 * 3600 * 1000)
        old.setRemoteExtension(mapOf<String, Any>("system_matchmaking" to 1))
        ImStubServer.deliver("im10001", "im10002", old)
        ImStubServer.deliverText("im10003", "im10002", "just now")
        waitFor { list().size == 2 }
        assertEquals(listOf(0, 2), list().map { it.conversationType })
        val history = Robolectric.buildActivity(HistoryContactListActivity::class.java).setup().get()
        // Rows can appear before their names are filled in, so the wait also requires a non-empty
        // name before comparing names.
        waitFor { history.adapter.itemCount == 1 && history.adapter.data[0].name.isNotEmpty() }
        assertEquals(listOf("Lily"), history.adapter.data.map { it.name })
        Axis.getService(IConversationApiService::class.java).clearHistoryContact()
        waitFor { history.adapter.itemCount == 0 && list().size == 1 }
        assertEquals(0, history.adapter.itemCount)
        assertEquals(listOf("Tom"), list().map { it.name })
    }
    /**
     * Tom's unanswered greeting shows in Lily's list as a single "Greetings" entry of type 5. The
     * inbox screen lists Tom inside it, and clearing empties both the inbox and the conversation
     * list.
     */
    @Test
    fun unansweredGreetingsWaitInTheGreetingInboxWhichClears() {
        val list = greetingInboxOfLilyWithTomsGreeting()
        assertEquals(listOf(5), list().map { it.conversationType })
        assertEquals(listOf("Greetings"), list().map { it.name })
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        tab.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
        // Advances the main clock by 300 ms with MessageFragment attached before the inbox screen
        // is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val inbox = Robolectric.buildActivity(UserSayHiContactListActivity::class.java).setup().get()
        waitFor { inbox.adapter.itemCount == 1 && inbox.adapter.data[0].name.isNotEmpty() }
        assertEquals(listOf("Tom"), inbox.adapter.data.map { it.name })
        Axis.getService(IConversationApiService::class.java).clearUserSayHiContact()
        waitFor { inbox.adapter.itemCount == 0 && list().isEmpty() }
        assertEquals(0, inbox.adapter.itemCount)
    }
    /**
     * Tom is set online only after the greeting is already listed. An online value of 1 on the
     * inbox row must therefore come from a lookup made while the inbox loads.
     */
    @Test
    fun theGreetingInboxGetsItsUsersOnlineStateAndTheNearbyCheck() {
        val list = greetingInboxOfLilyWithTomsGreeting()
        StubServer.state.users[10003]!!.online = 1
        val inbox = Robolectric.buildActivity(UserSayHiContactListActivity::class.java).setup().get()
        // ViewModelProvider returns the SubConversationVM stored for this activity, or creates
        // one, so the case reads the list the screen shows.
        val vm = ViewModelProvider(inbox)[com.teltador.melnolia.message.history.SubConversationVM::class.java]
        waitFor { vm.messages.value != null && inbox.adapter.data.firstOrNull()?.online == 1 }
        assertEquals(listOf("Tom"), vm.messages.value!!.map { it.name })
        assertEquals(1, inbox.adapter.data[0].online)
    }

    /**
     * Three messages arrive from two senders. Mia's two are the newest, so the list orders Mia
     * before Lily with unread counts 2 and 1. Pinning Lily moves her to the top with top == 1.
     * Deleting her removes her from the list and from the IM SDK's recent contacts.
     */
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
        // Gives the list 200 ms on the main clock to bind rows before the screen's texts are read;
        // "2" in the texts is Mia's unread count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val texts = Screen().texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Lily", "Mia", "hi from Lily", "2")))

        val vm = ViewModelProvider(page)[MessageVM::class.java]
        val lily = list().first { it.name == "Lily" }
        vm.operateMessageTop(lily)
        waitFor { list().firstOrNull()?.name == "Lily" }
        assertEquals(1, list().first().top)

        vm.deleteConversation(lily, refreshType = 1)
        waitFor { list().size == 1 }
        assertEquals(listOf("Mia"), list().map { it.name })
        // Checks that the deletion also reaches the SDK's own recent-contact store, not just the
        // app's list.
        assertEquals(listOf("im10002"), NIMClient.getService(MsgService::class.java).queryRecentContactsBlock().map { it.contactId })
    }

    /**
     * isTop must call back on the main looper's thread; here it answers false because nothing was
     * pinned.
     */
    @Test
    fun pinStatusIsAnsweredOnTheMainThread() {
        logIn(10003)
        val answers = ArrayList<Pair<Boolean, Thread>>()
        Axis.getService(IConversationApiService::class.java).isTop("im10001") { answers.add(it to Thread.currentThread()) }
        waitFor { answers.isNotEmpty() }
        assertEquals(listOf(false to Looper.getMainLooper().thread), answers)
    }

    /**
     * Tom writes to Lily and also receives one message from each of Lily and Mia. Only Lily, the
     * conversation Tom also wrote in, is expected in Recent, and tab 1's badge shows "1". Clicking
     * the row must start ChatActivity with imid im10001.
     */
    @Test
    fun homeTabsOpenRecentChatsWithTheirUnreadBadge() {
        logIn(10003)
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("im10001", SessionTypeEnum.P2P, "hi Lily"), false)
        ImStubServer.deliverText("im10001", "im10003", "hi Tom")
        ImStubServer.deliverText("im10002", "im10003", "hello from Mia")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = MessageHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val tabs = home.requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)
        assertEquals(listOf("Messages", "Recent", "Contacts", "Calls"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        // Selecting tab 1 must move the ViewPager2 to page 1 as well; the two are linked.
        tabs.currentTab = 1
        assertEquals(1, home.requireView().findViewById<ViewPager2>(R.id.vp).currentItem)
        // A separate RecentChatFragment is attached directly, so its view and view model can be
        // reached without going through the pager's pages.
        val recent = RecentChatFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, recent).commitNow()
        val names = { ViewModelProvider(recent)[RecentChatVM::class.java].messages.value?.map { it.name } }
        waitFor { names() == listOf("Lily") && tabs.getMsgView(1).text == "1" }
        assertEquals(listOf("Lily"), names())
        assertEquals("1", tabs.getMsgView(1).text)
        val rows = recent.requireView().findViewById<RecyclerView>(R.id.mRv)
        // Measures and lays the RecyclerView out by hand at 1080×1920 so it creates row views;
        // without this, getChildAt(0) has nothing to click.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat?.component?.className)
        assertEquals("im10001", chat?.getStringExtra("imid"))
    }

    /**
     * Two deliveries raise Lily's unread count to 2. Opening her chat through
     * IMessageApiService.toChat and pressing back must bring it to 0.
     */
    @Test
    fun unreadCountGoesUpWithMessagesAndDownOnceTheChatIsRead() {
        logIn(10003)
        val list = conversations()
        ImStubServer.deliverText("im10001", "im10003", "one")
        ImStubServer.deliverText("im10001", "im10003", "two")
        waitFor { list().firstOrNull()?.unreadNum == 2 }
        assertEquals(2, list().first().unreadNum)
        val s = Screen()
        // The 10001 and "im10001" arguments both point at Lily.
        Axis.getService(IMessageApiService::class.java).toChat(s.app, 10001, "im10001", null)
        s.settle(300).step("back")
        waitFor { list().firstOrNull()?.unreadNum == 0 }
        assertEquals(0, list().first().unreadNum)
    }

    /**
     * A message from Tom to Mia is enough for Mia to appear as the single intimacy row. After
     * deleteIntimacyUser, a fresh first page must hold an empty list with total 0.
     */
    @Test
    fun intimacyListsChatPartnersAndRemovesOne() {
        logIn(10003)
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("im10002", SessionTypeEnum.P2P, "hi Mia"), false)
        val vm = IntimacyUserListVM()
        vm.loadFirstPage()
        waitFor { vm.userListLiveData.value != null }
        val rows = (vm.userListLiveData.value as ApiResult.ApiSuccess).data.data!!.list
        assertEquals(listOf("Mia"), rows.map { it.userInfo.nickname })
        vm.deleteIntimacyUser(rows[0])
        waitFor { vm.deleteResult.value != null }
        // Reloads after the delete result arrives; the earlier page value stays in
        // userListLiveData until this reload replaces it.
        vm.loadFirstPage()
        waitFor { (vm.userListLiveData.value as? ApiResult.ApiSuccess)?.data?.data?.list?.isEmpty() == true }
        assertEquals(0, (vm.userListLiveData.value as ApiResult.ApiSuccess).data.data!!.total)
    }

    /**
     * Same intimacy flow as above, but through the real UI from MainActivity. Lily writes to Tom,
     * and the row labelled "Intimacy …" under Contacts is long-pressed and removed from its menu.
     */
    @Test
    fun anIntimacyRowIsDeletedFromItsLongPressMenu() {
        logIn(10001)
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("im10003", SessionTypeEnum.P2P, "hi Tom"), false)
        val s = Screen().launch(com.teltador.melnolia.MainActivity::class.java.name).step("click:Message").settle(500)
        // Dialogs the tab may raise on entry are dismissed first: the anti-fraud warning through
        // its Close button, anything else with back. Otherwise they would sit over the clicks that
        // follow.
        if (s.dialog is AntiFraudWarnDialog) s.step("click:Close")
        if (s.dialog != null) s.step("back")
        // Each read settles the screen for 50 ms and keeps only texts starting with "Intimacy ",
        // so the waits below poll the live screen.
        val intimacy = { s.settle(50).texts(s.activity!!.window.decorView).filter { it.startsWith("Intimacy ") } }
        s.step("click:Contacts")
        waitFor { intimacy().isNotEmpty() }
        // single() also asserts that exactly one intimacy row is shown before the long-press.
        s.step("longclick:${intimacy().single()}").step("click:删除")
        waitFor { intimacy().isEmpty() }
        assertEquals(emptyList<String>(), intimacy())
    }

    /**
     * The batch list offers Lily and Mia. Greeting them must succeed and empty the next list. A
     * batch with no users (users.take(0)) must end in ApiError.
     */
    @Test
    fun batchGreetSaysHiToTheListedUsersOnlyOnce() {
        logIn(10003)
        val vm = MessageHomeVM()
        vm.fetchBatchGreetList(false)
        waitFor { vm.batchGreetResult.value != null }
        val users = (vm.batchGreetResult.value as ApiResult.ApiSuccess).data.data!!.userList
        assertEquals(listOf("Lily", "Mia"), users.map { it.nickname })
        vm.startBatchGreet(users)
        waitFor { vm.startBatchGreetResult.value != null }
        assertTrue(vm.startBatchGreetResult.value is ApiResult.ApiSuccess)
        // Nulls the old result so the next wait sees only the new fetch's answer, not the list
        // fetched before greeting.
        vm.batchGreetResult.value = null
        vm.fetchBatchGreetList(false)
        waitFor { vm.batchGreetResult.value != null }
        assertTrue((vm.batchGreetResult.value as ApiResult.ApiSuccess).data.data!!.userList.isEmpty())
        vm.startBatchGreet(users.take(0))
        waitFor { vm.startBatchGreetResult.value is ApiResult.ApiError }
        assertTrue(vm.startBatchGreetResult.value is ApiResult.ApiError)
    }

    /**
     * Runs the batch greeting from MainActivity's message tab. The server must record that 10001
     * greeted 10003. A DiamondRewardDialog showing "20" must appear, and the wallet's coin count
     * must rise by exactly 20.
     */
    @Test
    fun batchGreetFromTheMessageTabGreetsTheListedUsersAndEarnsItsCoins() {
        logIn(10001)
        val coins = StubServer.state.users[10001]!!.wallet["coin"].asInt
        val s = Screen().launch(com.teltador.melnolia.MainActivity::class.java.name).step("click:Message").settle(500)
        if (s.dialog is AntiFraudWarnDialog) s.step("click:Close")
        if (s.dialog != null) s.step("back")
        // The step targets "ivBtnBatchSayHi" and "btnStartGreet" click views by their ids. The
        // settle between them lets the batch dialog open.
        s.step("click:ivBtnBatchSayHi").settle(500).step("click:btnStartGreet")
        waitFor { (10001L to 10003L) in StubServer.state.relations.greeted }
        assertTrue((10001L to 10003L) in StubServer.state.relations.greeted)
        waitFor { s.settle(50).dialog is com.teltador.melnolia.appbase.dialog.DiamondRewardDialog }
        assertTrue(s.dialog is com.teltador.melnolia.appbase.dialog.DiamondRewardDialog && "20" in s.texts(s.dialog!!.window!!.decorView))
        assertEquals(coins + 20, StubServer.state.users[10001]!!.wallet["coin"].asInt)
    }

    /**
     * A push of type 14 carrying im_id, name and content must show as a banner among the views
     * added to the WindowManager. A push of type 20 with title, message and positive must show as
     * a dialog in the activity's window.
     */
    @Test
    fun serverPushesShowAsBannerAndDialog() {
        logIn(10003)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tom = StubServer.state.users[10003]!!
        StubServer.state.push(tom, 14, mapOf("im_id" to "im10001", "icon" to "", "name" to "Lily", "content" to "visited your profile"))
        // Banners live in WindowManager views, not in the activity's window. This collects the
        // texts of every view the shadow window manager holds.
        val banner = { Shadow.extract<ShadowWindowManagerImpl>(activity.application.getSystemService(android.view.WindowManager::class.java)).views.flatMap { Screen().texts(it) } }
        waitFor { "visited your profile" in banner() }
        assertTrue(banner().toString(), banner().containsAll(listOf("Lily", "visited your profile")))
        StubServer.state.push(tom, 20, mapOf("title" to "Notice", "message" to "New rules", "positive" to "OK"))
        waitFor { "New rules" in Screen().texts(activity.window.decorView) }
        assertTrue(Screen().texts(activity.window.decorView).containsAll(listOf("Notice", "New rules")))
    }

    /**
     * The config flag is set on the server before login. CallRuntime is then put into call state 2
     * with im10002 as the peer. A message from im10001 whose im_ext_json sets strange_message to 1
     * must still produce a banner.
     */
    @Test
    fun aStrangersMessageShowsItsBannerInAFullCallWhenTheConfigSaysSo() {
        StubServer.state.appConfig.addProperty("show_stranger_float_msg_in_full_call", 1)
        logIn(10003)
        AppConfigModel.requestAppConfigure(force = true) // an earlier case's config may be held
        waitFor { AppConfigModel.getAppConfigure().showStrangerFloatMsgInFullCall() }
        ObjectBoxHelper.getUserInfoDao() // opened as the conversation list would
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Call state and account are set after the activity exists and before delivery, so the
        // message arrives while the call state is already in place.
        CallRuntime.setCallState(2, null)
        CallRuntime.setCallAccount("im10002")
        val msg = MessageBuilder.createTextMessage("im10001", SessionTypeEnum.P2P, "hello from a stranger")
        msg.remoteExtension = mapOf<String, Any>("im_ext_json" to "{\"strange_message\":1}")
        try {
            ImStubServer.deliver("im10001", "im10003", msg)
            val banner = { Shadow.extract<ShadowWindowManagerImpl>(activity.application.getSystemService(android.view.WindowManager::class.java)).views.flatMap { Screen().texts(it) } }
            waitFor { "hello from a stranger" in banner() }
            assertTrue(banner().toString(), "hello from a stranger" in banner())
        } finally { CallRuntime.setCallState(1, null) }
    }

    /**
     * A type 14 push naming im10003 shows as a banner over MainActivity. Clicking its text must
     * land on a ChatActivity for im10003.
     */
    @Test
    fun aVisitBannerOpensTheVisitorsChat() {
        logIn(10001)
        val s = Screen().launch(com.teltador.melnolia.MainActivity::class.java.name).settle(500)
        StubServer.state.push(StubServer.state.users[10001]!!, 14, mapOf("im_id" to "im10003", "icon" to "", "name" to "Tom", "content" to "visited your profile"))
        waitFor { s.find("visited your profile") != null }
        s.step("click:visited your profile").settle(500)
        assertEquals("im10003", (s.activity as? ChatActivity)?.imId)
    }

    /**
     * The matchmaking greeting from Tom and Lily's plain text form two entries. Routing to
     * "/message/serverSayHi" must start a screen whose list holds Tom only.
     */
    @Test
    fun serverGreetingsOpenByTheirRouteAndList() {
        logIn(10002)
        val list = conversations()
        val hi = MessageBuilder.createTextMessage("im10002", SessionTypeEnum.P2P, "matched for you")
        hi.setRemoteExtension(mapOf<String, Any>("system_matchmaking" to 1))
        ImStubServer.deliver("im10003", "im10002", hi)
        ImStubServer.deliverText("im10001", "im10002", "plain hello")
        waitFor { list().size == 2 }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppRouter.route(host, "/message/serverSayHi")
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        // Builds the greeting page from the intent the router started, so any extras set by the
        // route reach the page.
        val page = Robolectric.buildActivity(ServerSayHiContactListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { page.adapter.itemCount == 1 && page.adapter.data[0].name.isNotEmpty() }
        assertEquals(listOf("Tom"), page.adapter.data.map { it.name })
    }

    /**
     * Two records are seeded: a with Lily and a time value 60,000 ms before now, and b with Mia at
     * now. Newest first means Mia must be shown above Lily.
     */
    @Test
    fun callHistoryListsPastCallsNewestFirst() {
        logIn(10003)
        val now = System.currentTimeMillis()
        CallStore.calls()["a"] = CallRecord(1, "a", 10003, 10001, 0, now - 60_000)
        CallStore.calls()["b"] = CallRecord(2, "b", 10002, 10003, 1, now)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CallHistoryListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Depth-first search that returns the first RecyclerView in the fragment's view tree, or
        // null if there is none.
        fun find(v: android.view.View): RecyclerView? = v as? RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(page.requireView())!!
        val rows = { list.adapter?.itemCount ?: 0 }
        waitFor { rows() == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val texts = Screen().texts(activity.window.decorView)
        // The check passes only if Mia is present and comes before Lily. If Lily is missing,
        // indexOf gives -1 and the range 0 until -1 is empty, so it fails.
        assertTrue(texts.toString(), texts.indexOf("Mia") in 0 until texts.indexOf("Lily"))
    }

    /**
     * Tom's message to Mia makes her an intimate user, shown on the first page. Tom following
     * Lily, stored as 10003 → 10001, makes her appear on page 1.
     */
    @Test
    fun addressBookShowsIntimateUsersThenFollowings() {
        logIn(10003)
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("im10002", SessionTypeEnum.P2P, "hi Mia"), false)
        StubServer.state.relations.follows.getOrPut(10003L) { LinkedHashMap() }[10001L] = 1L
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val book = AddressBookFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, book).commitNow()
        // Each read advances the main clock by 50 ms before collecting texts, so polling also lets
        // the pages load.
        val texts = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Screen().texts(activity.window.decorView) }
        waitFor { "Mia" in texts() }
        assertTrue(texts().toString(), "Mia" in texts())
        book.requireView().findViewById<ViewPager2>(R.id.vp).currentItem = 1
        waitFor { "Lily" in texts() }
        assertTrue(texts().toString(), "Lily" in texts())
    }

    /**
     * The shown-dialog map is cleared and the last-shown time stored as 0 so the once-a-day check
     * allows the warning. Once it shows, needShowAntiFraudWarnDialog must report false.
     */
    @Test
    fun antiFraudWarningShowsOnTheMessageTabOnceADay() {
        logIn(10003)
        ConversationDialogUtil.dialogShownMap.clear()
        CommonDBCache.put(R.string.db_last_show_anti_fraud_warn_dialog_time, 0L)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageHomeFragment()).commitNow()
        waitFor { ShadowDialog.getLatestDialog() is AntiFraudWarnDialog }
        assertTrue(ShadowDialog.getLatestDialog() is AntiFraudWarnDialog)
        assertTrue(!ConversationDialogUtil.needShowAntiFraudWarnDialog())
    }

    /**
     * Opening the home menu must show its three switch labels. Clicking the system greeting switch
     * must set the server's SYS_GREET config for Tom to "0".
     */
    @Test
    fun homeMenuIconOpensTheSwitchesThatSetUserConfigs() {
        logIn(10003)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = MessageHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.requireView().findViewById<android.view.View>(R.id.ivMenu).performClick()
        val menu = { ShadowDialog.getShownDialogs().filterIsInstance<MessageHomeMenuDialog>().lastOrNull { it.isShowing } }
        waitFor { menu() != null }
        val texts = Screen().texts(menu()!!.window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Auto greetings", "Stranger messages", "Call invites")))
        menu()!!.findViewById<android.view.View>(R.id.ivSysGreetSwitch).performClick()
        waitFor { StubServer.state.users[10003]!!.configs["SYS_GREET"] == "0" }
        assertEquals("0", StubServer.state.users[10003]!!.configs["SYS_GREET"])
    }

    /**
     * Pressing layoutSayHi on Lily's profile must add a conversation with im10001, listed once its
     * name has loaded.
     */
    @Test
    fun sayHiOnAProfileAddsTheConversation() {
        // Kotlin stores a `by lazy` property in a field named "<name>$delegate". This forces the
        // user service's SayHiModel and calls onLogout on it before logging in, so it starts this
        // case as after a logout.
        ReflectionHelpers.getField<Lazy<SayHiModel>>(Axis.getService(IUserApiService::class.java), "sayHiModel\$delegate").value.onLogout()
        logIn(10003)
        val list = conversations()
        Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10001")).settle(1000).step("click:layoutSayHi")
        waitFor { list().any { it.imId == "im10001" && it.name.isNotEmpty() } }
        assertEquals(listOf("Lily"), list().map { it.name })
    }

    /**
     * A new call record makes the dot on tab 3 visible. Attaching CallHistoryListFragment must
     * hide it, and a fresh MessageHomeVM must then report 0 for the dot.
     */
    @Test
    fun callHistoryDotShowsNewCallsUntilTheListIsSeen() {
        logIn(10003)
        CallStore.calls()["c"] = CallRecord(3, "c", 10001, 10003, 0, System.currentTimeMillis())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = MessageHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val tabs = home.requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)
        waitFor { tabs.getMsgView(3).visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, tabs.getMsgView(3).visibility)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CallHistoryListFragment()).commitNow()
        waitFor { tabs.getMsgView(3).visibility != android.view.View.VISIBLE }
        assertTrue(tabs.getMsgView(3).visibility != android.view.View.VISIBLE)
        val vm = MessageHomeVM()
        vm.getCallHistoryRedPoint()
        waitFor { vm.callHistoryRedPointLive.value != null }
        assertEquals(0, vm.callHistoryRedPointLive.value)
    }

    /**
     * Lily's sent message is stored in the message DAO under im10003. After LoginEvent(2) is
     * posted and the cached user switches to Mia, the DAO must return no messages.
     */
    @Test
    fun theNextAccountDoesNotSeeTheLoggedOutOnesConversations() {
        logIn(10001)
        val list = conversations()
        NIMClient.getService(MsgService::class.java).sendMessage(MessageBuilder.createTextMessage("im10003", SessionTypeEnum.P2P, "hi Tom"), false)
        waitFor { list().isNotEmpty() && ObjectBoxHelper.getMessageDao()!!.getMessageList().isNotEmpty() }
        assertEquals(listOf("im10003"), ObjectBoxHelper.getMessageDao()!!.getMessageList().map { it.imId })
        EventBus.getDefault().post(LoginEvent(2))
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(StubServer.state.users[10002]!!.view(true).toString(), UserInfo::class.java)!!, "token-10002")
        // No wait precedes this check, so the stored list must already be empty when
        // updateUserInfoCache returns.
        assertEquals(emptyList<String>(), ObjectBoxHelper.getMessageDao()!!.getMessageList().map { it.imId })
    }

    /**
     * Notifications are granted but drawing overlays is not. Opening the message tab must then
     * show the float-window notice title from resources.
     */
    @Test
    fun theMessageTabAsksForPopUpAlertsWhileTheyAreOff() {
        logIn(10001)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(false)
        val s = Screen().launch(com.teltador.melnolia.MainActivity::class.java.name).step("click:Message").settle(500)
        if (s.dialog is AntiFraudWarnDialog) s.step("click:Close")
        if (s.dialog != null) s.step("back")
        val alert = s.app.getString(R.string.message_float_window_notice_title)
        waitFor { s.settle(50).texts(s.activity!!.window.decorView).contains(alert) }
        assertTrue(s.texts(s.activity!!.window.decorView).toString(), s.texts(s.activity!!.window.decorView).contains(alert))
    }

    /**
     * The first fetch is dismissed right after it starts. Sleeping 1500 ms of real time lets it
     * finish before resetAndCheck begins another. The case expects the listener to have been
     * called exactly once when the count is first seen above zero.
     */
    @Test
    fun trafficTipsAreFetchedAgainAfterADismissDuringAFetch() {
        logIn(10001)
        var tips = 0
        val model = com.teltador.melnolia.message.conversation.notice.ConversationNoticeModel()
        model.listener = object : com.teltador.melnolia.message.conversation.notice.ConversationNoticeModel.TrafficTipsListener {
            override fun onTrafficTips(resp: com.teltador.melnolia.appbase.repositories.message.pojo.GetTrafficLimitTipsResp?) { tips++ }
        }
        model.checkCommonGuide()
        model.dismiss()
        Thread.sleep(1500)
        model.resetAndCheck()
        waitFor { tips > 0 }
        assertEquals(1, tips)
    }

    /**
     * With im_retention_num set to 5 and the app flagged as in the background, the greeting inbox
     * entry must still be listed afterwards under its imId "conversation_user_say_hi".
     */
    @Test
    fun aRetentionCountAloneKeepsTheNewestMessagesInTheBackground() {
        StubServer.state.appConfig.addProperty("im_retention_num", 5)
        app.config4.AppEnvironment.isInBackground = true
        val list = greetingInboxOfLilyWithTomsGreeting()
        waitFor { list().isEmpty() }
        // The background flag is restored before asserting, so a failing assertion does not leave
        // later cases running as in the background.
        app.config4.AppEnvironment.isInBackground = false
        assertEquals(listOf("conversation_user_say_hi"), list().map { it.imId })
    }
}
