/*
 * Supplies the points-history screen with paged log rows, log types and per-type income totals.
 * The base list view model calls fetchPage with page numbers starting at firstPage, and only the
 * first page sets pageState. typeFilter and cursor are read by the network calls without being
 * changed here, so they must be set before a fetch. Income answers are cached by type, and a cache
 * hit republishes to the same outputs without a network call.
 */
package com.teltador.melnolia.pay.pointshistory

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wallet.CashLogData
import app.wallet.CashLogType
import app.wallet.UserPointsIncomeInfo
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.UiState
import com.teltador.framework.core.compose.page.BaseListViewModel
import com.teltador.framework.core.compose.page.PageResult
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import kotlinx.coroutines.launch
import util.ext.showToast

/**
 * 积分历史VM
 *
 */
class PointsHistoryVM : BaseListViewModel<CashLogData>() {

    //---仓库---
    private val mPayRepo by lazy { PayRepositories() }

    /**
     * 分页游标
     */
    var cursor: Long = 0

    //---参数---
    /**
     * 首页页码
     */
    override val firstPage: Int = 1

    /**
     * 当前页面交易类型状态，备忘UI选择状态
     */
    val currentTypeState = mutableStateOf(0)

    /**
     * 积分收入状态
     */
    val incomeData = mutableStateOf<UserPointsIncomeInfo?>(null)

    /**
     * 积分历史类型
     */
    val historyTypes = MutableLiveData<ApiResult<JBResponse<List<CashLogType>>>>()

    /**
     * 积分收入状态
     */
    val incomeResult = MutableLiveData<ApiResult<JBResponse<UserPointsIncomeInfo>>>()

    /**
     * Filled only by successful, non-null income responses and never cleared here, so each type
     * hits the network at most once per view model.
     */
    private val incomeCache = LinkedHashMap<Int, UserPointsIncomeInfo>()

    /**
     * 设置交易记录类型
     */
    val typeFilter = mutableStateOf(-1)

    /**
     * 加载下一页流水
     */
    override suspend fun fetchPage(page: Int): PageResult<CashLogData> {
        // 拉取流水数据
        return when (val result = mPayRepo.getPointsLog(page, typeFilter.value, cursor)) {
            // 成功的情况
            is ApiResult.ApiSuccess -> {
                val data = result.data.data
                // A null data or null list becomes an empty list, so an empty first page shows
                // UiState.Empty rather than an error.
                val dataList = data?.list?.map {
                    CashLogData(
                        cashType = 1,
                        title = it.title,
                        units = it.points,
                        currentUnits = it.currentPoints,
                        createTime = it.createTime,
                        status = it.status
                    )
                } ?: listOf()
                // Only the first page decides the page state: no rows means Empty, otherwise
                // Content.
                if (page == firstPage) {
                    if (dataList.isEmpty()) pageState.value = UiState.Empty
                    else pageState.value = UiState.Content
                }
                // 返回列表
                PageResult(true, dataList)
            }
            // 失败的情况
            is ApiResult.ApiError -> {
                if (page == firstPage) {
                    // A failed first page shows the error state only when no rows are held yet, so
                    // a failed refresh keeps the rows already on screen.
                    if (items.isEmpty()) pageState.value = UiState.Error()
                }
                showToast(result.error.msg)
                // The server code and message go back to the base class inside a failed
                // PageResult.
                PageResult(false, errCode = result.error.code, errMsg = result.error.msg)
            }
        }
    }

    /**
     * 获取收入流水
     */
    fun getUserPointsIncome(type: Int) {
        // 命中缓存时直接使用缓存数据
        val incomeData = incomeCache[type]
        // Cache hit returns at once. incomeResult receives a success result built from the
        // cached data, and incomeData and currentTypeState change as well.
        if(incomeData != null){
            // The status 200 and empty message are filled in locally, and value tags the result
            // with the requested type, as a network result is tagged below.
            incomeResult.value = ApiResult.ApiSuccess(
                JBResponse(200, "", incomeData)
            ).apply { value = type }
            this.incomeData.value = incomeData
            currentTypeState.value = type
            FMLog.debug("PointsHistoryVM", "getUserPointsIncome from cache type=$type, data=$incomeData")
            return
        }
        // 拉取流水数据
        viewModelScope.launch {
            mPayRepo.getUserPointsIncome(type, cursor).apply {
                when (this) {
                    // 成功的情况
                    is ApiResult.ApiSuccess -> {
                        data.data?.let {
                            // Only non-null data is cached and shown; on null data or an error,
                            // currentTypeState keeps the previous type.
                            incomeCache[type] = it
                            this@PointsHistoryVM.incomeData.value = it
                            currentTypeState.value = type
                        }
                    }
                    // 失败的情况
                    is ApiResult.ApiError -> {
                        showToast(this.error.msg)
                    }
                }
                // Both success and error are tagged with the type and posted, so observers see
                // every outcome, for example a failure on type 2 arrives tagged 2.
                value = type
                incomeResult.value = this
            }
        }
    }

    fun getHistoryTypes() {
        viewModelScope.launch {
            // 拉取历史类型
            mPayRepo.getLogTypes(typeFilter.value).apply {
                // Success and error are posted alike, with no toast on failure, unlike the other
                // calls.
                historyTypes.value = this
            }
        }
    }

    companion object

}
