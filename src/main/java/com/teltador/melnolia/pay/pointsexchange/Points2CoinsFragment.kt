/*
 * Shows the goods that trade points for coins and runs each exchange through a confirmation
 * dialog. On its lazy first load it sets up the adapter, shows loading, asks Points2CoinsVM for
 * the list and asks the pay service to refresh cash data. The ViewModel answers through two
 * LiveData fields, one for the list and one for the exchange. Each observer hides loading first,
 * so every result ends the spinner, including states other than success and error.
 */
package com.teltador.melnolia.pay.pointsexchange

import com.teltador.melnolia.pay.pointsexchange.Points2CoinsGoodsAdapter as BaseListAdapter
import android.app.Dialog
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.teltador.core.axis.Axis
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.databinding.Points2CoinsFragmentBinding
import util.ext.showToast
import app.statistics.StatisticsUtil
import app.statusbar.StatusBarConfig
import toast.ToastUtil
import app.ui.showDialog
import app.wallet.Points2CoinsGoods

/**
 * 积分兑换钻石 Fragment
 */
class Points2CoinsFragment : LazyFragment() {

    /**
     * Inflated on first access with no parent. createConfigure hands this same root view to the
     * status bar config.
     */
    private val binding by lazy {
        Points2CoinsFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    /**
     * Scoped to this fragment rather than to the activity, so the fragment gets its own instance
     * of the list and exchange state.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[Points2CoinsVM::class.java]
    }

    private val adapter = BaseListAdapter()


    override fun onLazyLoad() {
        StatisticsUtil.postEvent("PayPointsPageShow")
        binding.mRv.adapter = adapter
        // A position for which the adapter returns no item is ignored, and no dialog opens.
        adapter.setOnItemClickListener { _, _, position ->
            val goods = adapter.getItem(position) ?: return@setOnItemClickListener
            showConfirmDialog(goods)
        }

        showLoading()
        viewModel.loadPointsList()
        Axis.getService(IPayApiService::class.java)?.updateUserCashData()

        // Observers are attached after the request starts. LiveData hands its latest value to an
        // observer once it becomes active, so a result that was already posted is not lost.
        observeData()
    }

    private fun observeData() {
        viewModel.pointsListData.observe(this) { result: ApiResult<JBResponse<List<Points2CoinsGoods>>> ->
            hideLoading()
            when (result) {
                is ApiResult.ApiSuccess -> {
                    // A success whose body carries null data leaves the current items in place.
                    result.data.data?.let { adapter.setItems(it) }
                }
                is ApiResult.ApiError -> {
                    showToast(result.error.message)
                }
                else -> {}
            }
        }

        viewModel.exchangeResult.observe(this) { result: ApiResult<JBResponse<Any>> ->
            hideLoading()
            when (result) {
                is ApiResult.ApiSuccess -> {
                    ToastUtil.showResource(R.string.points_exchange_diamond_success_tips)
                }
                is ApiResult.ApiError -> {
                    showToast(result.error.message)
                }
                else -> {}
            }
        }

    }

    private fun showConfirmDialog(goods: Points2CoinsGoods) {
        val title = getString(R.string.points_exchange_confirm_dialog_title)
        // The format string receives the point price first and the coins second.
        val message = getString(R.string.points_exchange_diamond_confirm_tips,
            goods.pointPrice, goods.coins)
        val cancel = getString(com.teltador.melnolia.appbase.R.string.dialog_button_cancel)
        val confirm = getString(R.string.points_exchange_confirm_dialog_positive_btn)
        val config = CommonDialogConfig(
            title = title,
            message = message,
            negativeButton = cancel,
            positiveButton = confirm,
        )
        val dialog = CommonDialog(requireContext(), config, object : CommonDialog.OnDialogClickListener {
            override fun onNegativeClick(dialog: Dialog) {
                // Cancel only dismisses the dialog, and no request is sent.
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: Dialog) {
                dialog.dismiss()
                // The exchangeResult observer clears this loading state whether the exchange
                // succeeds or fails.
                showLoading()
                viewModel.withdraw(goods)
            }
        }, "WithdrawConfirmDialog")
        dialog.showDialog()
    }

    override fun createConfigure(): StatusBarConfig {
        return StatusBarConfig(rootView = binding.root)
    }

    companion object
}
