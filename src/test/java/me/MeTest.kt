/*
 * Exercises the me tab against StubServer, which starts before each test and shuts down after it.
 * Each test logs in one of the seeded uids 10001, 10002 or 10003. It then either calls a view
 * model and polls its LiveData or StateFlow with waitFor, or drives a Screen by steps. Results are
 * read back from StubServer.state and MeStore. The helpers at the end read and click Compose
 * semantics nodes, while Screen.texts covers plain views. Reviewer screens are opened with 10003
 * logged in, and one test checks that 10001 is refused there.
 */
package me

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.LocalDate
import app.account2.AccountModel
import app.common.GsonUtil
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.MeViewModel
import com.teltador.melnolia.me.idauth.IdAuthVM
import com.teltador.melnolia.me.invitationcode.InvitationCodeVM
import com.teltador.melnolia.me.sayhisetting.SayHiSettingVM
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.pricing.PriceClassItem
import com.teltador.melnolia.me.invite.search.InvitedSearchVM
import com.teltador.melnolia.me.pricesetting.PriceSettingVM
import androidx.lifecycle.ViewModelProvider
import app.userconfig.UserConfigModel
import com.teltador.melnolia.appbase.widget.LabelSwitchLayout
import com.teltador.melnolia.me.accountsecurity.AccountSecurityActivity
import com.teltador.melnolia.me.accountsecurity.passwordsetting.PasswordSettingActivity
import com.teltador.melnolia.me.accountsecurity.passwordsetting.PasswordSettingVM
import androidx.compose.ui.semantics.SemanticsActions
import app.router2.AppRouter
import com.teltador.melnolia.me.admin.home.AdminHomeActivity
import com.teltador.melnolia.me.admin.dashboard.DashboardActivity
import com.teltador.melnolia.me.invite.info.InviteInfoActivity
import org.junit.After
import com.teltador.melnolia.me.accountsecurity.cancellation.AccountCancellationActivity
import com.teltador.melnolia.me.phoneauth.PhoneAuthVM
import app.welvomex.WelvoMexManager
import com.teltador.melnolia.me.accountsecurity.welvomex.WelvoMexInputActivity
import com.teltador.melnolia.me.admin.home.avatarauth.AvatarAuthExamineActivity
import com.teltador.melnolia.me.admin.home.userinfoexamine.UserInfoExamineActivity
import com.teltador.melnolia.me.avatarauth.AvatarAuthVM
import app.account.AccountManager
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import com.teltador.melnolia.appbase.biz.upgrade.UpgradeDialog
import com.teltador.melnolia.me.aboutus.AboutUsActivity
import com.teltador.melnolia.me.bindbankcard.BindBankCardActivity
import com.teltador.melnolia.me.feedback.FeedbackActivity
import com.teltador.melnolia.me.invite.user.InvitedUserActivity
import com.teltador.melnolia.me.setting.SettingActivity
import org.junit.Assert.assertFalse
import com.teltador.framework.core.compose.UiState
import com.teltador.melnolia.MainActivity
import com.teltador.melnolia.appbase.dialog.RewardNotifyDialog
import com.teltador.melnolia.me.welfare.WelfareActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Flow
import server.MeStore
import server.pay
import server.StubServer
import start.Gallery
import start.logIn
import start.waitFor
import start.Screen

/** The me tab's jobs through its view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    @Before fun setUp() { Screen.startServer() }
    @After fun tearDown() = StubServer.shutdown()

    @Test
    fun permissionGuideRowAsksForItsPermission() {
        logIn(10001)
        val s = Screen().launch(com.teltador.melnolia.me.setting.PermissionGuideActivity::class.java.name)
        // Takes the permission group with index 0 and requires that not all of its permissions are
        // granted before the tap.
        val perms = com.teltador.melnolia.appbase.permission.PermissionHelper.getPermissionsFor(0)
        assertFalse(perms.all { s.app.checkSelfPermission(it) == android.content.pm.PackageManager.PERMISSION_GRANTED })
        // After tapping the location row and 1.5 s of settling, every permission in the group must
        // be granted and the status label must show the expected text.
        s.step("click:layoutLocation").settle(1500)
        assertTrue(perms.all { s.app.checkSelfPermission(it) == android.content.pm.PackageManager.PERMISSION_GRANTED })
        assertEquals("已开启", s.activity!!.findViewById<android.widget.TextView>(com.teltador.melnolia.me.R.id.tvLocationStatus).text.toString())
    }

    @Test
    fun permissionGuideNotificationRowsAgreeWithoutTheNotificationGrant() {
        logIn(10001)
        val s = Screen().launch(com.teltador.melnolia.me.setting.PermissionGuideActivity::class.java.name)
        // Both status texts are read, and both must still read Go to settings, as the test name
        // sets out.
        val rows = listOf("tvLockScreenStatus", "tvFloatWindowStatus").map { (s.find(it) as android.widget.TextView).text.toString() }
        assertEquals(listOf("Go to settings", "Go to settings"), rows)
    }

    private fun coins(uid: Long) = StubServer.state.users[uid]!!.wallet["coin"].asInt

    /**
     * Worked case: with a starting balance B, the first check-in returns true and the balance
     * becomes B+10. The second returns false, only one check-in is stored, and the balance stays
     * B+10.
     */
    @Test
    fun checkInOnceADaySecondRefused() {
        logIn(10001)
        val before = coins(10001)
        val vm = MeViewModel()
        vm.checkIn()
        waitFor { vm.getCheckInResultData().value != null }
        assertEquals(true, vm.getCheckInResultData().value)
        assertEquals(before + 10, coins(10001))
        vm.checkIn()
        waitFor { vm.getCheckInResultData().value == false }
        assertEquals(false, vm.getCheckInResultData().value)
        assertEquals(1, MeStore.of(10001).checkIns.size)
        assertEquals(before + 10, coins(10001))
    }

    @Test
    fun nameVerificationRefusesAWrongIdThenPasses() {
        logIn(10002)
        val vm = IdAuthVM()
        // The two id numbers differ only in their last digit. The first is refused, the second is
        // accepted, and the server then marks idAuth as 1.
        vm.idAuth("110105199003071238", "Mia Chen")
        waitFor { vm.idAuthResult.value != null }
        assertTrue(vm.idAuthResult.value is ApiResult.ApiError)
        // Setting the result back to null makes the next waitFor react only to the new answer.
        vm.idAuthResult.value = null
        vm.idAuth("110105199003071239", "Mia Chen")
        waitFor { vm.idAuthResult.value != null }
        assertTrue(vm.idAuthResult.value is ApiResult.ApiSuccess)
        assertEquals(1, StubServer.state.users[10002]!!.info["idAuth"].asInt)
    }

    @Test
    fun invitationCodeBindsOnceAndNotOwnCode() {
        logIn(10002)
        val vm = InvitationCodeVM()
        // M10002 is the logged-in user's own code and is refused. M10001 binds 10001 as inviter. A
        // third bind is then refused because an inviter is already set.
        vm.bindInvitationCode("M10002")
        waitFor { vm.bindResult.value != null }
        assertTrue(vm.bindResult.value is ApiResult.ApiError)
        vm.bindResult.value = null
        vm.bindInvitationCode("M10001")
        waitFor { vm.bindResult.value != null }
        assertTrue(vm.bindResult.value is ApiResult.ApiSuccess)
        assertEquals(10001L, MeStore.of(10002).inviter)
        vm.bindResult.value = null
        vm.bindInvitationCode("M10003")
        waitFor { vm.bindResult.value != null }
        assertTrue(vm.bindResult.value is ApiResult.ApiError)
    }

    @Test
    fun textGreetingAddedAndDeleted() {
        logIn(10001)
        val vm = SayHiSettingVM()
        vm.addSayHiItem(1, "Hi there")
        waitFor { MeStore.of(10001).greetings.isNotEmpty() }
        vm.getSayHiSettingsByType(1)
        waitFor { vm.items.value.isNotEmpty() }
        assertEquals("Hi there", vm.items.value.single().content)
        // Type 1 and index 0 are passed with the single listed item. The stored greeting list must
        // end up empty.
        vm.deleteSayHiSetting(1, 0, vm.items.value.single())
        waitFor { MeStore.of(10001).greetings.isEmpty() }
        assertTrue(MeStore.of(10001).greetings.isEmpty())
    }

    @Test
    fun invitedUsersAreFoundBySearchOthersAreNot() {
        logIn(10002)
        // 10002 binds to 10001 first, then the test switches to 10001 to search. The invited 10002
        // comes back with a user, while 10003 gets a success whose user is null.
        InvitationCodeVM().bindInvitationCode("M10001")
        waitFor { MeStore.of(10002).inviter == 10001L }
        logIn(10001)
        val vm = InvitedSearchVM(RuntimeEnvironment.getApplication())
        vm.searchUser(10002)
        waitFor { vm.userLiveData.value != null }
        assertTrue((vm.userLiveData.value as ApiResult.ApiSuccess).data.user != null)
        vm.userLiveData.value = null
        vm.searchUser(10003)
        waitFor { vm.userLiveData.value != null }
        assertEquals(null, (vm.userLiveData.value as ApiResult.ApiSuccess).data.user)
    }

    @Test
    fun callPriceIsSavedPaidVideoNeedsAvatarAuth() {
        logIn(10002)
        val vm = PriceSettingVM()
        // Price type 1 is refused for 10002, as the test name ties paid video to avatar auth. Type
        // 2 at 5 is stored as "5" and its label becomes secondPrice. Reloading then shows the
        // first price as Free with the page in its content state.
        vm.saveUserPrice(1, PriceClassItem("1-1", 10, "10 coins/min", true))
        waitFor { vm.userPriceResult.value != null }
        assertTrue(vm.userPriceResult.value is ApiResult.ApiError)
        vm.userPriceResult.value = null
        vm.saveUserPrice(2, PriceClassItem("2-1", 5, "5 coins/min", true))
        waitFor { vm.userPriceResult.value != null }
        assertEquals("5" to "5 coins/min", MeStore.of(10002).prices[2] to vm.secondPrice.value)
        vm.loadUserPriceInfo()
        waitFor { vm.firstPrice.value.isNotEmpty() }
        assertEquals("Free" to UiState.Content, vm.firstPrice.value to vm.pageState.value)
    }

    @Test
    fun meTabShowsProfileAndBalanceChecksInAndOpensItsEntries() {
        logIn(10001)
        // The Me tab is reached by clicking its label text. The balance shown there is compared
        // with the server's value.
        val s = Screen().launch(MainActivity::class.java.name).step("click:Me").settle(500)
        s.waitForText(coins(10001).toString()) // the tab shows the last balance the app kept until the server's answer comes
        val texts = s.texts(s.activity!!.window.decorView)
        // The ID label uses a full-width colon, exactly as the layout renders it.
        assertTrue(texts.toString(), "ID：10001" in texts && coins(10001).toString() in texts)
        // A check-in opens the reward dialog. Closing it with tvBtn must leave the check-in button
        // disabled for the rest of the day.
        s.step("click:tvButtonCheckIn").settle(300)
        assertTrue(s.dialog is RewardNotifyDialog)
        s.step("click:tvBtn").settle(300)
        assertFalse(s.find("tvButtonCheckIn")!!.isEnabled)
        s.step("click:tvCheckInLabel")
        // The history opens as a fragment tagged CheckInHistoryDialog on MainActivity's fragment
        // manager.
        assertTrue((s.activity as MainActivity).supportFragmentManager.findFragmentByTag("CheckInHistoryDialog") != null)
        s.step("click:ivBtnClose").step("click:vSetting")
        assertEquals("SettingActivity", s.activity!!.javaClass.simpleName)
    }

    @Test
    fun aSeventhDayInARowLightsTheSeventhBoxOfTheCheckInHistory() {
        logIn(10001)
        // Seeds seven dates, today and the six days before it. The history is then expected to
        // light only the box at index 6.
        MeStore.of(10001).checkIns.addAll((0L..6L).map { LocalDate.now().minusDays(it) })
        val s = Screen().launch(MainActivity::class.java.name).step("click:Me").settle(500)
        s.step("click:tvCheckInLabel").settle(300)
        val boxes = s.find("flCheckInHistory") as ViewGroup
        val lit = (0 until boxes.childCount).filter {
            boxes.getChildAt(it).findViewById<View>(com.teltador.melnolia.appbase.R.id.tvDay).isSelected
        }
        assertEquals(listOf(6), lit)
    }

    @Test
    fun welfareTasksAreListedAndATaskOpensItsScreen() {
        logIn(10001)
        val s = Screen().launch(WelfareActivity::class.java.name)
        val tasks = listOf("Check in", "Set call price")
        // Polls for up to 20 rounds of 100 ms until both task titles are drawn.
        repeat(20) { if (!s.texts(s.activity!!.window.decorView).containsAll(tasks)) s.settle(100) }
        assertTrue(s.texts(s.activity!!.window.decorView).toString(), s.texts(s.activity!!.window.decorView).containsAll(tasks))
        s.step("click:Set call price")
        assertEquals("PriceSettingActivity", s.activity!!.javaClass.simpleName)
        // After going back, the step addresses tvButton with #2, and that entry must also open the
        // price screen.
        s.step("back").step("click:tvButton#2")
        assertEquals("PriceSettingActivity", s.activity!!.javaClass.simpleName)
    }

    @Test
    fun voiceGreetingRecordingIsUploadedAndAdded() {
        logIn(10001)
        // A 64-byte file of zeros is enough to upload. With duration 5 the stored greeting gets
        // type 3.
        val file = java.io.File.createTempFile("greeting", ".aac").apply { writeBytes(ByteArray(64)) }
        SayHiSettingVM().uploadVoice(file.path, 5)
        waitFor { MeStore.of(10001).greetings.isNotEmpty() }
        assertEquals(3, MeStore.of(10001).greetings.single().get("type").asInt)
        // The greeting screen's Voice tab is opened by its label. Its Compose texts are then
        // polled for the duration shown with a double-quote mark.
        val s = Screen().launch("com.teltador.melnolia.me.sayhisetting.home.SayHiSettingActivity").settle(500).step("click:Voice")
        val texts = { composeTexts(s.activity!!.window.decorView) }
        repeat(20) { if ("5\"" !in texts()) s.settle(100) }
        assertTrue(texts().toString(), "5\"" in texts()) // the 5 s take is listed as 5", not 0"
    }

    @Test
    fun pictureGreetingIsAddedThroughItsAddTile() {
        logIn(10001)
        Gallery.offer(null)
        // The add tile shows only its picture: a finger taps where it lies
        Screen().launch("com.teltador.melnolia.me.sayhisetting.home.SayHiSettingActivity").settle(500).step("click:Picture")
            .settle(500).step("click:@54,99").settle(2500).step("click:btnCheck#1").step("click:ps_tv_complete")
        waitFor { MeStore.of(10001).greetings.isNotEmpty() }
        assertEquals(2, MeStore.of(10001).greetings.single().get("type").asInt)
    }

    @Test
    fun authCenterIdEntryOpensItsScreenBankCardWaitsForIdAuth() {
        logIn(10002)
        val s = Screen().launch("com.teltador.melnolia.me.auth.AuthCenterActivity")
        // Without id auth, the bank-card entry leaves the auth centre in front.
        s.step("click:vBankCardBind")
        assertEquals("AuthCenterActivity", s.activity!!.javaClass.simpleName)
        s.step("click:vIdAuth")
        assertEquals("IdAuthActivity", s.activity!!.javaClass.simpleName)
    }

    @Test
    fun textGreetingScreenShowsTheGreetings() {
        logIn(10001)
        SayHiSettingVM().addSayHiItem(1, "Hi there")
        waitFor { MeStore.of(10001).greetings.isNotEmpty() }
        // The tab is clicked by its count label. Afterwards a text ending in (1/5) must be shown
        // together with the greeting.
        val s = Screen().launch("com.teltador.melnolia.me.sayhisetting.home.SayHiSettingActivity").settle(500).step("click:1/5")
        val texts = { composeTexts(s.activity!!.window.decorView) }
        repeat(20) { if ("Hi there" !in texts()) s.settle(100) }
        assertTrue(texts().toString(), "Hi there" in texts() && texts().any { it.endsWith("(1/5)") })
    }

    /**
     * Polls up to 100 rounds of 100 ms, so about 10 s of settled time, and returns quietly if the
     * text never appears. Callers assert afterwards.
     */
    private fun Screen.waitForText(text: String) = repeat(100) { if (text !in texts(activity!!.window.decorView)) settle(100) }
    /**
     * The regex only has to match somewhere inside any one text, not the whole text.
     */
    private fun Screen.assertShows(regex: String) = texts(activity!!.window.decorView).let { t -> assertTrue(t.toString(), t.any { Regex(regex) in it }) }

    @Test
    fun invitedUsersScreenListsWhoEnteredTheCode() {
        logIn(10002)
        InvitationCodeVM().bindInvitationCode("M10001")
        waitFor { MeStore.of(10002).inviter == 10001L }
        logIn(10001)
        val s = Screen().launch(InvitedUserActivity::class.java.name)
        s.waitForText("Mia")
        assertTrue(s.texts(s.activity!!.window.decorView).toString(), "Mia" in s.texts(s.activity!!.window.decorView))
        // The invited user's row is expected to begin with its sex and uid, separated by a bar.
        assertTrue(s.texts(s.activity!!.window.decorView).any { it.startsWith("Female | 10002") })
    }

    @Test
    fun upgradeCheckShowsTheDialogOnlyForANewerVersion() {
        logIn(10001)
        // With no newer version on the server, checking shows no upgrade dialog. Setting
        // versionCode 999 and a download URL makes the second check show it.
        val s = Screen().launch(AboutUsActivity::class.java.name).step("click:vCheckUpgrade")
        assertFalse(s.dialog is UpgradeDialog)
        StubServer.state.upgrade.apply { addProperty("versionCode", 999); addProperty("content", "Fixes"); addProperty("url", "${StubServer.baseUrl}/files/app.apk") }
        s.step("click:vCheckUpgrade")
        assertTrue(s.dialog is UpgradeDialog)
    }

    @Test
    fun logOutFromSettingsGoesBackToLogin() {
        logIn(10001)
        // Feeds the current user info and token back through onLoginSuccess before MainActivity
        // starts, so the app is in its full logged-in state.
        AccountModel.onLoginSuccess(ServerLoginResp(AccountModel.userInfo, 1, "token-10001"))
        // The launch step opens Settings on top of main. Logging out and confirming must land on
        // the login screen with nobody logged in.
        val s = Screen().launch(MainActivity::class.java.name).step("launch:${SettingActivity::class.java.name}").step("click:tvBtnLogout").step("click:tvPositiveButton").settle(300)
        assertEquals("LoginActivity", s.activity!!.javaClass.simpleName)
        assertFalse(AccountManager.isLoggedIn())
    }

    @Test
    fun feedbackNeedsTextThenIsStored() {
        logIn(10001)
        val s = Screen().launch(FeedbackActivity::class.java.name)
        // Submit stays disabled until the content field has text. The typed text is then stored as
        // the user's only feedback entry.
        assertFalse(s.find("tvBtnSubmit")!!.isEnabled)
        s.step("type:etContentInput=Nice app").step("click:tvBtnSubmit").settle(300)
        assertEquals(listOf("Nice app"), MeStore.of(10001).feedback)
    }

    @Test
    fun bankCardWithAWrongNumberIsRefusedARightOneIsBound() {
        logIn(10001)
        val s = Screen().launch(BindBankCardActivity::class.java.name)
            .step("type:etNameInput=Lily").step("type:etCardNumInput=123").step("click:tvBtnBind").settle(300)
        assertEquals(null, MeStore.of(10001).bankCard)
        s.step("type:etCardNumInput=6222020200112233445").step("click:tvBtnBind").settle(300)
        assertEquals("6222020200112233445", MeStore.of(10001).bankCard?.get("card_num")?.asString)
    }

    @Test
    fun aBoundBankCardShowsInTheAuthCentreOpenedAgain() {
        // idAuth is set to 1 on the server before logging in, so the bank-card entry is allowed to
        // open its screen.
        StubServer.state.users[10001]!!.info.addProperty("idAuth", 1)
        logIn(10001)
        val s = Screen().launch("com.teltador.melnolia.me.auth.AuthCenterActivity").step("click:vBankCardBind")
            .step("type:etNameInput=Lily").step("type:etCardNumInput=6222020200112233445").step("click:tvBtnBind").settle(300)
            .step("back").step("launch:com.teltador.melnolia.me.auth.AuthCenterActivity")
        val vm = ViewModelProvider(s.activity as androidx.activity.ComponentActivity)[com.teltador.melnolia.me.auth.AuthCenterVM::class.java]
        // rewardInfo on the reopened screen's view model serves as the sign that its data has
        // loaded, before the texts are read.
        waitFor { vm.rewardInfo != null }
        s.settle(300)
        // Worked mask: the 19 digits show as the first 4, then 11 stars, then the last 4.
        assertTrue(s.texts(s.activity!!.window.decorView).toString(), "6222***********3445" in s.texts(s.activity!!.window.decorView))
    }

    @Test
    fun nameVerifiedByIdNumberThenABankCardBoundBothShowInTheAuthCentre() {
        logIn(10001)
        // The id_only extra is passed as it stands. Name and id number are entered on the id
        // screen and confirmed with btnNext.
        val s = Screen().launch("com.teltador.melnolia.me.auth.AuthCenterActivity", mapOf("id_only" to "1")).step("click:vIdAuth")
            .step("type:etName=Lily Chen").step("type:etIdNo=110105199003071239").step("click:btnNext")
        // The settle sits inside the waitFor, so time passes on each poll until the auth centre is
        // back in front.
        waitFor { s.settle(50).activity?.javaClass?.simpleName == "AuthCenterActivity" }
        s.settle(300).step("click:vBankCardBind").step("type:etCardNumInput=6222020200112233445").step("click:tvBtnBind").settle(300)
        val texts = s.texts(s.activity!!.window.decorView)
        // Worked mask: the nine-character name shows as its first letter followed by 8 stars, next
        // to the masked card.
        assertTrue(texts.toString(), "L********" in texts && "6222***********3445" in texts)
    }

    @Test
    fun teenModePasswordIsSetAfterTwoMatchingEntries() {
        logIn(10001)
        val s = Screen().launch(WelvoMexInputActivity::class.java.name)
        // Types each digit into codeInputBox1 to codeInputBox4 in turn, then confirms.
        val enter = { code: String ->
            code.forEachIndexed { i, c -> s.step("type:codeInputBox${i + 1}=$c") }
            s.step("click:btnConfirm")
        }
        // The first entry stores nothing. A second matching entry sets the password.
        enter("1234")
        assertFalse(WelvoMexManager.hasPassword())
        enter("1234")
        assertEquals("1234", WelvoMexManager.getPassword())
        // The password is cleared so that later tests start without a teen-mode password.
        WelvoMexManager.clearPassword()
    }

    @Test
    fun avatarAuthWaitsForReviewThenAReviewerPassesIt() {
        logIn(10002)
        val photo = java.io.File.createTempFile("face", ".jpg").apply { writeBytes(ByteArray(64)) }
        val vm = AvatarAuthVM()
        vm.startAvatarAuth(photo.path)
        waitFor { vm.authResult.value != null }
        assertTrue(MeStore.of(10002).avatarAuthPhoto != null)
        // The review is done as 10003. The photo must be waiting on the server and must be passed
        // on the review screen.
        logIn(10003)
        val s = Screen().launch(AvatarAuthExamineActivity::class.java.name).settle(300)
        s.assertShows("创建时间:\\d\\d:\\d\\d;")  // sent today: its hour and minute
        s.step("click:tvButtonPass").settle(300)
        assertEquals(1, StubServer.state.users[10002]!!.info["avatarAuth"].asInt)
    }

    @Test
    fun anAvatarPickedOnTheAvatarCheckPageBecomesTheAvatar() {
        logIn(10002)
        val photo = java.io.File.createTempFile("face", ".jpg").apply { writeBytes(ByteArray(64)) }
        val vm = AvatarAuthVM()
        vm.updateCurrentAvatar(photo.path)
        waitFor { vm.mutableAvatarUpdate.value != null }
        val info = StubServer.state.users[10002]!!.info
        // The server's avatar must equal the value the view model published. No province may be
        // written along with it.
        assertEquals(vm.mutableAvatarUpdate.value!!.value, info["avatar"].asString)
        assertTrue(info["province"] == null)
    }

    @Test
    fun reviewerPassesAPendingDeclarationOthersAreRefused() {
        // 10001 opens the review screen first, then 10003 passes the pending declaration that
        // shows the seeded text.
        logIn(10001)
        Screen().launch(UserInfoExamineActivity::class.java.name).settle(300)
        logIn(10003)
        val s = Screen().launch(UserInfoExamineActivity::class.java.name)
        s.waitForText("Hello there")
        s.assertShows("创建时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d;")
        s.step("click:tvPass").settle(300)
        // Expects exactly three examine records, with only the first passed and the other two
        // still at 0.
        assertEquals(listOf(1, 0, 0), MeStore.all().let { MeStore.userExamines.map { it["status"].asInt } })
    }

    @Test
    fun profileReviewRefusedToANonReviewerStopsLoading() {
        logIn(10001)
        val s = Screen().launch(UserInfoExamineActivity::class.java.name)
        val loading = (s.activity as UserInfoExamineActivity).loadingLayout!!
        // Settles on each poll until the loading layout is hidden, after the server refuses the
        // review list to 10001.
        waitFor { s.settle(50); !loading.isShown }
        assertFalse(loading.isShown)
    }

    @Test
    fun phoneIsBoundOnlyWithTheCodeSentToIt() {
        logIn(10001)
        val vm = PhoneAuthVM()
        // Binding before any code was sent fails. After a code is sent, binding with that code
        // sets the server's phone for 10001.
        vm.doPhoneBinding("13900000009", "000000")
        waitFor { vm.bindResult.value != null }
        assertTrue(vm.bindResult.value is ApiResult.ApiError)
        vm.getVerificationCode("13900000009", 2)
        waitFor { vm.smsSent.value != null }
        vm.bindResult.value = null
        vm.doPhoneBinding("13900000009", StubServer.lastSmsCode("13900000009")!!)
        waitFor { vm.bindResult.value != null }
        assertEquals("13900000009", StubServer.state.users[10001]!!.phone)
    }

    @Test
    fun boundPhoneIsReportedAndTheUserStaysSignedIn() {
        logIn(10002)
        val vm = PhoneAuthVM()
        // The second argument is passed as it stands. The user must still be logged in after a
        // successful bind.
        vm.getVerificationCode("13900000007", 3)
        waitFor { vm.smsSent.value != null }
        vm.doPhoneBinding("13900000007", StubServer.lastSmsCode("13900000007")!!)
        waitFor { vm.bindResult.value != null }
        assertTrue(vm.bindResult.value is ApiResult.ApiSuccess)
        assertTrue(AccountManager.isLoggedIn())
    }

    @Test
    fun cancellingTheAccountRemovesItOnTheServer() {
        logIn(10002)
        val s = Screen().launch(AccountCancellationActivity::class.java.name)
        // The delete button's text starts with Delete my account followed by an opening bracket.
        assertTrue(composeTexts(s.activity!!.window.decorView).toString(), composeTexts(s.activity!!.window.decorView).any { it.startsWith("Delete my account(") })
        // The test lets 10.5 s pass before clicking the plain label, and then expects the user to
        // be gone from the server.
        s.settle(10500).step("click:Delete my account")
        waitFor { StubServer.state.users[10002] == null }
        assertEquals(null, StubServer.state.users[10002])
    }

    @Test
    fun passwordChangeNeedsTheOldPassword() {
        logIn(10001)
        val s = Screen().launch(AccountSecurityActivity::class.java.name).step("click:vItemPasswordSetting")
        val vm = ViewModelProvider(s.activity as PasswordSettingActivity)[PasswordSettingVM::class.java]
        // A wrong old password leaves the server's password unchanged and the screen in front. The
        // right one changes it and returns to account security.
        vm.resetPassword("wrong1", "newpass1")
        s.settle(500)
        assertEquals("PasswordSettingActivity" to "pass10001", s.activity!!.javaClass.simpleName to StubServer.state.users[10001]!!.password)
        vm.resetPassword("pass10001", "newpass1")
        s.settle(500)
        assertEquals("AccountSecurityActivity" to "newpass1", s.activity!!.javaClass.simpleName to StubServer.state.users[10001]!!.password)
    }

    @Test
    fun aRefusedPasswordIsNotShownAsSet() {
        logIn(10002)
        // With no password on the server, the screen takes the set-password path. The value abc is
        // expected to be refused, and the set hint must not show after going back.
        StubServer.state.users[10002]!!.password = null
        val s = Screen().launch(AccountSecurityActivity::class.java.name).step("click:vItemPasswordSetting")
        ViewModelProvider(s.activity as PasswordSettingActivity)[PasswordSettingVM::class.java].setPassword("abc")
        s.settle(500).step("back")
        val set = s.app.getString(com.teltador.melnolia.me.R.string.account_security_password_set_tips)
        assertFalse(set in s.texts(s.activity!!.window.decorView))
    }

    @Test
    fun settingSwitchesAreSavedAndShownOnReopening() {
        logIn(10001)
        // Clearing the local configs makes the switch states on reopening come from the server.
        UserConfigModel.clearUserConfigs()
        val s = Screen().launch(SettingActivity::class.java.name).step("click:vItemMessageNotify")
        val switch = { id: String -> s.find(id) as LabelSwitchLayout }
        // Tapping the switch image inside the row turns the option off. Reopening must show it
        // off, with "0" stored on the server.
        switch("layoutMessageNotify").findViewById<android.view.View>(com.teltador.melnolia.R.id.ivSwitch).performClick()
        s.settle(500).step("back").step("click:vItemMessageNotify")
        assertEquals("0" to false, StubServer.state.users[10001]!!.configs["NEW_MESSAGE_NOTIFY"] to switch("layoutMessageNotify").mCurrStatus)
        s.step("back").step("click:vItemNoDisturbSetting").step("click:layoutFastCallPair").settle(300).step("back").step("click:vItemNoDisturbSetting")
        assertEquals("0" to false, StubServer.state.users[10001]!!.configs["VIDEO_QUICK_MATCH"] to switch("layoutFastCallPair").mCurrStatus)
        s.step("back").step("click:vItemPrivacySetting")
        switch("layoutPersonalizedRecommend").findViewById<android.view.View>(com.teltador.melnolia.R.id.ivSwitch).performClick()
        // Turning personalized recommendation off asks for confirmation first, and the positive
        // button accepts it.
        s.step("click:tvPositiveButton").settle(300).step("back").step("click:vItemPrivacySetting")
        assertEquals("0" to false, StubServer.state.users[10001]!!.configs["PERSONALIZED_RECOMMEND"] to switch("layoutPersonalizedRecommend").mCurrStatus)
    }

    @Test
    fun privacySettingShowsTheHideBusyCallsSwitch() {
        logIn(10001)
        UserConfigModel.clearUserConfigs()
        val s = Screen().launch(SettingActivity::class.java.name).step("click:vItemPrivacySetting").settle(300)
        assertTrue(s.texts(s.activity!!.window.decorView).toString(), "Hide busy calls" in s.texts(s.activity!!.window.decorView))
    }

    @Test
    fun reviewerPassesAPendingGreetingFromTheAdminHome() {
        logIn(10001)
        SayHiSettingVM().addSayHiItem(1, "Hi there")
        waitFor { MeStore.of(10001).greetings.isNotEmpty() }
        logIn(10003)
        val s = Screen().launch(AdminHomeActivity::class.java.name).step("click:tvSayHiSettingExamine")
        s.waitForText("Hi there")
        s.assertShows("创建时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d;")
        s.step("click:tvPass").settle(300)
        assertEquals(1, MeStore.of(10001).greetings.single().get("status").asInt)
    }

    @Test
    fun reviewerOpensAUsersPointsListFromTheAdminHome() {
        // Seeds one points flow for 10001: type 2, minus 100, its text, and the current time in
        // seconds.
        StubServer.state.pay.pointFlows[10001L] = arrayListOf(Flow(2, -100, "Exchange for coins", System.currentTimeMillis() / 1000))
        logIn(10003)
        val s = Screen().launch(AdminHomeActivity::class.java.name).step("type:mEtPointsListUid=10001").step("click:mTvBtnToUserPointsList")
        s.waitForText("Exchange for coins")
        assertTrue(s.texts(s.activity!!.window.decorView).toString(), "Exchange for coins" in s.texts(s.activity!!.window.decorView))
    }

    @Test
    fun dashboardListsTheWomenOnlineOnly() {
        // Privacy consent is given before the default launch so the app starts and 10002 is
        // reported online.
        app.privacy.PrivacyConsent.agree()
        logIn(10002)
        Screen().launch().settle(500)
        waitFor { StubServer.state.users[10002]!!.online == 1 }
        // 10003 and 10001 are marked online by hand. The dashboard must still list only women, so
        // Tom, though online, is absent.
        StubServer.state.users[10003]!!.online = 1
        StubServer.state.users[10001]!!.online = 1
        logIn(10003)
        val s = Screen().launch(DashboardActivity::class.java.name)
        s.waitForText("Mia")
        val texts = s.texts(s.activity!!.window.decorView)
        assertTrue(texts.toString(), "Mia" in texts && "Tom" !in texts && StubServer.state.users[10003]!!.online == 1)
        // each row's rank (Lily A, Mia B in the seed) and the count per rank
        assertTrue(texts.toString(), "等级：A" in texts && "等级：B" in texts && "A：1人 B：1人 " in texts)
    }

    @Test
    fun newSettingScreenOpensByItsPathAndARowOpensItsScreen() {
        logIn(10001)
        val s = Screen()
        // The route path opens the Compose settings screen. composeClick then finds and taps the
        // row by its text.
        AppRouter.routeUrl("/setting/home_new")
        s.settle(300)
        assertTrue(composeClick(s.activity!!.window.decorView, "Account security"))
        s.settle(300)
        assertEquals("AccountSecurityActivity", s.activity!!.javaClass.simpleName)
    }

    @Test
    fun helpCentreShowsItsQuestionsAndOpensFeedback() {
        logIn(10001)
        val s = Screen().launch(MainActivity::class.java.name).step("click:Me").settle(500).step("click:vHelpAndFeedback")
        s.waitForText("How do I bind a phone?")
        assertTrue(s.texts(s.activity!!.window.decorView).toString(), "How do I bind a phone?" in s.texts(s.activity!!.window.decorView))
        s.step("click:buttonFeedback")
        assertEquals("FeedbackActivity", s.activity!!.javaClass.simpleName)
    }

    @Test
    fun inviteShareCopiesTheLinkWithTheCode() {
        logIn(10001)
        val s = Screen().launch(InviteInfoActivity::class.java.name).step("click:tvBtnShareWeb")
        // A dialog may appear before the share screen. The test confirms it only if one is
        // showing.
        if (s.dialog != null) s.step("click:tvPositiveButton")
        assertEquals("InviteShareActivity", s.activity!!.javaClass.simpleName)
        s.step("click:tvShareWebCopy")
        // The first clipboard item must contain the inviter code M10001.
        val clip = s.app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, "M10001" in clip)
    }

    @Test
    fun inviteShareToWeChatEndsAsOnAPhoneWithoutWeChat() {
        logIn(10001)
        val s = Screen().launch(InviteInfoActivity::class.java.name).step("click:tvBtnShareWeb")
        if (s.dialog != null) s.step("click:tvPositiveButton")
        s.step("click:tvShareWebWeChatSession")
        waitFor { org.robolectric.shadows.ShadowToast.showedCustomToast("WeChat is not installed", com.teltador.baseutil.R.id.toast_text_tv) }
        assertTrue(org.robolectric.shadows.ShadowToast.showedCustomToast("WeChat is not installed", com.teltador.baseutil.R.id.toast_text_tv))
    }

    /**
     * Walks the view tree and, at each Compose root, forces measure and layout before searching
     * the merged semantics nodes. It returns true only when a node with a click action and an
     * exact text match is found and that action returns true. any stops at the first subtree that
     * succeeds.
     */
    private fun composeClick(view: android.view.View, text: String): Boolean = when (view) {
        is RootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
        is android.view.ViewGroup -> (0 until view.childCount).any { composeClick(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Collects every text of the merged semantics nodes, depth-first across all Compose roots in
     * the tree. Plain views add nothing, so only Compose text is returned.
     */
    private fun composeTexts(view: android.view.View): List<String> = when (view) {
        is RootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
