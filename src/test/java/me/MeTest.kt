package me

import android.os.Looper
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
import com.teltador.melnolia.me.sayhisetting.text.TextSayHiSettingActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MeStore
import server.StubServer
import start.logIn
import start.waitFor
import start.Screen

/** The me tab's jobs through its view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    @Before fun setUp() { Screen.startServer() }
    @After fun tearDown() = StubServer.shutdown()

    private fun coins(uid: Long) = StubServer.state.users[uid]!!.wallet["coin"].asInt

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
        vm.idAuth("123", "Mia Chen")
        waitFor { vm.idAuthResult.value != null }
        assertTrue(vm.idAuthResult.value is ApiResult.ApiError)
        vm.idAuthResult.value = null
        vm.idAuth("11010519900307123X", "Mia Chen")
        waitFor { vm.idAuthResult.value != null }
        assertTrue(vm.idAuthResult.value is ApiResult.ApiSuccess)
        assertEquals(1, StubServer.state.users[10002]!!.info["idAuth"].asInt)
    }

    @Test
    fun invitationCodeBindsOnceAndNotOwnCode() {
        logIn(10002)
        val vm = InvitationCodeVM()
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
        vm.deleteSayHiSetting(1, 0, vm.items.value.single())
        waitFor { MeStore.of(10001).greetings.isEmpty() }
        assertTrue(MeStore.of(10001).greetings.isEmpty())
    }

    @Test
    fun invitedUsersAreFoundBySearchOthersAreNot() {
        logIn(10002)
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
        vm.saveUserPrice(1, PriceClassItem("1-1", 10, "10 coins/min", true))
        waitFor { vm.userPriceResult.value != null }
        assertTrue(vm.userPriceResult.value is ApiResult.ApiError)
        vm.userPriceResult.value = null
        vm.saveUserPrice(2, PriceClassItem("2-1", 5, "5 coins/min", true))
        waitFor { vm.userPriceResult.value != null }
        assertEquals("5" to "5 coins/min", MeStore.of(10002).prices[2] to vm.secondPrice.value)
    }

    @Test
    fun voiceGreetingRecordingIsUploadedAndAdded() {
        logIn(10001)
        val file = java.io.File.createTempFile("greeting", ".aac").apply { writeBytes(ByteArray(64)) }
        SayHiSettingVM().uploadVoice(file.path, 5)
        waitFor { MeStore.of(10001).greetings.isNotEmpty() }
        assertEquals(3, MeStore.of(10001).greetings.single().get("type").asInt)
    }

    @Test
    fun authCenterIdEntryOpensItsScreenBankCardWaitsForIdAuth() {
        logIn(10002)
        val s = Screen().launch("com.teltador.melnolia.me.auth.AuthCenterActivity")
        s.step("click:vBankCardBind")
        assertEquals("AuthCenterActivity", s.activity!!.javaClass.simpleName)
        s.step("click:vIdAuth")
        assertEquals("IdAuthActivity", s.activity!!.javaClass.simpleName)
    }

    private fun composeTexts(view: android.view.View): List<String> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
