/*
 * Hosts the coin recharge screen: a three-column goods grid, the extra-reward strip, the pay
 * channel picker, the coin balance and the confirm button. setGoodsList wraps each RechargeItem in
 * PurchaseGoodsData, picks an initial selection and hands the list to the adapter. Grid taps and
 * that initial pick both go through setCurrentSelectItem, which keeps the adapter's selection and
 * the extra-reward strip in step. Confirming passes the selected goods and the current pay channel
 * to mListener. While the view is attached, the balance text follows coin changes on the user cash
 * data through the KVO binder.
 */
package com.teltador.melnolia.pay.coinspurchase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.pay.pojo.PurchaseGoodsData
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayChannelInfo
import com.teltador.melnolia.me.api.IMeApiService
import com.teltador.melnolia.pay.R
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.api.UserCashData
import com.teltador.melnolia.pay.coinspurchase.CoinRechargeExtDialog
import com.teltador.melnolia.pay.databinding.CoinRechargeLayoutBinding
import app.pay.adapter.GoodsAdapter
import app.ui.showDialog
import app.utils.NumberFormatter
import app.display.dp
import net.zalrelor.base.api.pay.RechargeItem
import app.kvo.KvoEvent
import app.kvo.KvoBinder

class CoinRechargeLayout : LinearLayout {

    private val kvoObserver = KvoBinder(this)
    private val goodsItems = mutableListOf<RechargeItem>()

    private val binding = CoinRechargeLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = GoodsAdapter(20.dp)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        binding.mRv.adapter = adapter
        // 关闭动画设置
        binding. mRv.itemAnimator = null

        // 选中商品
        adapter.setOnSelectListener {
            // Only the first row whose data equals the selected item is refreshed, because the
            // labelled return ends the whole listener at that match.
            adapter.data.forEachIndexed { index, purchaseGoodsData ->
                if (it == purchaseGoodsData) {
                    adapter.notifyItemChanged(index)
                    return@setOnSelectListener
                }
            }
        }
        // 联系客服
        binding.tvCustomService.setOnClickListener {
            val meApiService = Axis.getService(IMeApiService::class.java)
            // If the service lookup returns null, the tap does nothing.
            meApiService?.toCustomerService(context)
        }

        // 立即充值
        binding.layoutConfirmButton.mListener = {
            submitPurchase()
        }
        // 点击了额外说明
        binding.layoutExt.setOnClickListener {
            openPurchaseDialog()
        }

        // Three goods per row.
        val layoutManager = GridLayoutManager(context, 3)
        binding.mRv.layoutManager = layoutManager

        // 选中的item发生改变了
        adapter.setOnItemClickListener { _, _, position ->
            val currentSelectItem = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            setCurrentSelectItem(currentSelectItem)
        }

    }

    /**
     * 设置当前选中
     */
    private fun setCurrentSelectItem(item: PurchaseGoodsData) {
        // The adapter selection and the strip are updated together, which keeps the strip
        // describing the goods that the confirm button will submit.
        adapter.setSelectedGoods(item)
        binding.layoutExt.setCurrentSelectItem(item)
    }

    /**
     * 提交购买
     */
    private fun submitPurchase() {
        // The flag is stored before either guard, so it is recorded even when no goods or no
        // channel is selected.
        CommonDBCache.put(R.string.db_had_agree_diamond_agreement, true)
        val item = adapter.getSelectedGoods() ?: return
        val currentPayChannel = binding.layoutPayChannelList.mCurrentPayChannel ?: return
        // Nothing is reported when no listener is set.
        mListener?.onItemSelected(item, currentPayChannel)
    }

    /**
     * 打开额外说明
     */
    private fun openPurchaseDialog() {
        val item = adapter.getSelectedGoods() ?: return
        CoinRechargeExtDialog(context, item).showDialog()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If either lookup returns null, the binder stays unbound and the balance text is not
        // updated. The unbind in onDetachedFromWindow pairs with this bind.
        val iPayApiService = Axis.getService(IPayApiService::class.java) ?: return
        // 监听余额发生改变
        val userCashData = iPayApiService.getUserCashData(true) ?: return
        kvoObserver.bind(userCashData)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        kvoObserver.unbind()
    }

    /**
     * 设置商品列表
     */
    fun setGoodsList(goodsList: List<RechargeItem>) {
        // New wrapper objects are built on every call, so none of them is identical to a wrapper
        // from an earlier list.
        val currentSelectShowGoodsList = goodsList.map { PurchaseGoodsData(0, it) }
        val lastPurchaseGoodsId = CommonDBCache.getString(R.string.db_last_purchase_diamond_goods_id, null)
        var isHotGoods = false
        if (currentSelectShowGoodsList.isNotEmpty()) {
            // 有商品数据
            currentSelectShowGoodsList.forEach {
                // Each default item is selected in turn, so when several are marked default the
                // last one stays selected.
                if (it.diamondGoods.is_default) {
                    // 设置当前选中的商品，因为是默认商品
                    setCurrentSelectItem(it)
                    isHotGoods = true
                }
            }
            if (!isHotGoods) {
                // 没有默认商品，就找到上次购买的商品
                currentSelectShowGoodsList.forEach {
                    // As with defaults, the last item matching the stored id wins. A null stored
                    // id matches only goods whose id is also null.
                    if (it.diamondGoods.goods_id == lastPurchaseGoodsId) {
                        // 找到了上次购买的商品
                        setCurrentSelectItem(it)
                    }
                }
                // 默认选择第一个
                if (currentSelectShowGoodsList.none { it === adapter.getSelectedGoods() }) {
                    // Used only when nothing from this list is selected yet.
                    currentSelectShowGoodsList.firstOrNull()?.let {
                        setCurrentSelectItem(it)
                    }
                }
            }
        }
        // 更新购买项目
        goodsItems.clear()
        goodsItems.addAll(goodsList)

        // The selection is set before the adapter receives the new list.
        adapter.setList(currentSelectShowGoodsList)
    }


    /**
     * 设置支付渠道列表
     */
    fun setPayChannelList(list: List<PayChannelInfo>) {
        binding.layoutPayChannelList.setPayChannelList(list)
    }


    @KvoMethodAnnotation(name = "kvo_coins", sourceClass = UserCashData::class)
    private fun onCoinChangeEvent(e: KvoEvent) {
        // A null new value is shown as 0.
        val coins = e.newValue() as Float?
        binding.tvCoinBalance.text = NumberFormatter.formatNumber(coins ?: 0F)
    }


    /**
     * Receives the goods and pay channel when the user confirms a purchase.
     */
    var mListener: ItemSelectListener? = null

    interface ItemSelectListener {
        /**
         * 用户选中了
         */
        fun onItemSelected(goodsData: PurchaseGoodsData, payChannel: PayChannelInfo)
    }

}
