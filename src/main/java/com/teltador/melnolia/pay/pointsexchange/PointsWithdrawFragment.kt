/*
 * Runs the points withdraw screen once the fragment first loads: it fills a three-column grid with
 * withdraw options, and a tap opens WithdrawChannelDialog to choose a channel. Confirming starts
 * an auth check in the view model; a passed check with goods and channel leads to startWithdraw,
 * whose result ends loading with a success or failure toast. Observers are registered before the
 * initial config and protocol requests, so those answers reach them.
 */
package com.teltador.melnolia.pay.pointsexchange

import android.app.Dialog
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.pay.dialog.WithdrawChannelDialog
import app.statusbar.StatusBarConfig
import com.teltador.framework.core.fragment.LazyFragment
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.pay.PayUtil
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.databinding.PointsWithdrawFragmentBinding
import net.zalrelor.base.api.pay.WithdrawChannelInfo
import net.zalrelor.base.api.pay.WithdrawItem
import toast.ToastUtil
import util.ext.showToast

/** Points to cash: pick an amount, a channel in the sheet, then the withdraw (auth and Alipay binding first). */
class PointsWithdrawFragment : LazyFragment() {

    /**
     * Inflated lazily with no parent, so the view is created on first use by onLazyLoad or
     * createConfigure.
     */
    private val binding by lazy { PointsWithdrawFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false) }

    private val viewModel by lazy { ViewModelProvider(this)[PointsWithdrawVM::class.java] }

    private val adapter = PointsGoodsAdapter()

    override fun onLazyLoad() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.purchaseAgreementText.text = PayUtil.getPayAgreementSsb(requireContext())
        // getItemOrNull returns null for a position with no item, and the tap is then ignored.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // The dialog is dismissed before loading shows, and loading stays up until one of the
            // observers below hides it.
            WithdrawChannelDialog(requireContext(), item, object : WithdrawChannelDialog.OnConfirmListener {
                override fun onConfirm(dialog: Dialog, withdrawItem: WithdrawItem, channelInfo: WithdrawChannelInfo) {
                    dialog.dismiss()
                    showLoading()
                    viewModel.checkPointsWithdrawAuth(withdrawItem, channelInfo)
                }
            }).apply { viewModel.userProtocolData.value?.let { showAgreement(it) } }.show()
        }
        viewModel.withdrawConfigLiveData.observe(this) {
            hideLoading()
            if (it is ApiResult.ApiSuccess) adapter.setItems(it.data.items) else showToast(it.errorMessage())
        }
        // Loading stays visible only on the path that calls startWithdraw; every other branch,
        // including a failed or empty response, hides it here.
        viewModel.checkUserAuthLiveData.observe(this) {
            val auth = (it as? ApiResult.ApiSuccess)?.data?.data ?: run {
                hideLoading()
                return@observe
            }
            val goods = auth.goods
            val channel = auth.channel
            if (auth.code == 0 && goods != null && channel != null) {
                viewModel.startWithdraw(goods, channel)
            } else if (AuthUtil.isAuthCode(auth.code)) {
                hideLoading()
                AuthUtil.showAuthDialog(requireContext(), auth.title.orEmpty(), auth.message.orEmpty(), auth.code,
                    auth.positiveButton, auth.negativeButton, auth.positiveJumpUrl)
            } else {
                hideLoading()
                showToast(auth.title)
            }
        }
        viewModel.httpErrorData.observe(this) {
            hideLoading()
            showToast(it?.message)
        }
        viewModel.userWithdrawLiveData.observe(this) {
            hideLoading()
            val result = (it as? ApiResult.ApiSuccess)?.data?.result
            when {
                it is ApiResult.ApiError -> showToast(it.errorMessage())
                // A success with no result body counts as success, as does errcode 0; a nonzero
                // errcode shows errmsg, or pay_withdraw_failed when errmsg is empty.
                result == null || result.errcode == 0L -> ToastUtil.showResource(R.string.pay_withdraw_success)
                else -> showToast(result.errmsg.ifEmpty { getString(R.string.pay_withdraw_failed) })
            }
        }
        // The loading shown here is hidden by the withdrawConfigLiveData observer whether the
        // config call succeeds or fails.
        showLoading()
        viewModel.getWithdrawConfigs()
        viewModel.getWithdrawProtocol()
    }

    override fun createConfigure(): StatusBarConfig = StatusBarConfig(rootView = binding.root)
}
