/*
 * Keeps the recommendation feed's state in memory for the whole process. That state is the tab
 * list, the selected tab id, and a user list, page number and position for each tab id. Callers
 * write with cacheTabList and cacheUserList and read back through the getters. For an empty or
 * unknown tab id the getters fall back to page 1, index 0 and an empty list. Once registerEventBus
 * has run, a login event of type 2 clears the list and the maps but keeps tabId.
 */
package app.home

import app.collections.getOrDefaultValue
import app.event.LoginEvent
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object RecommendCache {

    private var tabList = mutableListOf<HomeTabInfo>()
    private var userListCache = mutableMapOf<String, List<RecommendData>>()
    private var pageCache = mutableMapOf<String, Int>()
    private var indexCache = mutableMapOf<String, Int>()
    /**
     * Stays "recommend" until cacheTabList gets a list with an entry at the requested position.
     */
    private var tabId = "recommend"

    fun cacheTabList(newList: List<HomeTabInfo>?, index: Int) {
        if (newList == null) {
            return
        }
        // tabId changes only when index is within 0 until newList.size. For example, index 1 on a
        // three-tab list picks the second tab's id, while index 5 or -1 keeps the previous tabId.
        for ((i, info) in newList.withIndex()) {
            if (i == index) {
                tabId = info.tabId
            }
        }
        FMLog.debug("RecommendCache", "cacheTabList $newList, $index")
        tabList.clear()
        tabList.addAll(newList)
    }

    fun cacheUserList(currTabId: String, newList: List<RecommendData>, pageNo: Int, index: Int) {
        FMLog.debug("RecommendCache", "cacheUserList $currTabId, ${newList.size}")
        // An empty tab id stores nothing. All three maps are written together, so the list, page
        // and index read back for one id come from the same call.
        if (currTabId.isNotEmpty()) {
            userListCache[currTabId] = newList
            pageCache[currTabId] = pageNo
            indexCache[currTabId] = index
        }
    }

    fun getCacheIndex(currTabId: String): Int {
        var index = 0
        if (currTabId.isNotEmpty()) {
            index = indexCache.getOrDefaultValue(currTabId, 0)
        }
        FMLog.debug("RecommendCache", "getCacheIndex $currTabId, $index")
        return index
    }

    fun getCachePage(currTabId: String): Int {
        var page = 1
        if (currTabId.isNotEmpty()) {
            page = pageCache.getOrDefaultValue(currTabId, 1)
        }
        FMLog.debug("RecommendCache", "getCachePage $currTabId, $page")
        return page
    }

    fun getCacheTabList(): List<HomeTabInfo> {
        FMLog.debug("RecommendCache", "getCacheTabList $tabList")
        // Returns the same list object that cacheTabList clears and refills, so a reference held
        // by a caller changes with later calls.
        return tabList
    }

    fun getCacheUserList(currTabId: String): List<RecommendData> {
        val cacheList = if (currTabId.isNotEmpty()) {
            // toList hands back a new list, so callers can't change the cached one through it.
            userListCache.getOrDefaultValue(currTabId, emptyList()).toList()
        } else {
            mutableListOf()
        }
        FMLog.debug("RecommendCache", "getCacheUserList $currTabId, ${cacheList.size}")
        return cacheList
    }

    private var registered = false

    fun registerEventBus() {
        FMLog.debug("RecommendCache", "registerEventBus $registered")
        // The flag stops a second registration, since registering the same subscriber twice makes
        // EventBus throw.
        if (registered) {
            return
        }
        registered = true
        EventBus.getDefault().register(this)
    }

    fun getTabId(): String {
        FMLog.debug("RecommendCache", "mTabId $tabId")
        return tabId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        FMLog.debug("RecommendCache", "onLoginEvent=${event.type}")
        // Only type 2 clears the caches; tabId keeps its last value.
        if (event.type == 2) {
            tabList.clear()
            indexCache.clear()
            userListCache.clear()
            pageCache.clear()
        }
    }
}
