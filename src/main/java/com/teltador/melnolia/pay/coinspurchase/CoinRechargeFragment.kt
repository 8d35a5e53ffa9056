/*
 * Shows coin packages and payment channels in CoinRechargeLayout and starts a recharge once the
 * user picks both. On the first lazy load it shows loading and asks the shared view model for the
 * goods list and the channel list. Goods arrive through rechargeConfigLiveData and channels
 * through the onChannelListLoaded override. A selection passes the goods' diamondGoods and the
 * chosen channel to startRecharge.
 */
package com.teltador.melnolia.pay.coinspurchase

import android.view.View
import app.ui.showError
import com.teltador.melnolia.appbase.biz.pay.pojo.PurchaseGoodsData
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelListResp
import com.teltador.melnolia.pay.coinspurchase.widget.CoinRechargeLayout
import util.ext.showToast

class CoinRechargeFragment : CoinPurchaseBaseFragment() {

    /**
     * Created on first use with requireContext, so it must not be touched before the fragment is
     * attached.
     */
    private val layout by lazy {
        CoinRechargeLayout(requireContext())
    }

    override fun initListener() {
        super.initListener()
        layout.mListener = object : CoinRechargeLayout.ItemSelectListener {
            override fun onItemSelected(
                goods: PurchaseGoodsData,
                channel: PayChannelInfo,
            ) {
                startRecharge(goods.diamondGoods, channel)
            }
        }
        // Only this observer hides the loading shown in onLazyLoad; on an error it shows a toast
        // and leaves the current goods list as it is.
        mViewModel.rechargeConfigLiveData.observe(this) { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiError -> {
                    showToast(result.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    layout.setGoodsList(result.data.info)
                }
            }
        }
    }

    override fun getContentView(): View {
        return layout
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        showLoading()
        mViewModel.getCoinGoodsList()
        mViewModel.getPayChannelList()
    }

    override fun onChannelListLoaded(result: ApiResult<JBResponse<PayChannelListResp>>) {
        when (result) {
            is ApiResult.ApiError -> {
                if (result.error.code == 10001 ) { // 错误码 10001 时显示空的支付渠道列表
                    layout.setPayChannelList(emptyList())
                } else {
                    // Any other error shows an error view whose retry shows loading again and
                    // fetches only the channel list again.
                    showError(this) {
                        showLoading()
                        mViewModel.getPayChannelList()
                    }
                }
            }

            is ApiResult.ApiSuccess -> {
                // A missing data body is treated as an empty channel list rather than as an error.
                val channelList = result.data.data?.list ?: emptyList()
                layout.setPayChannelList(channelList)
            }
        }
    }
}
