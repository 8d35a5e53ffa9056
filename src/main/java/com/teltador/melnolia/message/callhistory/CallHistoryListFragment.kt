/*
 * Shows call records in a RecyclerView built in code and fed by one observer on CallHistoryListVM,
 * registered in onLazyLoad before the first page is requested. Page 1 results replace the list,
 * later pages append, and load-more state follows the total page count.
 */
package com.teltador.melnolia.message.callhistory

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.statusbar.StatusBarConfig
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.network.core.ApiResult

/** The call history tab of the message page: pages of past calls, refreshed when the tab shows again. */
class CallHistoryListFragment : LazyFragment() {

    /**
     * Lazy because requireContext works only once the fragment is attached.
     */
    private val list by lazy { RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) } }
    private val adapter = CallHistoryListAdapter()
    private val viewModel by lazy { ViewModelProvider(this)[CallHistoryListVM::class.java] }

    override fun createConfigure() = StatusBarConfig(contentView = list).apply { setFullScreen(true) }

    override fun onLazyLoad() {
        list.adapter = adapter
        adapter.setOnLoadMoreListener({ viewModel.loadNextPage() }, list)
        viewModel.getCallHistoryLiveData().observe(this) { result ->
            val page = result.value as? Int ?: 1
            if (result is ApiResult.ApiSuccess) {
                val data = result.data.data
                if (page == 1) adapter.setList(data?.list ?: emptyList()) else adapter.addData(data?.list ?: emptyList())
                // Page 3 of totalPage 3 ends loading more; page 2 of 3 allows another load.
                if (data == null || page >= data.totalPage) adapter.loadMoreEnd() else adapter.loadMoreComplete()
            } else {
                adapter.loadMoreFail()
            }
        }
        viewModel.loadFirstPage()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshThrottled()
    }
}
