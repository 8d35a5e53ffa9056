/*
 * Supplies BannerEntity pages to a banner view using the smaller layout and SmallBannerHolder.
 * Taps go to the caller's itemClick lambda.
 */
package zf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltador.melnolia.appbase.databinding.SmallBannerListAdapterBinding
import com.youth.banner.adapter.BannerAdapter
import app.banner.BannerEntity

class SmallBannerAdapter(private val itemClick: (Int, BannerEntity, View) -> Unit) :
    BannerAdapter<BannerEntity, SmallBannerHolder>(arrayListOf()) {
    override fun onBindView(
        holder: SmallBannerHolder,
        data: BannerEntity,
        position: Int,
        size: Int
    ) {
        holder.bindItem(data)
        // Rebinding replaces the listener, so a reused holder reports the current position and
        // data.
        holder.itemView.setOnClickListener {
            itemClick.invoke(position, data, holder.itemView)
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): SmallBannerHolder {
        return SmallBannerHolder(
           SmallBannerListAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }
}
