/*
 * Shows the users whose online status is hidden and lets the user un-hide one of them. fetchPage
 * fills the base class's list and sets pageState from the first page. cancelHideOnline sends the
 * change, then removeItemByUid drops that row from items without reloading the list.
 */
package com.teltador.melnolia.user.hideonline

import androidx.lifecycle.viewModelScope
import util.ext.showToast
import com.teltador.framework.core.compose.UiState
import com.teltador.framework.core.compose.page.BaseListViewModel
import com.teltador.framework.core.compose.page.PageResult
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import kotlinx.coroutines.launch
import net.zalrelor.base.api.userinfo.GetHideOnlineStatusListRsp
import net.zalrelor.base.api.userinfo.HideOnlineStatusRsp
import net.zalrelor.base.api.userinfo.UserInfo

class HideOnlineListVM : BaseListViewModel<UserInfo>() {

    /**
     * 起始页
     */
    override val firstPage: Int = 1

    /**
     * Built on first use.
     */
    private val userRepo by lazy { UserRepositories() }

   /**
    * No page number is sent with the request, so page only decides whether pageState is updated;
    * for example, an empty page 2 leaves the state unchanged.
    */
   override suspend fun fetchPage(page: Int): PageResult<UserInfo> {

       val result = userRepo.getHideOnlineStatusList()
       return when (result) {
           is ApiResult.ApiError -> {
               // Set on any failure, not only on the first page.
               pageState.value = UiState.Error()
               PageResult(success = false, errCode = result.error.code, errMsg = result.error.message)
           }
           is ApiResult.ApiSuccess -> {
               val data: GetHideOnlineStatusListRsp = result.data
               val dataList= data.list
               if (page == firstPage) {
                   if (dataList.isEmpty()) {
                       pageState.value = UiState.Empty
                   } else {
                       pageState.value = UiState.Content
                   }
               }
               PageResult(success = true, list = dataList)
           }
       }
    }

    fun cancelHideOnline(uid: Long) {
        displayLoading()
        viewModelScope.launch {
            // The false argument asks to stop hiding this uid.
            val response = (userRepo.hideOnlineStatus(uid, false))
            when (response) {
                is ApiResult.ApiError -> {
                    showToast(response.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    // The row is removed before errmsg is read, so it goes even when a message is
                    // shown.
                    removeItemByUid(uid)
                    val hideOnlineStatusRsp: HideOnlineStatusRsp = response.data
                    val result = hideOnlineStatusRsp.result
                    result?.errmsg?.let { showToast(it) }
                }
            }
            // Runs after either branch, ending the loading shown by displayLoading.
            hideLoading()
        }
    }

    fun removeItemByUid(uid: Long) {
        val position = items.indexOfFirst { it.uid == uid }
        if (position >= 0) {
            items.removeAt(position)
        }
        // Also reached when no row matched the uid.
        if (items.isEmpty()) {
            pageState.value = UiState.Empty
        }
    }



    companion object
}
