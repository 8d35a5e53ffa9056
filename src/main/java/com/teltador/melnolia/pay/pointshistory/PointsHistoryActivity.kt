/*
 * Hosts the points history screen, which the router opens with type and uid query parameters that
 * are injected into historyType and userId. initData hands userId to the view model as its cursor,
 * then requests income and the first page. onCreate renders PointsHistoryScreen with Compose, and
 * its tab and refresh callbacks call back into the view model. When the view model posts the list
 * of history types, a wheel picker opens with an "all" entry added at the top. Picking an item
 * stores its type as the view model's filter and reloads from the first page.
 */
package com.teltador.melnolia.pay.pointshistory

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.ResourceUtils
import app.router2.AppRouter
import app.wallet.CashLogType
import androidx.activity.compose.setContent as setComposeContent
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.compose.BaseComposeActivity
import com.teltador.framework.core.compose.ComposeParam
import com.teltador.melnolia.appbase.dialog.WheelPickerDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.pointshistory.ui.PointsHistoryScreen
import app.display.DimenUtil
import util.ext.showToast

@Route(path = "/wallet/points/history")
class PointsHistoryActivity : BaseComposeActivity<PointsHistoryVM>() {
    companion object {
        // Opens this screen through the router
        fun open(type: Int = -1, uid: Long = 0) {
            AppRouter.routeUrl("/wallet/points/history?type=${type}&uid=${uid}")
            FMLog.instance.debug("PointsLogActivity", "show type=${type}, uid=${uid}")
        }
    }

    @Autowired(name = "uid")
    @JvmField
    var userId:Long = 0

    @Autowired(name = "type")
    @JvmField
    var historyType:Int = -1

    override fun createParam(): ComposeParam {
        return ComposeParam(
            statusBarColor = 0,
            backgroundColor = Color.WHITE,
            navigationBarColor = 0,
            title = ResourceUtils.getString(R.string.pay_points_history_title)
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cursor is set from the injected uid before the income and first-page requests are
        // issued.
        viewModel.cursor = userId
        viewModel.getUserPointsIncome(0)
        viewModel.loadFirstPage(true)
    }

    override fun getViewModelClass(): Class<PointsHistoryVM> {
        return PointsHistoryVM::class.java
    }

    override fun initListener() {
        viewModel.historyTypes.observe(this) {
            // Loading is hidden for both error and success results.
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    // A null data list shows no dialog. The mutable copy lets showFilterDialog
                    // insert the "all" entry without changing the result's list.
                    it.data.data?.toMutableList()?.let {
                        showFilterDialog(it)
                    }
                }
            }
        }
    }

    private fun showFilterDialog(mutableList: MutableList<CashLogType>) {
        // Prepend the "all" entry (type -1)
        val allItem = CashLogType(-1, "全部")
        mutableList.add(0, allItem)

        val titles = mutableList.map { it.name }

        // Stays 0, the "all" entry, when no type matches the current filter, and the last match
        // wins if types repeat. For example, filter 3 with types [-1, 1, 3] gives index 2.
        var selectIndex = 0
        mutableList.forEachIndexed { index, bean ->
            if (bean.type == viewModel.typeFilter.value) {
                selectIndex = index
            }
        }
        FMLog.instance.debug("PointsLogActivity", "showFilterDialog selectIndex=$selectIndex")

        val dialog =
            WheelPickerDialog<String>("选择积分分类", selectedIndex = selectIndex, minHeight = DimenUtil.dpToPx(200))
        // The listener holds the same list the titles came from, so the picked index maps back to
        // its type.
        dialog.listener = FilterSelectListener(mutableList, this)

        dialog.show(this, titles)
    }

    class FilterSelectListener(private val list: MutableList<CashLogType>, private val activity: PointsHistoryActivity):
        WheelPickerDialog.OnItemSelectedListener<String> {
        override fun onItemSelected(
            name: String,
            index: Int
        ) {
            FMLog.instance.debug("PointsLogActivity", "onButtonOkClick index=${index}")
            // The filter is set before the first page is reloaded.
            activity.viewModel.typeFilter.value = list[index].type
            activity.viewModel.loadFirstPage(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            // tabClick requests income for the tapped tab's value. The trailing lambda re-requests
            // income for currentTypeState and reloads the first page.
            PointsHistoryScreen(viewModel, createParam(), tabClick = {
                viewModel.getUserPointsIncome(it)
            }) {
                viewModel.getUserPointsIncome(viewModel.currentTypeState.value)
                viewModel.loadFirstPage(true)
            }
        }
    }
}
