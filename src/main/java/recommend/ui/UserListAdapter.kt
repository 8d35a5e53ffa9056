/*
 * Creates and binds the rows of the recommendation user list. onCreateDefViewHolder picks a holder
 * by view type: 3 is discount, 2 is beauty, UITYPE_BANNER is the banner, and every other value is
 * a plain user row. Holders take the tab ids and layout type held at creation time, so setTabInfo
 * must run before rows are created. onBindViewHolder stamps bannerPosition onto each item before
 * delegating to the holder's bind. Touches on the banner reach the owner through Listener.
 */
package recommend.ui

import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import com.teltador.melnolia.recommend.databinding.UserListBannerVhBinding
import com.teltador.melnolia.recommend.databinding.UserListBeautyVhBinding
import com.teltador.melnolia.recommend.databinding.UserListDiscountVhBinding
import com.teltador.melnolia.recommend.databinding.UserListVhBinding

private const val UITYPE_BANNER = 100
private const val TAG = "UserListAdapter"

internal class UserListAdapter(private val listener: Listener, private val bannerMargin: Int) :
    BaseListAdapter<RecommendData, BaseViewHolder<RecommendData>>(arrayListOf()) {
    /**
     * Every bound item gets this value, so a change only shows in rows bound after it. It starts
     * at -1.
     */
    var bannerPosition = -1

    private var mainTabId = ""
    private var tabId = ""
    private var layoutType = 0

    override fun onCreateDefViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<RecommendData> {
        FMLog.debug(TAG, "onCreateDefViewHolder viewType=$viewType")
        return when (viewType) {
            3 -> {
                val binding = UserListDiscountVhBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DiscountViewHolder(binding, mainTabId, tabId, layoutType)
            }

            2 -> {
                val binding = UserListBeautyVhBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BeautyViewHolder(binding, mainTabId, tabId, layoutType)
            }

            UITYPE_BANNER -> {
                val binding = UserListBannerVhBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Forwards each touch-state change of the banner layout to the adapter's listener.
                binding.layoutBanner.mTouchCallback = { isTouch ->
                    listener.onTouchChanged(isTouch)
                }
                UserListBannerViewHolder(binding, bannerMargin)
            }

            else -> {
                val binding = UserListVhBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UserListViewHolder(binding, mainTabId, tabId)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<RecommendData>, item: RecommendData
    ) {
        // 仅列表需要实时调整，传这个值进去
        if (holder is UserListViewHolder) {
            // Refreshed on every bind, so the row compares its adapterPosition against the current
            // first item rather than a stale one.
            holder.firstPosition = findFirstItemPos()
        }
        item.bannerPosition = bannerPosition
        holder.bind(item)
    }

    interface Listener {
        fun onTouchChanged(isTouch: Boolean)
    }

    /**
     * These values are read only in onCreateDefViewHolder, so holders that already exist keep the
     * ids they were built with.
     */
    fun setTabInfo(mainTabId: String, tabId: String, layoutType: Int) {
        this.mainTabId = mainTabId
        this.tabId = tabId
        this.layoutType = layoutType
    }
}
