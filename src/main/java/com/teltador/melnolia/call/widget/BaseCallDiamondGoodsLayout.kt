/*
 * Serves as a base for call-screen layouts that show recharge items. Subclasses implement
 * setDiamondGoodsList and call bindGoods with two item views and a show-all view. A click on
 * either item, or on show-all, opens the coin purchase dialog on the current activity.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import app.activity.ActivityStack
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.pay.api.IPayApiService
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import net.zalrelor.base.api.pay.RechargeItem

abstract class BaseCallDiamondGoodsLayout : LinearLayout {

    var mListener: GoodsListener? = null

    interface GoodsListener

    abstract fun setDiamondGoodsList(list: List<RechargeItem>) // 刷新金刚位的数据


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Only the first two items are bound and later ones are ignored. When the list has fewer than
     * two items, a layout with no item keeps whatever goods and listener it had before. The
     * show-all listener is set even when the list is empty.
     */
    fun bindGoods(
        list: List<RechargeItem>,
        firstLayout:
        CallDiamondGoodsItemLayout,
        secondLayout:
        CallDiamondGoodsItemLayout,
        showAllLayout: View
    ) {
        list.forEachIndexed { index, rechargeItem ->
            if (index == 0) {
                firstLayout.setGoods(rechargeItem)
                firstLayout.setOnClickListener { v ->
                    onFirstGoodsClick(this, rechargeItem, v)
                }
            } else if (index == 1) {
                secondLayout.setGoods(rechargeItem)
                secondLayout.setOnClickListener { v ->
                    onSecondGoodsClick(this, rechargeItem, v)
                }
            }
        }

        // 点击更多
        showAllLayout.setOnClickListener { v ->
            onMoreClick(this, v)
        }
    }

    /**
     * The click handlers take the layout as an explicit argument, and both item handlers open the
     * same dialog as the show-all button.
     */
    companion object {
        private fun onFirstGoodsClick(
            layout: BaseCallDiamondGoodsLayout,
            diamondGoods: RechargeItem,
            v: View
        ) {
            onMoreClick(layout, v)
        }

        private fun onSecondGoodsClick(
            layout: BaseCallDiamondGoodsLayout,
            diamondGoods: RechargeItem,
            v: View
        ) {
            onMoreClick(layout, v)
        }

        private fun onMoreClick(
            layout: BaseCallDiamondGoodsLayout,
            v: View
        ) {
            // No dialog opens when the current activity is missing or is not a BaseActivity.
            val activity = ActivityStack.getCurrentActivity() as? BaseActivity ?: return
            Axis.getService(IPayApiService::class.java).showCoinPurchaseDialog(activity, "call", null, null, false)
        }
    }
}
