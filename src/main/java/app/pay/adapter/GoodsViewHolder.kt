/*
 * Renders one purchasable goods cell and keeps its selected look in step with the item's select
 * state. bindData stores the item, binds the KvoBinder to it, sizes the cell and fills in the tag,
 * tips, coin count and price. selectChange then reacts to kvo_select changes on that item. The
 * binding is dropped in onDetach and restored in onAttachedToWindow if missing.
 */
package app.pay.adapter

import android.view.View
import app.viewutil.setHtmlText
import app.viewutil.setInvisibleIf
import app.kvo.KvoBinder
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.pay.pojo.PurchaseGoodsData
import com.teltador.melnolia.pay.PayUtil
import com.teltador.melnolia.pay.databinding.CoinRechargeGoodsAdapterBinding
import app.adapter.BaseViewHolder
import kotlin.math.min
import app.kvo.KvoEvent
import app.display.DimenUtil
import app.display.ScreenUtil

class GoodsViewHolder(
    private val horizontalMargin: Int,
    private val binding: CoinRechargeGoodsAdapterBinding,
) : BaseViewHolder<PurchaseGoodsData>(binding.root) {

    private val selectionWatcher = KvoBinder(this)
    private var item: PurchaseGoodsData? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds the last bound item when the view returns to a window after onDetach unbound it.
        item?.let {
            if (!selectionWatcher.isBound(it)) {
                selectionWatcher.bind(it)
            }
        }
    }

    override fun bindData(item: PurchaseGoodsData) {
        this.item = item
        // Unbinding first stops a recycled holder from still watching its previous item.
        selectionWatcher.unbind()
        selectionWatcher.bind(item)
        // 自动调整宽度
        val itemWidth = (min(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()) - DimenUtil.dpToPx(40) - horizontalMargin) / 3
        binding.root.layoutParams.width = itemWidth

        val goodsBean = item.diamondGoods
        binding.tvGive.setHtmlText(goodsBean.tips)
        binding.tvGive.setInvisibleIf(goodsBean.tips.isEmpty())
        if (goodsBean.tag.isNotEmpty()) {
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag.text = goodsBean.tag
        } else {
            binding.tvTag.visibility = View.INVISIBLE
        }
        binding.tvUnits.text = goodsBean.coins.toString()
        // cash is truncated to Int before formatting.
        binding.tvFee.text = "¥" + PayUtil.formatAmount(goodsBean.cash.toInt())

        setSelected(item.isSelected)
    }

    fun setSelected(selected: Boolean) {
        binding.layoutContent.setSelected(selected)
        binding.tvGive.setSelected(selected)
    }

    /**
     * Reads isSelected from the stored item rather than from the event.
     */
    @KvoMethodAnnotation(name = "kvo_select", sourceClass = PurchaseGoodsData::class)
    fun selectChange(event: KvoEvent) {
        item?.let {
            setSelected(it.isSelected)
        }
    }

    override fun onDetach() {
        selectionWatcher.unbind()
    }
}
