package com.teltador.melnolia

import android.graphics.Color
import app.event.LoginEvent
import app.event.MainSwitchTabEvent
import app.event.MainTabEvent
import app.event.TabBadgeEvent
import app.event.TabReselectEvent
import app.event.TabSelectEvent
import app.im.ImClient
import app.router2.AppRouter
import app.statusbar.StatusBarConfig
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.BaseFragment
import com.teltador.framework.core.viewpager.BaseViewPagerActivity
import com.teltador.framework.widget.tab.TabItemData
import com.teltador.framework.widget.tab.TabItemLayout
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.heartbeat.HeartBeatManager
import com.teltador.melnolia.login.api.ILoginApiService
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.moment.api.IMomentApiService
import com.teltador.melnolia.recommend.api.IRecommendApiService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * The home screen: five tabs whose fragments the module services name. A tab whose module is not in
 * the build shows an empty page.
 */
class MainActivity : BaseViewPagerActivity() {

    /** A tab's normal look; a tab scrolled away from its top shows "scroll to top" instead. */
    private class Tab(val id: String, val fragmentName: String?, val nameRes: Int, val iconRes: Int)

    private val tabs by lazy {
        listOf(
            Tab(TAB_RECOMMEND, Axis.getService(IRecommendApiService::class.java)?.recommendFragmentName(),
                R.string.main_tab_recommend, R.drawable.selector_main_tab_icon_recommend),
            Tab(TAB_VIDEO, Axis.getService(IRecommendApiService::class.java)?.videoFragmentName(),
                R.string.main_tab_video, R.drawable.selector_main_tab_icon_video),
            Tab(TAB_MOMENT, Axis.getService(IMomentApiService::class.java)?.momentFragmentName(),
                R.string.main_tab_moment, R.drawable.selector_main_tab_icon_moment),
            Tab(TAB_MESSAGE, Axis.getService(IMessageApiService::class.java)?.messageFragmentName(),
                R.string.main_tab_message, R.drawable.selector_main_tab_icon_message),
            Tab(TAB_ME, Axis.getService(IMeApiService::class.java)?.meFragmentName(),
                R.string.main_tab_me, R.drawable.selector_main_tab_icon_me),
        )
    }

    /** Tabs currently scrolled away from their top. */
    private val scrolledTabs = mutableSetOf<String>()

    private var lastBackPress = 0L

    /** Tells the backend the logged-in user is online while the home screen lives (a logout finishes it). */
    private var heartBeatManager: HeartBeatManager? = null

    override fun initViews() {
        EventBus.getDefault().register(this)
        ImClient.start()
        heartBeatManager = HeartBeatManager().also { it.heartBeatNow() }
        showTabs(TAB_RECOMMEND)
        AppRouter.consumeCacheUri()
    }

    private fun showTabs(selectedId: String) {
        setTabs(tabs.map { tab ->
            val scrolled = tab.id in scrolledTabs
            TabItemData(
                tabId = tab.id,
                fragmentName = tab.fragmentName ?: EmptyTabFragment::class.java.name,
                name = getString(if (scrolled) R.string.main_scroll_to_top else tab.nameRes),
                iconRes = if (scrolled) R.drawable.main_tab_icon_recommend_top else tab.iconRes,
                isSelected = tab.id == selectedId,
            )
        })
    }

    override fun onTabReselected(tabLayout: TabItemLayout, tabId: String) {
        EventBus.getDefault().post(TabReselectEvent(tabId))
    }

    override fun onTabDoubleClicked(tabLayout: TabItemLayout, tabId: String) {
        EventBus.getDefault().post(TabSelectEvent(tabId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTab(event: MainSwitchTabEvent) {
        FMLog.info(TAG, "onSwitchTab $event")
        if (event.clearTop) {
            Axis.getService(ICommonApiService::class.java)?.clearExceptMainAndCalling()
        }
        selectTab(event.tab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabBadge(event: TabBadgeEvent) {
        // visible: the tab's list is at its top, so the tab shows its own name and icon.
        val changed = if (event.visible) scrolledTabs.remove(event.tabId) else scrolledTabs.add(event.tabId)
        if (changed && findTabById(event.tabId) != null) {
            showTabs(currentTabId)
        }
    }

    override fun updateSelectedTab(targetTabId: String) {
        super.updateSelectedTab(targetTabId)
        // Only the video feed paints the bar black (its MainTabEvent as it resumes); the other tabs post none.
        if (targetTabId != TAB_VIDEO) binding.tabLayout.setBackgroundColor(Color.WHITE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTab(event: MainTabEvent) {
        // force: the video tab's black theme, for the tab bar too.
        binding.tabLayout.setBackgroundColor(if (event.force) Color.BLACK else Color.WHITE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // 2: logged out or kicked, back to login.
        if (event.type == 2) {
            Axis.getService(ILoginApiService::class.java)?.toLogin(this, false, event.isKick())
            finish()
        }
    }

    override fun getPageName(): String = "main"

    override fun interceptBack(fromBackPress: Boolean): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastBackPress > BACK_EXIT_INTERVAL) {
            lastBackPress = now
            ToastUtil.toast(R.string.main_press_back_again_to_exit_tips)
            return true
        }
        return false
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        heartBeatManager?.release()
        super.onDestroy()
    }

    /** The page of a tab whose module is not in the build. */
    class EmptyTabFragment : BaseFragment() {
        override fun createConfigure(): StatusBarConfig = StatusBarConfig()
    }

    companion object {
        private const val TAG = "MainActivity"
        private const val BACK_EXIT_INTERVAL = 2000L
        const val TAB_RECOMMEND = "recommend"
        const val TAB_VIDEO = "video"
        const val TAB_MOMENT = "moment"
        const val TAB_MESSAGE = "message"
        const val TAB_ME = "me"
    }
}
