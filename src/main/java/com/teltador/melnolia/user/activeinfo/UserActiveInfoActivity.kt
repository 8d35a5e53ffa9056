/*
 * Shows the user's active data screen: initViews shows loading, attaches the adapter and asks
 * UserActiveInfoVM to load, and the LiveData observer in initListener hides loading and then
 * either fills the list or shows an error with a retry. Each retry shows loading and reloads, so
 * the observer runs again with the next result. The whole response list goes into the adapter as
 * one ActiveInfoData row.
 */
package com.teltador.melnolia.user.activeinfo

import adapters.ActiveInfoAdapter
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.common.ResourceUtils
import app.ui.showError
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.user.databinding.UserActiveInfoActivityBinding
import net.zalrelor.base.api.invite.DataItem
import net.zalrelor.base.api.userinfo.ERetCode
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData

@Route(path = "/user/activeInfo")
class UserActiveInfoActivity : BaseNativeActivity() {
    val binding by lazy {
        UserActiveInfoActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }
    private val viewModel: UserActiveInfoVM by lazy {
        ViewModelProvider(this).get(UserActiveInfoVM::class.java)
    }
    private val adapter by lazy { ActiveInfoAdapter() }
    /**
     * Holds at most one entry, cleared and refilled on each successful load.
     */
    private var items = mutableListOf<ActiveInfoData?>()

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(rootView = binding.root)
        config.setTitleBar(TitleBarData(ResourceUtils.getString(R.string.user_active_info_title)))
        config.useBaseLayout = true
        return config
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
        }
        viewModel.activeInfoLiveData.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showError {
                        showLoading()
                        viewModel.loadActiveInfo()
                    }
                }
                is ApiResult.ApiSuccess -> {
                    val result = it.data.result
                    // A transport success still counts as failure unless result is present and its
                    // errcode matches RET_OK.
                    if (result != null && result.errcode.toInt() == ERetCode.RET_OK.value) {
                        showActiveData(it.data.data_)
                    } else {
                        showError {
                            showLoading()
                            viewModel.loadActiveInfo()
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        showLoading()
        // The adapter is attached before loading starts, so the first result already has a list to
        // fill.
        binding.recyclerView.adapter = adapter
        viewModel.loadActiveInfo()
    }

    class CountdownTask : Runnable {
        override fun run() {
            FMLog.debug("UserActiveInfoActivity", "CountdownTask")
        }
    }

    private val countdownTask = CountdownTask()

    override fun onStop() {
        super.onStop()
        // Drops any pending post of countdownTask on the root view once the activity stops.
        binding.root.removeCallbacks(countdownTask)
    }

    private fun showActiveData(dataList: List<DataItem>?) {
        // Null or empty data returns without touching the list or showing an error, so earlier
        // rows stay shown.
        if (dataList.isNullOrEmpty()) return
        items.clear()
        val data = ActiveInfoData(dataList)
        items.add(data)
        adapter.setNewData(items)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object
}
