/*
 * Loads tag lists one page at a time, loads the current user's chosen tags, and saves a new
 * choice. Each raw ApiResult goes to its own LiveData, so observers see failures as well as
 * successes. getTagList reads currentPage and totalPage before its request and updates them only
 * after a success. Saving posts a TagListEvent on the default EventBus once the server accepts it.
 */
package com.teltador.melnolia.user.tag

import app.account.AccountManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.biz.user.UserTagItem
import com.teltador.melnolia.appbase.biz.user.pojo.GetTagListResp
import com.teltador.melnolia.appbase.biz.user.pojo.GetUserTagsResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import event.TagListEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class UserTagVM : ViewModel() {

    private val mUserRepo: UserRepositories by lazy {
        UserRepositories()
    }

    val tagListResult = MutableLiveData<ApiResult<JBResponse<GetTagListResp>>>()
    val userTagsResult = MutableLiveData<ApiResult<JBResponse<GetUserTagsResp>>>()
    val setUserTagsResult = MutableLiveData<ApiResult<JBResponse<Any>>>()

    companion object

    /**
     * Paging state shared by getTagList calls; both stay at 1 until a successful response reports
     * a totalPage.
     */
    private var currentPage = 1
    private var totalPage = 1

    fun getTagList(type: Int, isNext: Boolean) {
        // Moving past the last page starts over at the first one
        val finalPage = if (isNext) {
            // With totalPage 3, currentPage 2 gives 3 and currentPage 3 gives 1.
            if (currentPage + 1 <= totalPage) 1 + currentPage else 1
        } else {
            // A non-next call reloads the page already shown.
            currentPage
        }
        viewModelScope.launch {
            val resp = mUserRepo.getTagList(type, finalPage)
            if (resp is ApiResult.ApiSuccess) {
                // Only a success moves the page, so after a failure the same page is requested
                // again; a response without data sets totalPage to 1.
                currentPage = finalPage
                totalPage = resp.data.data?.totalPage ?: 1
            }
            tagListResult.value = resp
        }
    }

    fun setUserTags(type: Int, max: Int, newList: List<UserTagItem>) {
        val tags = StringBuilder()
        // Joins the ids with commas and no trailing comma, so ids 4, 7 and 9 become "4,7,9".
        newList.forEachIndexed { i, it ->
            tags.append(it.id)
            if (i < newList.size - 1) {
                tags.append(",")
            }
        }
        viewModelScope.launch {
            val resp = mUserRepo.setUserTagList(type, tags.toString())
            if (resp.isSuccess()) {
                // The event carries type, max and the list exactly as passed in, not anything read
                // back from the server.
                EventBus.getDefault().post(TagListEvent(type, max, newList))
            }
            setUserTagsResult.value = resp
        }
    }

    fun getUserSelectedTagList(type: Int) {
        viewModelScope.launch {
            userTagsResult.value = mUserRepo.getUserTags(AccountManager.getUid(), type)
        }
    }
}
