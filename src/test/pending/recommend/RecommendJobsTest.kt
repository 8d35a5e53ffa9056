package recommend

import android.os.Looper
import androidx.lifecycle.LiveData
import app.account2.AccountModel
import com.teltador.melnolia.UserListVM
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.ad.ADRepositories
import com.teltador.melnolia.appbase.repositories.login.LoginRepositories
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.appbase.repositories.recommend.RecommendRepositories
import com.teltador.melnolia.recommend.home.HomeLayoutConfig
import com.teltador.melnolia.recommend.home.RecommendVM
import com.teltador.melnolia.video.home.VideoVM
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import start.Screen

/** The recommend and video tabs' jobs through their view models and repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecommendJobsTest {
    @After fun resetFilter() = HomeLayoutConfig.setSizes(0, 82)

    private fun <T> LiveData<T>.await(): T? {
        val end = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    private fun logIn(phone: String) = runBlocking {
        MixRepositories().getSmsCode(phone, 1)
        val result = LoginRepositories().serverLogin("sms", phone, "", StubServer.lastSmsCode(phone)!!, "", "", "", 0, false)
        AccountModel.onLoginSuccess((result as ApiResult.ApiSuccess).data.data!!)
    }

    private fun firstPage(): List<String> {
        val vm = UserListVM().apply { initTabParams(0, "recommend", "recommend", "") }
        vm.loadFirstPage()
        return vm.recommendPageData.await()!!.list!!.map { it.userInfo!!.nickname }
    }

    @Test fun recommendTabShowsServerTabsUsersBannersAndMenus() {
        logIn("13800000003")
        val tabs = runBlocking { RecommendRepositories().getRecommendTabs() } as ApiResult.ApiSuccess
        assertEquals(listOf("recommend", "new_user", "nearby"), tabs.data.data!!.map { it.tabId })
        assertEquals(listOf("Lily", "Mia"), firstPage())
        val banners = runBlocking { ADRepositories().getBannerList(0) } as ApiResult.ApiSuccess
        assertEquals(2, banners.data.data!!.size)
        val page2 = runBlocking { RecommendRepositories().getRecommendUserList("recommend", "recommend", 0, intArrayOf(18, 100), "", 2) }
        assertTrue((page2 as ApiResult.ApiSuccess).data.data!!.list.isEmpty())
    }

    @Test fun ageFilterReloadsTheList() {
        logIn("13800000003")
        HomeLayoutConfig.setSizes(0, 7)
        assertEquals(listOf("Lily"), firstPage())
    }

    @Test fun noMatchGivesAnEmptyFirstPage() {
        logIn("13800000003")
        HomeLayoutConfig.setSizes(60, 82)
        assertEquals(emptyList<String>(), firstPage())
    }

    @Test fun newUserRewardIsGivenOnce() {
        logIn("13800000003")
        val vm = RecommendVM()
        vm.fetchRewardList()
        assertEquals("Coins", vm.getRewardListLiveData().await()!!.list.single().name)
        assertEquals(1050, StubServer.state.users[10003L]!!.wallet["coin"].asInt)
        val again = RecommendVM().apply { fetchRewardList() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.getRewardListLiveData().value)
    }

    @Test fun videoTabLoadsItsTabs() {
        logIn("13800000001")
        val vm = VideoVM()
        vm.getVideoTabs()
        assertEquals("video", vm.tabs.await()!!.single().tabId)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServer() = Screen.startServer()
        @JvmStatic @AfterClass fun stopServer() = StubServer.shutdown()
    }
}
