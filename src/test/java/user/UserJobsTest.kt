package user

import app.account2.AccountModel
import app.common.GsonUtil
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.RelationRepositories
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.core.axis.Axis
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.edit.UserInfoEditActivity
import com.teltador.melnolia.user.info.UserActivity
import com.teltador.melnolia.user.photopreview.UserPhotoPreviewActivity
import com.teltador.melnolia.appbase.image.enitity.ImagePreviewInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import server.relations
import server.momentData
import server.MomentRec
import com.google.gson.JsonArray
import com.teltador.melnolia.moment.usermomentlist.UserMomentListActivity
import start.Screen
import androidx.fragment.app.FragmentActivity
import com.teltador.melnolia.appbase.biz.audiorecord.AudioRecordDialogLayout
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.backpack.BackpackActivity
import com.teltador.melnolia.user.dialog.sincere.AudioRecordDialogFragment
import com.teltador.melnolia.user.level.UserLevelActivity
import com.teltador.melnolia.user.search.UserSearchVM
import com.teltador.melnolia.user.search.UserSearchActivity
import com.teltador.melnolia.user.activeinfo.UserActiveInfoActivity
import com.teltador.melnolia.user.edit.contentedit.UserInfoContentEditActivity
import start.waitFor
import com.teltador.melnolia.mix.report.ReportReasonDialog
import android.os.Looper
import com.teltador.melnolia.user.black.BlackUserListActivity
import app.im.ImClient
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.appbase.dialog.UserLevelUpgradeDialog
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import com.teltador.melnolia.im.IMService
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.message.chat.ChatActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import android.graphics.Paint
import com.teltador.melnolia.appbase.dialog.WheelPickerDialog
import com.teltador.melnolia.appbase.widget.ProgressView
import com.teltador.melnolia.appbase.R as AppbaseR
import org.robolectric.Shadows.shadowOf

/** The user module's jobs through the app's screens and repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so this repository never carries
     * state from one test into the next.
     */
    private val repo = UserRepositories()
    /**
     * A getter, so every access reads StubServer.state afresh, which means it sees the state of
     * the server that logIn has just started.
     */
    private val state get() = StubServer.state

    @Before
    fun logIn() {
        // The server has to be running before its users map is read on the next line; the !! there
        // throws if user 10001 is not seeded.
        Screen.startServer()
        val view = state.users[10001]!!.view(true)
        // The server's view of user 10001 is turned into JSON text and parsed by Gson into
        // UserInfo, so the cached account matches what the server would return, and "token-10001"
        // is the token the app then sends.
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(view.toString(), UserInfo::class.java)!!, "token-10001")
    }

    @Test
    fun profileShowsTheUserAndItsFollowButtonFollows() {
        // The uid travels as a string extra; settle(1000) gives the profile time to load before
        // its texts are read.
        val screen = Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10003")).settle(1000)
        assertTrue(screen.activity is UserActivity)
        val texts = screen.texts(screen.activity!!.window.decorView)
        assertTrue(texts.toString(), "Tom" in texts && "ID: 10003" in texts)
        screen.step("click:layoutFollow").settle(500)
        assertTrue(state.relations.follows(10001, 10003))
    }

    @Test
    fun sayHiOnTheProfileGreets() {
        Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10003")).settle(1000).step("click:Say hi")
        // Saying hi completes asynchronously, so the test polls until the pair 10001 to 10003
        // appears in the server's greeted set.
        waitFor { (10001L to 10003L) in state.relations.greeted }
        assertTrue((10001L to 10003L) in state.relations.greeted)
    }

    @Test
    fun photoPreviewOpensOnTheChosenPicture() {
        val screen = Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10003")).settle(1000)
        val pictures = listOf("a1", "a2").map { ImagePreviewInfo(StubServer.baseUrl + "/files/$it.png") }
        Axis.getService(IUserApiService::class.java).photoPreview(screen.activity!!, pictures, 1, 10003, null, false)
        assertTrue(screen.settle(500).activity is UserPhotoPreviewActivity)
    }

    @Test
    fun moreMomentsOnAProfileOpensTheUsersMomentList() {
        // Seeds four moments by user 10003 with ids 900 to 903 and empty JSON arrays, so the
        // profile has moments and its tvMomentMore link can be tapped.
        repeat(4) { state.momentData.moments.add(MomentRec(900L + it, 10003, "Run $it", 0, JsonArray(), JsonArray())) }
        val screen = Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10003")).settle(1000)
        screen.step("click:tvMomentMore")
        // settle(50) inside the lambda moves the UI forward on each poll, so the new activity can
        // start while waiting.
        waitFor { screen.settle(50).activity is UserMomentListActivity }
        assertTrue(screen.activity is UserMomentListActivity)
    }

    @Test
    fun sameSexProfileCannotBeFollowed() {
        val screen = Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10002")).settle(1000)
        screen.step("click:layoutFollow").settle(500)
        // For user 10002 the follow tap must leave no follow relation on the server.
        assertFalse(state.relations.follows(10001, 10002))
    }

    @Test
    fun ownProfileWithoutAnEditWelfareHidesTheRewardTip() {
        val screen = Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10001")).settle(1000)
        // find returns null when no view matches, so these two checks show the edit entry present
        // and the reward guide absent.
        assertTrue(screen.find("layoutEdit") != null)
        assertTrue(screen.find("tvUserInfoEditRewardGuide") == null)
    }

    @Test
    fun editPageShowsOwnProfile() {
        val screen = Screen().launch(UserInfoEditActivity::class.java.name).settle(1000)
        assertTrue(screen.activity is UserInfoEditActivity)
        assertTrue("Lily" in screen.texts(screen.activity!!.window.decorView))
    }

    @Test
    fun nicknameIsSavedAndAnEmptyOneRefused() {
        // Opens the nickname editor from its vNickname row on the profile edit page.
        val screen = Screen().launch(UserInfoEditActivity::class.java.name).settle(500).step("click:vNickname")
        screen.step("type:etContentInput=").step("click:Save").settle(500)
        // After saving an empty nickname the editor is still the current activity, so the empty
        // value was not accepted.
        assertTrue(screen.activity is UserInfoContentEditActivity)
        screen.step("type:etContentInput=Lulu").step("click:Save")
        waitFor { "Lulu" in screen.settle(50).texts(screen.activity!!.window.decorView) }
        // The server record's username holds the new nickname once the edit page shows it.
        assertEquals("Lulu", state.users[10001]!!.info["username"].asString)
    }

    @Test
    fun photoWallTakesAnUploadedPicture() = runBlocking {
        // Stores eight zero bytes as a PNG owned by user 10001; the URL it returns is what the
        // photo wall is given.
        val url = state.storeFile("png", ByteArray(8), "image/png", 10001)
        assertTrue(repo.updateUserPictures("add", listOf(url)) is ApiResult.ApiSuccess)
        assertEquals(url, state.users[10001]!!.info.getAsJsonArray("pictures")[0].asString)
        repo.updateUserPictures("del", listOf(url))
        // After "del" the server's pictures array is empty again, so add and delete are exact
        // inverses here.
        assertEquals(0, state.users[10001]!!.info.getAsJsonArray("pictures").size())
    }

    @Test
    fun followingTwoWaysMakesFriends() = runBlocking {
        // The cast to ApiSuccess throws if the fetch failed, so a server error surfaces here
        // rather than in a later assert.
        val mia = (repo.getUserInfo(10002, "test") as ApiResult.ApiSuccess).data.data!!
        RelationRepositories().updateRelationship(mia)
        // updateRelationship on the freshly fetched info follows user 10002 and leaves the
        // object's relationship field at 1.
        assertEquals(1, mia.relationship)
        // Writes the reverse follow, 10002 to 10001, straight into the server map, so the two
        // users now follow each other.
        state.relations.follows.getOrPut(10002) { LinkedHashMap() }[10001] = 1L
        val friends = RelationRepositories().getFollowersFansList(3, 1) as ApiResult.ApiSuccess
        // The list fetched with type 3 and page 1 must hold exactly one user, 10002; single()
        // throws on zero or several.
        assertEquals(10002L, friends.data.data!!.data!!.single().user.uid)
        // Setting relationship to 3 before the call makes it remove the 10001 to 10002 follow.
        RelationRepositories().updateRelationship(mia.apply { relationship = 3 })
        assertFalse(state.relations.follows(10001, 10002))
    }

    @Test
    fun blockListShowsTheBlockedUsersAndUnblocksFromEachRow() {
        // Blocks users 10002 and 10003 for 10001, in that order.
        state.relations.blocks.getOrPut(10001) { LinkedHashSet() } += listOf(10002L, 10003L)
        val screen = Screen().launch(BlackUserListActivity::class.java.name)
        val texts = { screen.settle(50).texts(screen.activity!!.window.decorView) }
        waitFor { "Tom" in texts() }
        // filter keeps the order in which the texts appear on screen, so user 10002's row must sit
        // above 10003's.
        assertEquals(listOf("Mia", "Tom"), texts().filter { it == "Mia" || it == "Tom" })
        // The first text step taps the first row's button with that label; the second confirms in
        // the dialog by tapping "Unblock".
        screen.step("click:解除").step("click:Unblock").settle(500)
        assertFalse(state.relations.blocked(10001, 10002))
        // After one unblock, 10003's row stays with its location and age line and 10002's row is
        // gone.
        assertTrue(texts().toString(), "Tom" in texts() && "Shanghai | 28 years" in texts() && "Mia" !in texts())
        screen.step("click:解除").step("click:Unblock").settle(500)
        assertFalse(state.relations.blocked(10001, 10003))
    }

    @Test
    fun anUnfollowedUsersFollowButtonReadsPinkOnPink() {
        // Seeds a follow from 10001 to 10003 so the relationship list has a row to unfollow.
        state.relations.follows.getOrPut(10001) { LinkedHashMap() }[10003] = 1L
        val screen = Screen().launch(com.teltador.melnolia.user.relationship.RelationshipActivity::class.java.name)
        waitFor { screen.settle(50).find("btnFollow") != null }
        screen.step("click:btnFollow").step("click:Confirm").settle(500)
        assertFalse(state.relations.follows(10001, 10003))
        val text = (screen.find("btnFollow") as android.view.ViewGroup).getChildAt(0) as android.widget.TextView
        // 0xFFC2185B is a Long literal; toInt() turns it into the signed ARGB int that
        // currentTextColor returns.
        assertEquals("Follow" to 0xFFC2185B.toInt(), text.text.toString() to text.currentTextColor)
    }

    @Test
    fun onlineStatusHiddenFromAChosenUser() = runBlocking {
        repo.hideOnlineStatus(10002, true)
        // The check for 10002 reports it hidden and the hidden list holds exactly that one uid.
        assertTrue((repo.checkIsHideOnlineStatus(10002) as ApiResult.ApiSuccess).data.hide)
        assertEquals(10002L, (repo.getHideOnlineStatusList() as ApiResult.ApiSuccess).data.list.single().uid)
    }

    @Test
    fun aFailedUnhideKeepsTheRowInTheHiddenList() {
        // Seeds 10002 into 10001's hidden list so the screen opens with one row.
        state.relations.hidden.getOrPut(10001) { LinkedHashSet() } += 10002L
        val screen = Screen().launch(com.teltador.melnolia.user.hideonline.HideOnlineListActivity::class.java.name)
        val texts = { screen.settle(50).texts(screen.activity!!.window.decorView) }
        waitFor { "Mia" in texts() }
        // The server stops before the tap, so the unhide request cannot succeed and the row must
        // stay.
        StubServer.shutdown()
        screen.step("click:Unhide").settle(1500)
        assertTrue(texts().toString(), "Mia" in texts())
    }

    @Test
    fun wechatContactIsSavedAndAnEmptyOneRefused() = runBlocking {
        // The second argument is passed empty in both calls.
        repo.setWechatInfo("lily_wx", "")
        assertEquals("lily_wx", (repo.getWechatInfo() as ApiResult.ApiSuccess).data.wechat)
        // A blank value still comes back as ApiSuccess; the refusal shows as a non-zero errcode
        // inside the body.
        val empty = repo.setWechatInfo(" ", "") as ApiResult.ApiSuccess
        assertTrue(empty.data.result!!.errcode != 0L)
    }

    @Test
    fun tagsAreSavedAndAnotherTypesTagRefused() = runBlocking {
        assertTrue(repo.setUserTagList(1, "1,2").isSuccess())
        // Tag ids "1,2" of type 1 come back as the labels in that order.
        assertEquals(listOf("Cheerful", "Calm"), (repo.getUserTags(10001, 1) as ApiResult.ApiSuccess).data.data!!.tagList.map { it.label })
        // Tag "5" is rejected as an error result for type 1.
        assertTrue(repo.setUserTagList(1, "5").isError())
    }

    @Test
    fun sayHiGoesOnceThroughTheUserService() = runBlocking {
        val service = Axis.getService(IUserApiService::class.java)
        val mia = (repo.getUserInfo(10002, "test") as ApiResult.ApiSuccess).data.data!!
        // The first call succeeds and the server records the greeting, so the identical second
        // call must fail.
        assertTrue(service.checkCanSayHi(10002, "", mia, false, false).isSuccess())
        assertTrue((10001L to 10002L) in state.relations.greeted)
        assertTrue(service.checkCanSayHi(10002, "", mia, false, false).isError())
    }

    @Test
    fun voiceCardTakeLongerThanTheMinimumIsUploadedAndShownAndAShortOneRefused() {
        // Grants the microphone permission through the application shadow, so the recorder opens
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val screen = Screen().launch(UserInfoEditActivity::class.java.name).settle(500).step("click:vSincere")
        // Two taps back to back start and stop at once; the take is too short, so no done button
        // is offered.
        screen.step("click:layoutRecord").step("click:layoutRecord")
        assertTrue(screen.find("audioRecordActionDone") == null)
        // Records for 5500 ms of settled time, stops, and confirms, so the stored duration must
        // reach at least 5.
        screen.step("click:layoutRecord").settle(5500).step("click:layoutRecord").step("click:audioRecordActionDone")
        waitFor { state.users[10001]!!.info["audioSincere"] != null }
        assertTrue(state.users[10001]!!.info["audioSincere"].asString.contains("/files/"))
        assertTrue(state.users[10001]!!.info["audioSincereDuration"].asInt >= 5)
        // The edit row shows the saved take's length at once
        val row = "${state.users[10001]!!.info["audioSincereDuration"].asInt}''"
        // For a stored duration of 5 the row must show the text 5''.
        waitFor { row in screen.settle(50).texts(screen.find("vSincere")) }
        assertTrue(screen.texts(screen.find("vSincere")).toString(), row in screen.texts(screen.find("vSincere")))
    }

    @Test
    fun voiceCardDialogClosesByItsCloseButtonNotByBack() {
        val screen = Screen().launch(UserInfoEditActivity::class.java.name).settle(500)
        (screen.activity as UserInfoEditActivity).showAudioRecorder("sincere")
        val fm = (screen.activity as FragmentActivity).supportFragmentManager
        screen.settle(300).step("back")
        // Back must not remove the dialog; its fragment is still registered under its tag.
        assertTrue(fm.findFragmentByTag("AudioRecordDialogFragment") != null)
        screen.step("click:audio_record_quit")
        // The quit button removes it.
        assertTrue(fm.findFragmentByTag("AudioRecordDialogFragment") == null)
    }

    @Test
    fun voiceCardOnAnotherUsersProfilePlaysToItsEnd() {
        val frame = byteArrayOf(-1, -15, 0x60, 0x40, 1, 0x7F, -4, 1, 0x40, 0x20, 7) // a silent 64 ms AAC frame (ADTS, 16 kHz)
        // The buffer repeats the frame 47 times, as the index it % frame.size wraps around; at 64
        // ms a frame that is about 3 s, in line with the duration of 3 set next.
        state.users[10003]!!.info.addProperty("audioSincere", state.storeFile("aac", ByteArray(frame.size * 47) { frame[it % frame.size] }, "audio/aac", 10003))
        state.users[10003]!!.info.addProperty("audioSincereDuration", 3)
        // The profile plays it once loaded; a tap plays it again, counting down the time left, then shows its length
        val screen = Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10003")).settle(5000)
        val card = { screen.texts(screen.find("layoutOthersSincere")) }
        assertTrue(card().toString(), "3''" in card())
        screen.step("click:layoutOthersSincere").settle(1200)
        // 1200 ms into the replay, the countdown from 3 has reached 2''.
        assertTrue(card().toString(), "2''" in card())
        screen.settle(3000)
        // After a further 3000 ms playback has ended and the card shows the length again.
        assertTrue(card().toString(), "3''" in card())
    }

    @Test
    fun backpackListsTheUnusedGifts() {
        val screen = Screen().launch(BackpackActivity::class.java.name)
        // The backpack loads from the server, so the test waits until the gift named "Rose" is
        // listed.
        waitFor { "Rose" in screen.settle(50).texts(screen.activity!!.window.decorView) }
        assertTrue("Rose" in screen.texts(screen.activity!!.window.decorView))
    }

    @Test
    fun searchFindsUsersByNameOrId() {
        // Types "to" into the field found by its hint text, then taps the Search button.
        val screen = Screen().launch(UserSearchActivity::class.java.name).step("type:Name or user ID=to").step("click:Search")
        waitFor { "Tom" in screen.settle(50).texts(screen.activity!!.window.decorView) }
        assertTrue("Tom" in screen.texts(screen.activity!!.window.decorView))
        val vm = UserSearchVM()
        // Searches the view model directly by the numeric id 10002, without any screen.
        vm.search("10002")
        waitFor { vm.items.firstOrNull()?.uid == 10002L }
        assertEquals(listOf(10002L), vm.items.map { it.uid })
    }

    @Test
    fun levelScreenShowsTheWealthLevelItsPrivilegesAndReward() {
        // 250 is two full steps of 100 plus 50, matching the expected "Lv3" and "50/100" progress
        // texts.
        state.users[10001]!!.info.addProperty("wealth_exp", 250)
        val screen = Screen().launch(UserLevelActivity::class.java.name)
        val texts = { screen.settle(100).texts(screen.activity!!.window.decorView) }
        waitFor { "Badge" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Lv3", "50/100", "Badge", "Entry effect", "Every 100 coins you spend raise your level by one.")))
    }

    @Test
    fun userMenuBlocksTheUserAndOpensTheReportList() {
        val screen = Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10003")).settle(1000)
        screen.step("click:ivBtnMenu")
        // The user menu opens as a dialog, and its texts are read from the dialog's own window.
        assertTrue("Report" in screen.texts(screen.dialog!!.window!!.decorView))
        screen.step("click:tvItemBlack").step("click:Block").settle(500)
        assertTrue(state.relations.blocked(10001, 10003))
        screen.step("click:ivBtnMenu").step("click:tvItemReport").settle(500)
        // The report entry adds a ReportReasonDialog fragment to the profile activity.
        assertTrue((screen.activity as FragmentActivity).supportFragmentManager.fragments.any { it is ReportReasonDialog })
    }

    @Test
    fun giftsThatRaiseTheWealthLevelShowTheUpgradeDialogInTheChat() {
        // Drains the main looper before the IM setup below, which must run in this order: clear
        // the IM login, set the service, init, log in, start.
        shadowOf(Looper.getMainLooper()).idle()
        AccountModel.updateImLoginInfo(null)
        ImClient.setImService(IMService())
        ImClient.init(RuntimeEnvironment.getApplication())
        AccountModel.onLoginSuccess(GsonUtil.fromJson("""{"userInfo":${state.users[10001]!!.view(true)},"token":"token-10001"}""", ServerLoginResp::class.java)!!)
        ImClient.start()
        // Seeds a greeting from 10001 to 10003 before the chat opens.
        state.relations.greeted += 10001L to 10003L
        val screen = Screen()
        Axis.getService(IMessageApiService::class.java).toChat(screen.app, 10003, "im10003", null)
        screen.settle(500)
        // The second gift the server defines, parsed into the app's GiftInfo.
        val star = GsonUtil.fromJson(state.gifts[1].toString(), GiftInfo::class.java)!!
        (screen.activity as ChatActivity).sendGift(star)
        screen.settle(300)
        // One gift does not raise the level yet, so no upgrade dialog appears.
        assertTrue(screen.dialog !is UserLevelUpgradeDialog)
        (screen.activity as ChatActivity).sendGift(star)
        waitFor { screen.dialog is UserLevelUpgradeDialog }
        assertTrue(screen.dialog is UserLevelUpgradeDialog)
        // The second gift raises user 10001's level on the server to 2.
        assertEquals(2L, state.users[10001]!!.info["level"].asLong)
    }

    @Test
    fun chatButtonOnAProfileOpensTheChat() {
        val screen = Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10003")).settle(1000).step("click:tvChat")
        waitFor { screen.settle(50).activity is ChatActivity }
        assertTrue(screen.activity is ChatActivity)
    }

    @Test
    fun hometownPickedOnTheWheelIsSaved() {
        // Opens the hometown wheel and accepts its preselected item with OK.
        Screen().launch(UserInfoEditActivity::class.java.name).settle(500).step("click:vHometown").step("click:OK")
        waitFor { state.users[10001]!!.info["province"] != null }
        assertTrue(state.users[10001]!!.info["province"].asString.isNotEmpty())
    }

    @Test
    fun aWheelPickerShownAgainPicksFromItsNewList() {
        val s = Screen().launch(UserInfoEditActivity::class.java.name).settle(500)
        val picked = mutableListOf<String>()
        val dialog = WheelPickerDialog<String>("Pick")
        dialog.listener = object : WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, position: Int) { picked += item }
        }
        // The dialog is shown, dismissed and shown again with a new list; OK must then pick from
        // the second list.
        dialog.show(s.activity!!, listOf("old"))
        dialog.dismiss()
        dialog.show(s.activity!!, listOf("new", "other"))
        s.settle().step("click:tvBtnOK")
        // Only "new", the first item of the second list, is delivered to the listener.
        assertEquals(listOf("new"), picked)
    }

    @Test
    fun progressViewTakesItsOwnProgressColor() {
        // Sets circle_color to black, yet the progress paint must still carry the base progress
        // color.
        val attrs = Robolectric.buildAttributeSet().addAttribute(AppbaseR.attr.circle_color, "#FF000000").build()
        val view = ProgressView(RuntimeEnvironment.getApplication(), attrs)
        // ReflectionHelpers reads the private progressPaint field, as the view offers no accessor
        // for it.
        assertEquals(ProgressView.getBaseProgressColor(), ReflectionHelpers.getField<Paint>(view, "progressPaint").color)
    }

    @Test
    fun activeInfoShowsTheUsersActivity() {
        val screen = Screen().launch(UserActiveInfoActivity::class.java.name)
        // The activity screen loads asynchronously, so the test waits for the "Checked in today"
        // text.
        waitFor { "Checked in today" in screen.settle(50).texts(screen.activity!!.window.decorView) }
        assertTrue("Checked in today" in screen.texts(screen.activity!!.window.decorView))
    }

    @Test
    fun personalityTagsPlusOpensThePersonalityEditor() {
        val s = Screen().launch(UserActivity::class.java.name, mapOf("uid" to "10001")).settle(1000)
        // The second "+" is the personality block's (the interest block lies first)
        s.step("click:+#2").settle(1000)
        assertTrue(s.activity is com.teltador.melnolia.user.tag.UserTagEditActivity)
        val texts = s.texts(s.activity!!.window.decorView)
        // The editor opened from that "+" shows the personality tag "Cheerful" and not the
        // interest tag "Music".
        assertTrue(texts.toString(), "Cheerful" in texts && "Music" !in texts)
    }

    @After
    fun stopServer() = StubServer.shutdown()
}
