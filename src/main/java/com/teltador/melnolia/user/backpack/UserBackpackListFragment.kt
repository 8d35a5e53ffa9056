/*
 * Shows one tab of the backpack list, with the tab type read from the BRG_TAB_TYPE argument. When
 * the lazy load fires, it shows loading, asks its own BackpackVM to load that tab and observes the
 * LiveData. handleListResult hides the loading view. On error it shows an error view whose retry
 * reloads the list, and toasts the message. On success it builds a new adapter, shows the empty
 * view if the list is empty, and passes ruleUrl up to BackpackActivity.
 */
package com.teltador.melnolia.user.backpack

import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.biz.user.pojo.UserBackpackListResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.user.backpack.BackpackListViewHolder.Companion.TAB_TYPE_ING
import com.teltador.melnolia.user.databinding.BackpackListFragmentBinding
import app.statusbar.StatusBarConfig
import util.ext.showToast
import app.ui.showEmpty
import app.ui.showError

class UserBackpackListFragment : LazyFragment() {

    private val bindingLazy = lazy {
        BackpackListFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    private val binding by bindingLazy

    private val viewModelLazy = lazy {
        // The ViewModel is scoped to this fragment, so each tab gets its own BackpackVM and its
        // own LiveData.
        ViewModelProvider(this)[BackpackVM::class.java]
    }

    private val ViewModel by viewModelLazy

    private var tabType = 0

    /**
     * Keeps the last successful response body; it stays null after errors.
     */
    private var listResp: UserBackpackListResp? = null

    private fun observeList() {
        ViewModel.getBackpackListLiveData().observe(this) {
            handleListResult(it)
        }
    }

    private fun handleListResult(result: ApiResult<JBResponse<UserBackpackListResp>>) {

        hideLoading()

        if (result is ApiResult.ApiError) {

            // The retry lambda shows loading again and reloads the same tabType; the new result
            // comes back through the existing observer.
            showError {
                showLoading()
                ViewModel.loadList(tabType)
            }

            (result as ApiResult.ApiError).error.message.showToast()
        } else if (result is ApiResult.ApiSuccess) {

            // A fresh adapter is built and attached for every success, replacing the old rows
            // rather than adding to them.
            val adapter = BackpackListAdapter(tabType)

            listResp = result.data.data

            // A null data field or null list becomes an empty list, which then shows the empty
            // view.
            val newList = result.data.data?.list?.toMutableList() ?: listOf()

            adapter.setItems(newList)

            binding.rv.adapter = adapter

            if (newList.isEmpty()) {
                showEmpty()
            }

            // ruleUrl is passed on only when the response has data, and only if the host activity
            // is a BackpackActivity.
            result.data.data?.let {
                (requireActivity() as? BackpackActivity)?.setRuleUrl(it.ruleUrl)
            }
        }
    }

    override fun createConfigure(): StatusBarConfig {
        return StatusBarConfig(contentView = binding.root).apply {
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onLazyLoad() {
        // Without arguments the tab falls back to TAB_TYPE_ING (1); if the key is missing from the
        // Bundle, getInt returns 0, which no bindItem branch handles.
        tabType = arguments?.getInt(BRG_TAB_TYPE) ?: TAB_TYPE_ING

        showLoading()

        ViewModel.loadList(tabType)

        // Observing after loadList still catches the result, because LiveData delivers its latest
        // value to a new observer once the fragment is started.
        observeList()
    }

    companion object{
        /**
         * The argument key under which the tab type is passed.
         */
        const val BRG_TAB_TYPE = "tab_type"
    }
}
