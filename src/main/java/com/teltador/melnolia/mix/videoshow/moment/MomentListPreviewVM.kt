/*
 * Fetches more pages of moments for a tab and publishes each non-empty page through moments. It
 * tracks the last loaded page and two flags, requesting and noMore. Together these let only one
 * request run at a time, and no new one start once the reported total has been passed.
 */
package com.teltador.melnolia.mix.videoshow.moment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.moment.MomentRepositories
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import kotlinx.coroutines.launch

class MomentListPreviewVM : ViewModel() {
    companion object {
        private const val TAG = "MomentListPreviewVM"
    }

    private val repositories by lazy { MomentRepositories() }
    val moments = MutableLiveData<List<Moment>>()
    private var sourceKey: String? = null
    var page = 1
    var tabId = 1
    var requesting = false
    var noMore = false

    /**
     * 获取新一页
     */
    fun loadNextPage() {
        val targetPage = page + 1
        FMLog.debugWhenEnabled(TAG, "getNextList requesting=$requesting, noMore=$noMore, page=$targetPage")
        // Duplicate calls from fast page changes return here without a new request.
        if (requesting || noMore) return
        requesting = true
        viewModelScope.launch {
            val response = repositories.getMomentList(tabId, AccountManager.uid, targetPage, sourceKey ?: "")
            if (response is ApiResult.ApiSuccess) {
                page = targetPage
                // With totalPage 3, requesting page 4 sets noMore. A missing data object counts as
                // zero pages, so the first response of that kind also sets it.
                if (targetPage > (response.data.data?.totalPage ?: 0)) {
                    noMore = true
                }
                // An empty or missing list is not posted, so observers only ever receive moments
                // to append.
                response.data.data?.list
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { moments.value = it }
            }
            // Cleared after failures too, so a later page change can retry the same page.
            requesting = false
        }
    }
}
