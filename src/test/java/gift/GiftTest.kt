/*
 * Drives the gift panel and gift messages against StubServer and ImStubServer under Robolectric.
 * setUp clears the IM stub, starts the server and initialises ImClient, and logIn then starts
 * ImClient for a seeded user. loadPanel binds a GiftPanelLayout, fetches the gift list through
 * IGiftApiService and waits until the rows are drawn. The test then changes the selection by
 * clicking rows, sends the selected gift as an IM message, and reads the sender's coins straight
 * from the server state.
 */
package gift

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.account2.AccountModel
import app.common.GsonUtil
import app.config4.AppEnvironment
import app.giftdata.ChatSendRecord
import app.result.ResultCallback
import com.teltador.core.axis.Axis
import com.teltador.melnolia.mix.api.gift.IGiftApiService
import com.teltador.network.respon.HttpErrorRsp
import app.im.ImClient
import app.im.ImMessageBuilder
import com.netease.nimlib.sdk.stub.ImStubServer
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.im.IMService
import com.teltador.melnolia.mix.gift.widget.GiftPanelLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import start.waitFor
import start.Screen

/** Gifts: the panel lists the scene's gifts from the backend stand-in; a sent gift message costs the sender its coins. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    @Before fun setUp() {
        // Resetting the IM stub first keeps an account logged in by an earlier test from carrying
        // over. ImClient.init comes after AppEnvironment.init and after an IMService has been set.
        ImStubServer.reset()
        Screen.startServer()
        val app = RuntimeEnvironment.getApplication()
        AppEnvironment.init(app)
        ImClient.setImService(IMService())
        ImClient.init(app)
    }
    /**
     * setUp starts a new server for each test, so each test shuts its own down.
     */
    @After fun tearDown() = StubServer.shutdown()

    private fun logIn(uid: Long) {
        start.logIn(uid)
        // ImClient starts only after the account exists. Idling the main looper lets the IM login
        // finish before any message is sent.
        ImClient.start()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the coin entry of the user's wallet from the server state. The !! throws if the uid is
     * not present.
     */
    private fun coins(uid: Long) = StubServer.state.users[uid]!!.wallet["coin"].asInt

    /**
     * Flattens the whole view tree depth-first, with each parent before its children. This lets
     * the test find labels that have no ids.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Sends to IM account im10003 unless told otherwise. The three arguments after the message are
     * passed as they stand.
     */
    private fun send(gift: GiftInfo, to: String = "im10003") = ImClient.sendMessage(ImMessageBuilder.createGiftMessage(to, gift = gift), false, true, null)

    /**
     * Returns the panel and the record that the gift call delivered. The callback also hands that
     * record to the panel, which is what draws the rows.
     */
    private fun loadPanel(activity: Activity, to: Long): Pair<GiftPanelLayout, ChatSendRecord> {
        val panel = GiftPanelLayout(activity)
        activity.setContentView(panel)
        panel.bindData(2, to, "im$to", "chat")
        var record: ChatSendRecord? = null
        Axis.getService(IGiftApiService::class.java).sendGift(2, to, "im$to", callback = object : ResultCallback<ChatSendRecord?> {
            override fun onResult(data: ChatSendRecord?, rsp: HttpErrorRsp?) { record = data; data?.let { panel.showGiftList(it) } }
        })
        // Waits for both the record and a drawn Star label, so the item() lookups that follow find
        // rendered rows.
        waitFor { record != null && views(panel).any { (it as? TextView)?.text == "Star" } }
        return panel to record!!
    }

    /**
     * Treats the parent of the matching label as the clickable row. first throws if no label has
     * that text.
     */
    private fun item(panel: View, name: String) = views(panel).first { (it as? TextView)?.text == name }.parent as View

    @Test
    fun panelListsGiftsAndSendingOneTakesItsCoinsButNotBeyondTheBalance() {
        logIn(10001)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (panel, record) = loadPanel(activity, 10002)
        assertEquals(listOf("Rose", "Star"), record.giftGifts.map { it.name })
        // Rose is expected to be selected first. The test waits for it because the selection may
        // be set after the rows are drawn.
        waitFor { item(panel, "Rose").isSelected }
        assertTrue(item(panel, "Rose").isSelected)
        item(panel, "Star").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(item(panel, "Star").isSelected)
        assertFalse(item(panel, "Rose").isSelected)
        // Worked numbers: the balance starts at 200, which is what the wait checks against. One
        // Star takes it to 101, so Star costs 99, and a second Star leaves 2.
        send(record.giftGifts.single { it.selected })
        waitFor { coins(10001) != 200 }
        assertEquals(101, coins(10001))
        send(record.giftGifts.single { it.selected })
        waitFor { coins(10001) != 101 }
        assertEquals(2, coins(10001))
        // A third Star would need 99 coins with only 2 left. No balance change is awaited, so the
        // main looper is idled instead and the balance must still read 2.
        send(record.giftGifts.single { it.selected })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, coins(10001))
    }
}
