/*
 * Supplies BannerEntity pages to a banner view, inflating a BigBannerHolder for each page and
 * binding its image and tap handling. The list starts empty, so entries must be supplied later.
 */
package zf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltador.melnolia.appbase.databinding.BannerListAdapterBinding
import com.youth.banner.adapter.BannerAdapter
import app.banner.BannerEntity

class BigBannerAdapter(private val itemClick: (Int, BannerEntity, View) -> Unit) :
    BannerAdapter<BannerEntity, BigBannerHolder>(arrayListOf()) {
    override fun onBindView(
        holder: BigBannerHolder,
        data: BannerEntity,
        position: Int,
        size: Int
    ) {
        holder.bindItem(data)
        // The listener is replaced on every bind, so a recycled holder reports its current
        // position and data, not an earlier item's.
        holder.itemView.setOnClickListener {
            itemClick.invoke(position, data, holder.itemView)
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BigBannerHolder {
        return BigBannerHolder(
            BannerListAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
