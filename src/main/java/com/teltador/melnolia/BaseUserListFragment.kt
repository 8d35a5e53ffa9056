/*
 * Base class for list pages under a home tab. It reads the page's tab identity from fragment
 * arguments, builds a UserListVM from those values and starts calls to users picked from the list.
 * Every argument and the view model are lazy, so the arguments must be in place before any of them
 * is first read. onLazyLoad observes the say-hi result to hide the loading overlay and toast
 * errors, and then asks for the free video ticket count.
 */
package com.teltador.melnolia

import androidx.lifecycle.ViewModelProvider
import app.tabs.OnTabEventListener
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.recommend.pojo.HomeTabInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import com.teltador.melnolia.call.api.ICallApiService
import util.ext.showToast

/** A user-list page of the recommend or video tab: its tab comes from the arguments the page adapters set, its list from UserListVM. */
abstract class BaseUserListFragment : LazyFragment(), OnTabEventListener {
    val tabInfo: HomeTabInfo? by lazy { arguments?.getSerializable("tab_info") as? HomeTabInfo }
    val tabId: String by lazy { arguments?.getString("tab_id").orEmpty() }
    val mainTabId: String by lazy { arguments?.getString("main_tab_id").orEmpty() }
    val tabViewType: Int by lazy { arguments?.getInt("tab_view_type") ?: 0 }
    /**
     * A missing banner position reads as -1, and a missing tab view type as 0.
     */
    val bannerPosition: Int by lazy { arguments?.getInt("banner_position", -1) ?: -1 }

    /** The key the page's list is cached under. */
    val listKey: String get() = "$mainTabId-$tabId"

    /** Whether the list is near its top (the tab's badge shows then). */
    var enabled = true

    val userListVm: UserListVM by lazy {
        // The apply block runs once per fragment instance, on first access. nearbyCode is null
        // when no tab info was passed.
        ViewModelProvider(this)[UserListVM::class.java].apply { initTabParams(tabViewType, mainTabId, tabId, tabInfo?.nearbyCode) }
    }

    override fun onLazyLoad() {
        userListVm.sayHiResult.observe(this) {
            hideLoading()
            if (it is ApiResult.ApiError) it.error.msg.showToast()
        }
        userListVm.fetchFreeVideoTicketNum()
    }

    open fun onPersonalizedChanged(enabled: Boolean) {}

    /**
     * The tab event host treats this page as visible only while enabled is true.
     */
    override fun isTabVisible(): Boolean = enabled

    override fun onTabReselect(tabId: String): Boolean = false

    override fun hideTab() {}

    override fun showTab() {}

    fun startCallFromRecommend(data: RecommendData) {
        // Nothing happens when the item carries no user info.
        data.userInfo?.let { startCallWithUser(it) }
    }

    fun startCallWithUser(user: UserInfo) {
        // The call source names the main tab. For example, a mainTabId of "video" gives
        // "recommend_video".
        val param = CreateOrAnswerCallParam("recommend_$mainTabId", user.uid, user.imAccId, 0, 0, 0)
        Axis.getService(ICallApiService::class.java).createCallParam(requireActivity(), param)
    }
}
