/*
 * Keeps a paged list in Compose state. Subclasses supply firstPage and fetchPage, and loadData
 * writes each result into items, loadMoreState and loadingState. loadFirstPage replaces the list,
 * while loadMore and refresh fetch the page after _currentPage and append it. A successful empty
 * page sets NoMore, and a failed later page sets Error; both block loadMore until refresh resets
 * the state to Idle.
 */
package com.teltador.framework.core.compose.page

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.teltador.framework.core.compose.LoadingViewModel
import kotlinx.coroutines.launch

/**
 * 功能：带有自动分页功能的ViewModel封装
 * 1、自动使用mutableState保存UI列表数据
 * 2、无需手动写初始页和分页逻辑，重点实现加载数据的业务逻辑即可
 * 3、无需手动写刷新逻辑，可主动调用refresh()函数
 */
abstract class BaseListViewModel<T> : LoadingViewModel(), PageLoader<T> {

    /**
     * Moves only after a successful fetch, so a failed page is requested again with the same
     * number.
     */
    private var _currentPage = firstPage

    override val items = mutableStateListOf<T>()

    private val _loadMoreState = mutableStateOf<LoadMoreState>(LoadMoreState.Idle)

    override val loadMoreState: State<LoadMoreState>
        get() = _loadMoreState

    private val _loading = mutableStateOf(false)
    override val loadingState: State<Boolean>
        get() = _loading

    abstract val firstPage: Int

    abstract suspend fun fetchPage(page: Int): PageResult<T>

    fun loadData(page: Int, showLoading: Boolean) {
        if (page == firstPage) {
            _loading.value = true
        }
        viewModelScope.launch {
            val result = fetchPage(page)
            // Only loadFirstPage passes true, which matches its displayLoading call.
            if (showLoading) {
                hideLoading()
            }
            if (result.success) {
                _currentPage = page
                if (page == firstPage) {
                    items.clear()
                }
                items.addAll(result.list)
                // Example: if page 3 succeeds with an empty list, items stay as they were and
                // NoMore stops further paging.
                if (result.list.isEmpty()) {
                    _loadMoreState.value = LoadMoreState.NoMore
                } else {
                    _loadMoreState.value = LoadMoreState.Idle
                }
            } else {
                _loadMoreState.value = if (page > firstPage) {
                    LoadMoreState.Error
                } else {
                    LoadMoreState.Idle
                }
            }
            if (page == firstPage) {
                _loading.value = false
            }
        }
    }

    override fun loadMore() {
        // Drops calls while a page is in flight, and also after NoMore or Error.
        if (_loadMoreState.value == LoadMoreState.Loading || _loadMoreState.value == LoadMoreState.NoMore || _loadMoreState.value == LoadMoreState.Error) {
            return
        }
        _loadMoreState.value = LoadMoreState.Loading
        val nextPage = _currentPage + 1
        loadData(nextPage, false)
    }

    override fun loadFirstPage(showLoading: Boolean) {
        if (showLoading) {
            displayLoading()
        }
        loadData(firstPage, showLoading)
    }

    override fun refresh() {
        _loadMoreState.value = LoadMoreState.Idle
        loadMore()
    }
}
