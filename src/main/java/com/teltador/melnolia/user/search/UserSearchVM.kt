/*
 * Holds the results of a user search by keyword and lets the screen open a chat or send a greeting
 * from a result. search stores the keyword and asks the base list model to reload from the first
 * page, which leads to fetchPage. fetchPage replaces items with the whole result and sets
 * pageState to Error, Empty or Content. markUidsChatable marks users in uidSelection and in items,
 * so a later chatOrSayHi opens the chat directly instead of checking first.
 */
package com.teltador.melnolia.user.search

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.viewModelScope
import app.activity.ActivityStack
import com.teltador.core.axis.Axis
import com.teltador.framework.core.compose.UiState
import com.teltador.framework.core.compose.page.BaseListViewModel
import com.teltador.framework.core.compose.page.PageResult
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.checkCanSayHi2
import util.ext.showToast
import kotlinx.coroutines.launch

class UserSearchVM : BaseListViewModel<UserInfo>() {
    companion object

    /**
     * This value is returned as firstPage below, so the first request asks for page 1; it does not
     * set a page length.
     */
    private val pageSize: Int = 1
    val mUserRepo: UserRepositories by lazy { UserRepositories() }

    var keyword: String = ""

    val uidSelection = mutableStateMapOf<Long, Boolean>()

    /**
     * requestPage is never read, so every call searches the whole keyword and returns the same
     * full list.
     */
    override suspend fun fetchPage(requestPage: Int): PageResult<UserInfo> {
        when (val result = mUserRepo.searchUser(keyword)) {
            is ApiResult.ApiError -> {
                pageState.value = UiState.Error()
                return PageResult(
                    success = false, errCode = result.error.code, errMsg = result.error.message
                )
            }

            is ApiResult.ApiSuccess -> {
                // items is cleared before the new list is built, so results from an earlier
                // keyword do not stay behind; on error, items keeps its old content.
                items.clear()
                val list = mutableListOf<UserInfo>()
                // A null data or null list becomes an empty list, which shows the Empty state
                // instead of failing.
                list.addAll(result.data.data?.list.orEmpty())
                if (list.isEmpty()) {
                    pageState.value = UiState.Empty
                } else {
                    pageState.value = UiState.Content
                }
                return PageResult(
                    success = true, list = list
                )
            }
        }
    }

    override val firstPage: Int get() = pageSize


    /**
     * Each uid is set to true in uidSelection even when no loaded item has that uid; only matching
     * items get canPrivateChat set.
     */
    fun markUidsChatable(uidList: List<Long>) {
        uidList.forEach { uid ->
            uidSelection[uid] = true
            items.find { it.uid == uid }?.updateCanPrivateChat(true)
        }
    }

    /**
     * If no activity is current, the chat branch does nothing at all.
     */
    fun chatOrSayHi(user: UserInfo) {
        if (user.canPrivateChat) {
            val activity = ActivityStack.instance.currentActivity ?: return
            Axis.getService(IMessageApiService::class.java).toChat(activity, user.uid, user.imAccId, user)
        } else {
            this.displayLoading()
            this.viewModelScope.launch {
                val result = Axis.getService(IUserApiService::class.java).checkCanSayHi2(
                    user.uid,
                    user.imAccId,
                    user = user
                )
                when (result) {
                    is ApiResult.ApiError -> {
                        // 20050: batch say-hi is not allowed, the server attaches a BatchSayHiResp
                        if (result.error.code == 20050) {
                            // If the error value is not a BatchSayHiResp, or no activity is
                            // current, neither a dialog nor a toast is shown.
                            val resp = result.value as? BatchSayHiResp
                            resp?.let {
                                val activity = ActivityStack.instance.currentActivity ?: return@let
                                Axis.getService(IUserApiService::class.java).showBatchSayHiErrDialog(activity, it)
                            }
                        } else {
                            showToast(result.error.message)
                        }
                    }

                    is ApiResult.ApiSuccess -> {

                    }
                }
                // This runs after either result branch, so the loading shown before the launch is
                // hidden once the check returns.
                this@UserSearchVM.hideLoading()
            }
        }
    }


    fun search(content: String) {
        // An empty string is ignored and keeps the previous keyword and list.
        if (content.isEmpty()) return
        keyword = content
        loadFirstPage(true)
    }
}
