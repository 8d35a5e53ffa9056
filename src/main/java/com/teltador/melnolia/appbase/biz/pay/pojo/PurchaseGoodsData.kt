/*
 * A purchase-grid list item that wraps a recharge item with a view type and a KVO-observed
 * selection flag. The type sets both itemType and the grid span, and updateSelect pushes selection
 * under the key that isSelected is bound to.
 */
package com.teltador.melnolia.appbase.biz.pay.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import app.adapter.ListItem
import net.zalrelor.base.api.pay.RechargeItem
import app.kvo.BaseKvo

data class PurchaseGoodsData(
    val type: Int, val diamondGoods: RechargeItem
) : BaseKvo(), ListItem {
    companion object {
        const val TYPE_DIAMONDS = 0
        const val TYPE_REWARD_LIST = 1

        const val KVO_SELECT = "kvo_select"

    }

    override val itemType: Int get() = type

    /**
     * 跨度
     */
    fun getSpanSize(): Int {
        return if (type == TYPE_REWARD_LIST) 3 else 1
    }

    fun updateSelect(selected: Boolean) {
        setValue(KVO_SELECT, selected)
    }

    @Transient
    @KvoFieldAnnotation(name = "kvo_select")
    var isSelected: Boolean = false
}
