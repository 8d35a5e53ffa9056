/*
 * Pages blacklisted users from UserRepositories into the base list view model and drives the
 * page-level UiState. fetchPage turns each ApiResult into a PageResult and sets Error, Empty or
 * Content only for the first page. blackUser sends a block-state change while showing loading,
 * then toasts the server message. removeFromList drops one row locally and switches the page to
 * Empty when none remain.
 */
package com.teltador.melnolia.user.black

import androidx.lifecycle.viewModelScope
import com.teltador.framework.core.compose.UiState
import com.teltador.framework.core.compose.page.BaseListViewModel
import com.teltador.framework.core.compose.page.PageResult
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import kotlinx.coroutines.launch
import util.ext.showToast

/** 黑名单列表请求状态机
 * 自动保存列表loading状态 */
class BlackUserListVM : BaseListViewModel<UserInfo>() {

    companion object

    private val listType = 1
    private val mUserRepo by lazy { UserRepositories() }

    /**
     * Page numbering starts at 1 because firstPage returns listType.
     */
    override val firstPage: Int get() = listType

    override suspend fun fetchPage(page: Int): PageResult<UserInfo> {
        return when (val result = mUserRepo.getBlackedUserList(page)) {
            is ApiResult.ApiError -> {
                // The page switches to Error only when nothing is shown yet; if the first page
                // fails while items remain, the list stays and only the error code and message are
                // returned.
                if (page == firstPage && items.isEmpty()) pageState.value = UiState.Error()
                PageResult(false, errCode = result.error.code, errMsg = result.error.msg)
            }
            is ApiResult.ApiSuccess -> {
                val response = result.data
                val data = response.data
                // A null payload counts as an empty page, which on the first page yields Empty.
                val dataList: List<UserInfo> = data?.list ?: emptyList()
                val list = ArrayList<UserInfo>().apply {
                    addAll(dataList)
                }
                // Only the first page sets Empty or Content; later pages leave the page state
                // alone.
                if (page == firstPage) {
                    if (list.isEmpty()) pageState.value = UiState.Empty
                    else pageState.value = UiState.Content
                }
                PageResult(true, list)
            }
        }
    }

    /** 取消拉黑 */
    fun blackUser(uid: Long, imId: String, blackType: Int) {
        displayLoading()
        viewModelScope.launch {
            val result = mUserRepo.blackUser(uid, imId, blackType)
            if (result is ApiResult.ApiError) showToast(result.error.msg)
            else if (result is ApiResult.ApiSuccess) showToast(result.data.msg)
            // hideLoading runs after both branches, so the loading indicator also clears on an API
            // error.
            hideLoading()
        }
    }

    fun removeFromList(selectTargetUid: Long) {
        val index = items.indexOfFirst { it.uid == selectTargetUid }
        // An unknown uid leaves items unchanged, but the Empty check below still runs.
        if (index >= 0) items.removeAt(index)
        if (items.isEmpty()) pageState.value = UiState.Empty
    }
}
