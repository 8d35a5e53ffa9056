/*
 * List adapter for purchasable goods that tracks one selected item and creates a GoodsViewHolder
 * for each row. Selection is stored on the data objects through updateSelect, and each holder
 * watches its own item for kvo_select changes to redraw. The horizontal margin is passed to every
 * holder so it can size its width.
 */
package app.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.appbase.biz.pay.pojo.PurchaseGoodsData
import com.teltador.melnolia.pay.databinding.CoinRechargeGoodsAdapterBinding
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder

class GoodsAdapter(private val horizontalMargin: Int = 0) : BaseListAdapter<PurchaseGoodsData, BaseViewHolder<PurchaseGoodsData>>(mutableListOf()) {

    private var selectedGoods: PurchaseGoodsData? = null
    private var onSelectListener: ((PurchaseGoodsData) -> Unit)? = null

    fun setOnSelectListener(listener: ((PurchaseGoodsData) -> Unit)?) {
        this.onSelectListener = listener
    }

    /**
     * The old item's flag is cleared before the new one is set, so items chosen through this
     * method never both show as selected; passing null only clears the current selection.
     */
    fun setSelectedGoods(item: PurchaseGoodsData?) {
        selectedGoods?.updateSelect(false)
        item?.updateSelect(true)
        selectedGoods = item
    }

    fun getSelectedGoods(): PurchaseGoodsData? {
        return selectedGoods
    }

    override fun convert(holder: BaseViewHolder<PurchaseGoodsData>, item: PurchaseGoodsData) {
        holder.bind(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PurchaseGoodsData> {
        val binding = CoinRechargeGoodsAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsViewHolder(horizontalMargin, binding)
    }
}
