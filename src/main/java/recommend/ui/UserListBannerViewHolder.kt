/*
 * Binds a banner row. Each bind applies the bottom margin chosen by the adapter and hands the
 * item's banner list to the banner layout. The layout is left as it was when that list is null.
 */
package recommend.ui

import app.adapter.BaseViewHolder
import android.view.ViewGroup
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import com.teltador.melnolia.recommend.databinding.UserListBannerVhBinding

internal class UserListBannerViewHolder(
    private val vb: UserListBannerVhBinding,
    private val bottomMargin: Int,
) :
    BaseViewHolder<RecommendData>(vb.root) {

    override fun bind(item: RecommendData) {
        (vb.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = this@UserListBannerViewHolder.bottomMargin
        }
        item.bannerList?.let {
            vb.layoutBanner.setBannerList(it)
        }
    }

}
