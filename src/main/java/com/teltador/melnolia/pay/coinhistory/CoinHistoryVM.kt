/*
 * Loads coin history pages for the list screen and the log types for the filter dialog. fetchPage
 * passes coinTypeFilter to the repository and turns its result into a PageResult, updating
 * pageState only for the first page. getLogTypes posts its result to resultLiveData, which the
 * activity observes.
 */
package com.teltador.melnolia.pay.coinhistory

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.framework.core.compose.UiState
import com.teltador.framework.core.compose.page.BaseListViewModel
import com.teltador.framework.core.compose.page.PageResult
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import app.wallet.CashLogData
import app.wallet.CashLogType
import kotlinx.coroutines.launch

class CoinHistoryVM: BaseListViewModel<CashLogData>() {

    val resultLiveData = MutableLiveData<ApiResult<JBResponse<List<CashLogType>>>>()

    private val mPayRepo by lazy {
        PayRepositories()
    }

    override val firstPage: Int = 1

    /**
     * Compose state that holds the selected log type; -1 stands for all types.
     */
    val coinTypeFilter = mutableStateOf(-1)

    override suspend fun fetchPage(page: Int): PageResult<CashLogData> {
        val res = mPayRepo.getCoinsLog(page, coinTypeFilter.value)
        return when (res) {
            is ApiResult.ApiError -> {
                // An error shows the error page only when nothing is loaded yet, so a failed
                // refresh or a failed later page keeps the existing list.
                if (page == firstPage && items.isEmpty()) {
                    pageState.value = UiState.Error()
                }
                PageResult(
                    false,
                    errCode = res.error.code,
                    errMsg = res.error.message
                )
            }

            is ApiResult.ApiSuccess -> {
                val list = res.data.data?.list?.map {
                    CashLogData(
                        0,
                        title = it.title,
                        units = it.units,
                        currentUnits = it.extraUnits + it.currentUnits,
                        createTime = it.createTime,
                    )
                } ?: emptyList()
                // Null data or a null list becomes an empty list, which on the first page shows
                // the empty state.
                if (page == firstPage) {
                    if (list.isEmpty()) {
                        pageState.value = UiState.Empty
                    } else {
                        pageState.value = UiState.Content
                    }
                }
                PageResult<CashLogData>(
                    true,
                    list,
                )
            }
        }
    }

    fun getLogTypes() {
        showLoading()
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the LiveData value is set directly,
            // before loading is hidden.
            resultLiveData.value = mPayRepo.getLogTypes(coinTypeFilter.value)
            hideLoading()
        }
    }

    companion object
}
