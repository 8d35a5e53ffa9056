/*
 * Shows the user's coin history as a paged list with a filter label in the top bar. The screen
 * loads page one on start and again on the action callback. Tapping the label asks the view model
 * for log types; the result arrives through resultLiveData and opens a wheel picker. Picking an
 * entry writes its type into coinTypeFilter before reloading page one, so the next fetch and the
 * label colour both see the new filter.
 */
package com.teltador.melnolia.pay.coinhistory

import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltador.baseui.widget.compose.dimensionResourceSp
import com.teltador.baseui.widget.compose.trackClick
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.compose.BaseComposeActivityWrapper
import com.teltador.melnolia.appbase.dialog.WheelPickerDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.pay.R
import app.common.ResourceUtils
import app.wallet.CashLogType
import app.display.DimenUtil
import util.ext.showToast

@Route(path = "/wallet/coin/history")
class CoinHistoryActivity: BaseComposeActivityWrapper<CoinHistoryVM>() {

    override fun getViewModelClass(): Class<CoinHistoryVM> {
        return CoinHistoryVM::class.java
    }

    override fun initData(intent: Bundle?) {
        viewModel.loadFirstPage(true)
    }

    override fun createParam(): ComposeParam {
        return ComposeParam(
            topBarColor = 0,
            backgroundColor = -1,
            statusBarColor = 0,
            title = ResourceUtils.getString(R.string.pay_coin_history_title),
        )
    }

    override fun getEndComponent(): @Composable (Modifier) -> Unit {
        return { baseModifier ->
            val colorIsBlue = viewModel.coinTypeFilter.value != -1
            Text(
                text = ResourceUtils.getString(R.string.pay_cash_log_filter),
                modifier = baseModifier
                    .padding(end = 15.dp)
                    .trackClick(true, onClick = remember(this@CoinHistoryActivity) { { viewModel.getLogTypes() } }),
                fontSize = dimensionResourceSp(com.teltador.melnolia.appbase.R.dimen.action_bar_end_text_size),
                color = if (colorIsBlue) {
                    // A fixed colour marks an active filter; with no filter the colour comes from
                    // the resource.
                    Color(0xFFFF254D)
                } else {
                    colorResource(R.color.points_log_action_bar_end_text_color)
                },
            )
        }
    }

    override fun onActionClick() {
        viewModel.loadFirstPage(true)
    }

    override fun initListener() {
        viewModel.resultLiveData.observe(this, Observer {
            // Content is reloaded for every emitted result, before the error toast or the dialog.
            reloadContent()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    // A success with null data opens no dialog.
                    it.data.data?.let { logTypes ->
                        showFilterDialog(logTypes.toMutableList())
                    }
                }

                else -> {}
            }
        })
    }

    @Composable
    override fun contentScreen(): @Composable () -> Unit {
        return {
            CoinHistoryScreen(viewModel)
        }
    }

    private fun showFilterDialog(logTypes: MutableList<CashLogType>) {
        // Leading "all" entry; type -1 means no filter
        logTypes.add(0, CashLogType(-1, "全部"))
        val logTypesArrayStr = logTypes.map { it.name }
        var selectIndex = 0
        // Selects the entry that matches the current filter; if none matches it stays 0, the all
        // entry. For types 3 and 5 with filter 5, the list becomes -1, 3, 5 and selectIndex
        // becomes 2.
        logTypes.forEachIndexed { index, cashLogType ->
            if (cashLogType.type == viewModel.coinTypeFilter.value) {
                selectIndex = index
            }
        }
        FMLog.debug("BaseActivity", "showFilterDialog selectIndex=$selectIndex")
        val dialog = WheelPickerDialog<String>(
            title = "选择金币分类",
            selectedIndex = selectIndex,
            minHeight = DimenUtil.dp2px(200)
        )
        dialog.listener = object: WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(name: String, index: Int) {
                FMLog.debug("BaseActivity", "onButtonOkClick index=$index")
                // The dialog index maps straight into logTypes because the all entry was inserted
                // before the names were built. The filter must be set before reloading, since
                // fetchPage reads it.
                viewModel.coinTypeFilter.value = logTypes[index].type
                viewModel.loadFirstPage(true)
            }
        }
        dialog.show(this, logTypesArrayStr)
    }
}
