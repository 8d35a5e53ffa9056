/*
 * Keeps the video section's tab list and selected tab id in memory for the whole process.
 * cacheTabList replaces the list and picks tabId by position, and the getters return them. Once
 * registerEventBus has run, a login event of type 2 clears the tab list and the maps, but tabId
 * keeps its value.
 */
package app.home

import app.event.LoginEvent
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object VideoCache {

    private var tabList = mutableListOf<HomeTabInfo>()
    private var userListCache = mutableMapOf<String, List<RecommendData>>()
    private var pageCache = mutableMapOf<String, Int>()
    private var indexCache = mutableMapOf<String, Int>()
    private var tabId = "recommend"

    fun cacheTabList(newList: List<HomeTabInfo>?, currentPos: Int) {
        if (newList == null) {
            return
        }
        // A currentPos outside 0 until newList.size leaves tabId as it was. On first use that
        // value is "recommend".
        for ((index, info) in newList.withIndex()) {
            if (index == currentPos) {
                tabId = info.tabId
            }
        }
        FMLog.debug("VideoCache", "cacheTabList $newList, $currentPos")
        tabList.clear()
        tabList.addAll(newList)
    }

    fun getCacheTabList(): List<HomeTabInfo> {
        FMLog.debug("VideoCache", "getCacheTabList $tabList")
        // Returns the live list, which later cacheTabList calls clear and refill.
        return tabList
    }

    private var registered = false

    fun registerEventBus() {
        FMLog.debug("VideoCache", "registerEventBus $registered")
        // Guard against a second EventBus registration, which would throw.
        if (registered) {
            return
        }
        registered = true
        EventBus.getDefault().register(this)
    }

    fun getTabId(): String {
        FMLog.debug("VideoCache", "mTabId $tabId")
        return tabId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        FMLog.debug("VideoCache", "onLoginEvent=${event.type}")
        if (event.type == 2) {
            tabList.clear()
            indexCache.clear()
            userListCache.clear()
            pageCache.clear()
        }
    }
}
