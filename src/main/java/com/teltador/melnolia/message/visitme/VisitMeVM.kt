/*
 * Loads a paged list of visitors from the message repository and clears it on request. fetchPage
 * returns one page at a time, starting at page 1, and only the first page decides whether the
 * screen shows Empty, Content or Error. clearVisitMeList clears the list on the server first and
 * then resets the local cache, the in-memory items and the page state.
 */
package com.teltador.melnolia.message.visitme

import androidx.lifecycle.viewModelScope
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.UiState
import com.teltador.framework.core.compose.page.BaseListViewModel
import com.teltador.framework.core.compose.page.PageResult
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.appbase.repositories.message.pojo.VisitUserInfo
import app.visitme.VisitMeListResp
import chat.VisitMeCache
import kotlinx.coroutines.launch
import util.ext.showToast

class VisitMeVM : BaseListViewModel<VisitUserInfo>() {

    companion object

    private val mMessageRepo: MessageRepositories by lazy {
        MessageRepositories()
    }

    /**
     * Pages are numbered from 1, and page 1 is the only page that sets the page state.
     */
    override val firstPage: Int = 1

    override suspend fun fetchPage(page: Int): PageResult<VisitUserInfo> {
        return when(val data = mMessageRepo.getVisitMeList(page = page)){
            is ApiResult.ApiSuccess -> {
                val listResp = (data.data as JBResponse<VisitMeListResp>).data
                val list = ArrayList<VisitUserInfo>()
                // A null response body or a null list becomes an empty page, not an error.
                list.addAll(listResp?.list ?: emptyList())
                // Later pages never change the state, so an empty page 3 leaves Content showing.
                if (page == firstPage) {
                    if (list.isEmpty()) {
                        pageState.value = UiState.Empty
                    } else {
                        pageState.value = UiState.Content
                    }
                }
                list.forEach {
                    FMLog.instance.debug(
                        "VisitMeVM",
                        "height=${it.height}"
                    )
                }
                PageResult(success = true, list = list)
            }
            is ApiResult.ApiError -> {
                // A failed refresh while items are already listed keeps them on screen instead of
                // showing Error.
                if (page == firstPage && items.isEmpty()) {
                    pageState.value = UiState.Error()
                }
                PageResult(
                    success = false,
                    errCode = (data).error.code,
                    errMsg = (data).error.message
                )
            }
        }
    }

    fun clearVisitMeList() {
        showLoading()
        viewModelScope.launch {
            when (val rst = mMessageRepo.clearVisitMeList()) {
                is ApiResult.ApiError -> {
                    // On failure the list and cache stay as they were, and only the message is
                    // shown.
                    showToast(rst.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    // The list is emptied locally to match the server, without fetching again.
                    VisitMeCache.saveUnreadCount(0)
                    VisitMeCache.clearLastVisitor()
                    items.clear()
                    pageState.value = UiState.Empty
                }
            }
            // This runs after either branch, so it matches the showLoading call made before the
            // launch.
            hideLoading()
        }
    }
}
