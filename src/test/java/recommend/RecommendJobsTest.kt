/*
 * Robolectric tests of the recommend and video tabs. They log in over the real repositories, with
 * HttpMaster pointed at StubServer, then load tabs, users, pages, banners and menus, and drive the
 * age filter dialog with drag gestures. The server is started once for the whole class, so server
 * state carries from test to test, and some tests undo their own changes to it. record swaps
 * chosen service interfaces in ServiceCenter for reflection proxies that log each call into calls,
 * letting row taps be checked without the modules behind them running. await and until poll for up
 * to 5 s, and the @After step restores the age range and removes the swapped services.
 */
package recommend

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.SlidingTabLayout
import app.account.AccountManager
import app.account2.AccountModel
import app.config4.AppEnvironment
import com.teltador.melnolia.UserListVM
import app.user.menu.UserMenuConfigManager
import com.teltador.melnolia.appbase.biz.config.menuconfig.UserMenuConfigItem
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.login.LoginRepositories
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.appbase.repositories.recommend.RecommendRepositories
import com.teltador.melnolia.recommend.R
import com.teltador.melnolia.recommend.home.HomeLayoutConfig
import com.teltador.melnolia.recommend.home.RecommendVM
import com.teltador.melnolia.recommend.list.RecommendUserListVM
import com.teltador.melnolia.recommend.list.UserListFragment
import com.teltador.melnolia.recommend.registerreward.RegisterRewardDialog
import com.teltador.melnolia.recommend.widget.RecommendAgeFilterDialog
import com.teltador.core.axis.ServiceCenter
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.video.home.VideoFragment
import com.teltador.melnolia.video.home.VideoVM
import org.robolectric.util.ReflectionHelpers
import com.teltador.network.HttpMaster
import kotlinx.coroutines.runBlocking
import network.http.HttpConfigure
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import start.Screen
import server.relations
import com.teltador.melnolia.call.create.CreateCallParamActivity
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam

/** The recommend and video tabs' jobs through their view models, repositories and dialogs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecommendJobsTest {
    /**
     * Restores the full bar range 0..82 and removes the four service entries that record may have
     * replaced, so later tests do not hit the proxies.
     */
    @After fun resetFilter() {
        HomeLayoutConfig.setAgeRange(0, 82)
        services().keys.removeAll(listOf(ICallApiService::class.java, IUserApiService::class.java, IMixApiService::class.java, IMessageApiService::class.java))
    }

    /**
     * Reads ServiceCenter's private static map of services keyed by interface class. Changes to it
     * alter what later lookups of those interfaces get.
     */
    private fun services() = ReflectionHelpers.getStaticField<MutableMap<Class<*>, Any?>>(ServiceCenter::class.java, "mCenter")

    /** Service calls the pages make, caught at the service interface (the modules behind it do not run). */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * For each interface, a dynamic proxy is stored under its class. Every call is logged by
     * method name and arguments.
     */
    private fun record(vararg types: Class<*>) = types.forEach { type ->
        services()[type] = java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            calls += m.name to (args?.toList() ?: emptyList())
            // Methods returning primitive boolean get true. Every other call gets null.
            if (m.returnType == java.lang.Boolean.TYPE) true else null
        }
    }

    /**
     * Runs every task already queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 5000 ms, idling the main looper and sleeping 10 ms between checks, until the
     * value is non-null and not the same object as old. For example, await(page1) waits for the
     * next page's object. On timeout it returns whatever value is current.
     */
    private fun <T> LiveData<T>.await(old: T? = null): T? {
        val end = System.currentTimeMillis() + 5000
        while ((value == null || value === old) && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        return value
    }

    /**
     * Goes through the real SMS login. It initialises the environment and the HTTP client, asks
     * the server for a code, reads that code back from StubServer, logs in, and hands the account
     * to AccountModel.
     */
    private fun logIn(phone: String) = runBlocking {
        AppEnvironment.init(RuntimeEnvironment.getApplication())
        HttpMaster.INSTANCE.init(RuntimeEnvironment.getApplication(), {
            // The token is read on every request, so later logIn calls change the header without
            // rebuilding the client.
            it.proceed(it.request().newBuilder().header("token", AccountManager.getToken().orEmpty()).build())
        }, HttpConfigure(url = StubServer.baseUrl + "/", networkListener = {}))
        MixRepositories().getSmsCode(phone, 1)
        val result = LoginRepositories().serverLogin("sms", phone, "", StubServer.lastSmsCode(phone)!!, "", "", "", 0, false)
        // The cast makes a failed login throw here rather than later.
        AccountModel.onLoginSuccess((result as ApiResult.ApiSuccess).data.data!!)
    }

    /**
     * Returns the nicknames on the first recommend page under the current age range. The !! fails
     * if no page arrives within await's limit.
     */
    private fun firstPage(): List<String> {
        val vm = UserListVM().apply { initTabParams(0, "recommend", "recommend", "") }
        vm.loadFirstPage()
        return vm.recommendPageData.await()!!.list!!.map { it.userInfo!!.nickname }
    }

    @Test fun recommendTabListsTabsUsersPagesAndBanners() {
        logIn("13800000003")
        val tabs = runBlocking { RecommendRepositories().getRecommendTabs() } as ApiResult.ApiSuccess
        assertEquals(listOf("recommend", "new_user", "nearby"), tabs.data.data!!.map { it.tabId })
        val vm = UserListVM().apply { initTabParams(0, "recommend", "recommend", "") }
        vm.loadFirstPage()
        val page1 = vm.recommendPageData.await()!!
        assertEquals(listOf("Lily", "Mia"), page1.list!!.map { it.userInfo!!.nickname })
        vm.loadNextPage()
        // Passing page1 makes await wait for a new page object, which must be empty because the
        // list ends after two users.
        assertTrue(vm.recommendPageData.await(page1)!!.isEmpty())
        val banners = RecommendUserListVM().apply { getBannerList() }.bannerListLiveData.await()!!
        assertEquals(2, banners.size)
    }

    @Test fun topMenuAndTvWallLoadForTheRecommendTab() {
        logIn("13800000003")
        val vm = RecommendVM().apply { fetchTopMenus(); fetchTvWallBroadcastList() }
        assertEquals(1, vm.getTopMenusLiveData().await()!!.menus.size)
        assertEquals(listOf("Lily got a Star"), vm.getTvWallBroadcastLiveData().await()!!.list!!.map { it.content })
    }

    /**
     * Returns the texts of the current activity's window, or of nothing if there is no activity.
     */
    private fun Screen.shown() = texts(activity?.window?.decorView)

    /**
     * Settles in 100 ms steps until cond holds or 5 s pass, then returns the screen either way.
     */
    private fun Screen.until(cond: Screen.() -> Boolean): Screen {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) settle(100)
        return this
    }

    @Test fun ageFilterSavesTheRangeAndTheListReloadsWithIt() {
        logIn("13800000002")
        // setAgeRange takes bar positions 0..82, and the assertions read back ages 18 higher. So
        // (0, 7) is ages 18..25, which leaves Tom out.
        HomeLayoutConfig.setAgeRange(0, 7)
        val s = Screen().launch(com.teltador.melnolia.MainActivity::class.java.name).until { "Lily" in shown() }
        assertFalse("Tom" in s.shown())
        // The filter icon's word opens it as the icon does; the finger lands nearer the upper handle (age 25) and drags it to the end (100)
        s.step("click:Filter").step("drag:ageBar=300,0").step("click:tvBtnSave").until { "Tom" in shown() }
        // The upper handle reached the end of the bar, so position 82 reads back as age 100.
        assertEquals(listOf(18, 100), HomeLayoutConfig.getAgeRange().toList())
        assertTrue(s.shown().toString(), s.shown().containsAll(listOf("Lily", "Tom")))
    }

    @Test fun theSearchWordGoesWithItsIconWhenTheMenuConfigHidesIt() {
        logIn("13800000002")
        val s = Screen().launch(com.teltador.melnolia.MainActivity::class.java.name).until { "Lily" in shown() }
        // Menu item 7 with show 0 hides the search entry. The header must then hold only Filter,
        // not a Search word left behind without its icon.
        UserMenuConfigManager.getMenuData().setList(listOf(UserMenuConfigItem(7, show = 0)))
        // The header is taken as the parent of tabBarrier.
        val header = s.settle().activity!!.findViewById<android.view.View>(R.id.tabBarrier).parent as android.view.View
        assertEquals(listOf("Filter"), s.texts(header).filter { it == "Search" || it == "Filter" })
    }

    @Test fun noUserInTheRangeGivesAnEmptyFirstPage() {
        logIn("13800000003")
        // Positions 60..82 are ages 78..100, and no user falls in that range.
        HomeLayoutConfig.setAgeRange(60, 82)
        assertEquals(emptyList<String>(), firstPage())
    }

    /**
     * Hosts a UserListFragment in a bare activity, with both tab ids set to mainTab. It waits for
     * the first page and idles so the rows are bound before returning.
     */
    private fun userListPage(mainTab: String = "recommend"): UserListFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = UserListFragment().apply {
            arguments = android.os.Bundle().apply { putString("tab_id", mainTab); putString("main_tab_id", mainTab) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.userListVm.recommendPageData.await()
        idle()
        return page
    }

    private fun userListTexts() = Screen().texts(userListPage().requireActivity().window.decorView)

    private fun rows(page: UserListFragment) = page.requireActivity().findViewById<RecyclerView>(R.id.mRv)


    @Test fun userListPageShowsTheUsersOrTheEmptyState() {
        logIn("13800000003")
        assertTrue(userListTexts().containsAll(listOf("Lily", "Mia")))
        // Only the range changes between the two calls. A new page is built for each, so the
        // second load uses the narrow range.
        HomeLayoutConfig.setAgeRange(60, 82)
        val empty = userListTexts()
        assertTrue(empty.toString(), "Nothing here yet" in empty && "Lily" !in empty)
    }

    @Test fun pullToRefreshReloadsTheList() {
        logIn("13800000002")
        val s = Screen().launch(com.teltador.melnolia.MainActivity::class.java.name).until { "Lily" in shown() }
        HomeLayoutConfig.setAgeRange(60, 82)
        // Dragging the list down 300 triggers a refresh, which must pick up the range set after
        // the list was first shown.
        s.step("drag:mRv=0,300").until { "Nothing here yet" in shown() && "Lily" !in shown() }
        assertTrue(s.shown().toString(), "Nothing here yet" in s.shown() && "Lily" !in s.shown())
    }

    @Test fun newUserRewardIsShownOnceAndPaid() {
        logIn("13800000003")
        // The reward is fetched, shown in its dialog and claimed by tapping its button. A second
        // fetch must report it as received.
        val first = runBlocking { RecommendRepositories().getRegisterReward() } as ApiResult.ApiSuccess
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = RegisterRewardDialog(activity) {}.apply { updateRewards(first.data.data!!); show() }
        idle()
        assertTrue(Screen().texts(dialog.window!!.decorView).containsAll(listOf("Coins", "50", "New user gift")))
        Screen().step("click:Get it free")
        assertFalse(dialog.isShowing)
        // The wallet is shared class-wide, so this expects 1050 after the 50-coin gift, that is
        // 1000 before it.
        assertEquals(1050, StubServer.state.users[10003L]!!.wallet["coin"].asInt)
        val again = runBlocking { RecommendRepositories().getRegisterReward() } as ApiResult.ApiSuccess
        assertTrue(again.data.data!!.haveReceived())
    }

    @Test fun videoTabLoadsItsTabs() {
        logIn("13800000001")
        val vm = VideoVM()
        vm.getVideoTabs()
        assertEquals(listOf("video", "feed"), vm.tabs.await()!!.map { it.tabId })
    }

    @Test fun videoTabShowsItsUsers() {
        logIn("13800000003")
        // The mix service is replaced by a recording proxy before the fragment starts.
        record(IMixApiService::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, VideoFragment()).commitNow()
        val end = System.currentTimeMillis() + 5000
        while (!Screen().texts(activity.window.decorView).containsAll(listOf("Lily", "Mia")) && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertTrue(Screen().texts(activity.window.decorView).containsAll(listOf("Lily", "Mia")))
        // Moving the pager to page 1 must move the tab strip with it.
        activity.findViewById<ViewPager2>(R.id.vpVideoHome).currentItem = 1
        idle()
        assertEquals(1, activity.findViewById<SlidingTabLayout>(R.id.tabLayout).currentTab)
    }

    /**
     * The video tab is ready once its child fragment manager holds at least two fragments, one per
     * tab.
     */
    private fun videoTab(): Pair<FragmentActivity, VideoFragment> {
        logIn("13800000003")
        record(IMixApiService::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val video = VideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, video).commitNow()
        val end = System.currentTimeMillis() + 5000
        while (video.childFragmentManager.fragments.size < 2 && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        return activity to video
    }

    @Test fun videoTabPagesFollowANewTabList() {
        val (activity, video) = videoTab()
        val tabs = ViewModelProvider(video)[VideoVM::class.java].tabs
        // Reversing ["video", "feed"] gives ["feed", "video"]. After 500 ms, the page at position
        // 0 must host the fragment whose tab_id is feed.
        tabs.value = tabs.value!!.reversed()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val pager = activity.findViewById<ViewPager2>(R.id.vpVideoHome).getChildAt(0) as RecyclerView
        val page = (pager.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0)
        assertEquals("feed", androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(page).requireArguments().getString("tab_id"))
    }

    @Test fun tappingAUserOpensTheirProfile() {
        logIn("13800000002")
        // Taps the second recommend row and the first video row. The second argument of each
        // toUserInfoActivity call is expected to be 10003 and then 10001.
        record(IUserApiService::class.java)
        rows(userListPage()).getChildAt(1).performClick()
        rows(userListPage("video")).getChildAt(0).performClick()
        assertEquals(listOf(10003L, 10001L), calls.filter { it.first == "toUserInfoActivity" }.map { it.second[1] })
    }

    @Test fun sayHiOnARowGreetsThroughTheUserServiceAndEarnsNoBatchGreetReward() {
        logIn("13800000002")
        val coins = StubServer.state.users[10002]!!.wallet["coin"].asInt
        // The second row's say-hi button greets 10003. The wait ends when the user service reports
        // the greeting.
        rows(userListPage()).getChildAt(1).findViewById<android.view.View>(R.id.vBtnSayHi).performClick()
        val end = System.currentTimeMillis() + 5000
        val users = com.teltador.core.axis.Axis.getService(IUserApiService::class.java)
        while (!users.hadSayHi(10003L) && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertTrue((10002L to 10003L) in StubServer.state.relations.greeted)
        // An unchanged coin balance shows that no batch-greet reward was paid.
        assertEquals(coins, StubServer.state.users[10002]!!.wallet["coin"].asInt)
    }

    @Test fun aNewUserSayingHiOnARowOpensTheChatOfTheirMatchmakingGreetingWithoutGreetingAgain() {
        logIn("13900000021")
        // Registers the freshly logged-in number. It then taps say-hi on the first row with the
        // message service recorded.
        runBlocking { LoginRepositories().register(AccountManager.getUid(), 1, "26", "Sam", "", "13900000021", "") }
        record(IMessageApiService::class.java)
        rows(userListPage()).getChildAt(0).findViewById<android.view.View>(R.id.vBtnSayHi).performClick()
        val end = System.currentTimeMillis() + 5000
        while (calls.none { it.first == "toChat" } && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        // The new user is removed from the shared server state so later tests in the class do not
        // see it.
        StubServer.state.users.remove(AccountManager.getUid())
        assertEquals(listOf(10001L), calls.filter { it.first == "toChat" }.map { it.second[1] })
        // The row opens the chat with 10001 instead of greeting, so no say-hi is recorded for
        // 10001.
        assertFalse(com.teltador.core.axis.Axis.getService(IUserApiService::class.java).hadSayHi(10001L))
    }

    @Test fun callButtonOnTheVideoTabOpensTheCallScreen() {
        logIn("13800000002")
        val page = userListPage("video")
        // On the video tab the row's say-hi button starts the call screen, read back from
        // Robolectric's started-activity queue.
        rows(page).getChildAt(0).findViewById<android.view.View>(R.id.vBtnSayHi).performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(CreateCallParamActivity::class.java.name, started.component!!.className)
        assertEquals(10001L, started.getParcelableExtra<CreateOrAnswerCallParam>("param")!!.remoteUid)
    }

    companion object {
        /**
         * Runs once for the class, so every test shares one server and its accumulated state.
         */
        @JvmStatic @BeforeClass fun startServer() { Screen.startServer() }
        @JvmStatic @AfterClass fun stopServer() = StubServer.shutdown()
    }

    @Test fun theUpperAgeHandleIsDraggedWhereItLies() {
        logIn("13800000003")
        HomeLayoutConfig.setAgeRange(20, 62) // both handles 21 from the bar's centre (41), where a drag at the centre takes the lower one
        // With both handles equally far from the centre, the test checks that a drag starting on
        // the upper handle moves that handle.
        RecommendAgeFilterDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), "recommend").show()
        val s = Screen().settle()
        val bar = s.find("ageBar")!!
        val at = IntArray(2).also { bar.getLocationOnScreen(it) }
        val dp = s.app.resources.displayMetrics.density
        // The finger goes down on the upper handle (a 24 dp thumb, drawn at its value) and drags it 40 dp right
        val x = at[0] / dp + 12 + (bar.width / dp - 24) * 62 / 82
        // drag:@x,y starts the drag at an explicit point in dp, here the bar's vertical middle.
        s.step("drag:@$x,${(at[1] + bar.height / 2) / dp}=40,0").step("click:tvBtnSave")
        // The lower age stays 38 (position 20 plus 18), which shows the lower handle did not move.
        assertEquals(38, HomeLayoutConfig.getAgeRange()[0])
        assertTrue(HomeLayoutConfig.getAgeRange().toList().toString(), HomeLayoutConfig.getAgeRange()[1] > 80)
    }

    @Test fun theRangeWidensAgainAfterTheHandlesMeetAtTheStart() {
        logIn("13800000003")
        // Bar positions 0..62 are ages 18..80, with the lower handle at the bar's start.
        HomeLayoutConfig.setAgeRange(0, 62)
        RecommendAgeFilterDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), "recommend").show()
        val s = Screen().settle()
        val bar = s.find("ageBar")!!
        val at = IntArray(2).also { bar.getLocationOnScreen(it) }
        val dp = s.app.resources.displayMetrics.density
        // x is the centre of a thumb at position 0, 12 dp in from the bar's left edge.
        val x = at[0] / dp + 12
        val y = (at[1] + bar.height / 2) / dp
        // The upper handle is dragged down onto the lower one (both at 18), then the finger drags right from there
        s.step("drag:@${x + (bar.width / dp - 24) * 62 / 82},$y=-300,0").step("drag:@$x,$y=100,0").step("click:tvBtnSave")
        // The lower handle stays at 18, and the upper must have been dragged back up past 30.
        assertEquals(18, HomeLayoutConfig.getAgeRange()[0])
        assertTrue(HomeLayoutConfig.getAgeRange().toList().toString(), HomeLayoutConfig.getAgeRange()[1] > 30)
    }
}
