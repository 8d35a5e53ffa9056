/*
 * Feeds a pager from one ChatSendRecord: position 0 shows giftGifts, and position 1, present only
 * when bagGifts is non-null, shows bagGifts. Taps on any page reach this adapter and are forwarded
 * to the GiftWidgetListener. applyPendingSelection turns the record's pending id or type into a
 * selected gift and moves the first page to the sub-page holding it. If the first page has no
 * layout yet, the call sets selectionDeferred, and binding position 0 runs it again.
 */
package com.teltador.melnolia.mix.gift.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tabs.PageTitleProvider
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import giftstore.GiftIdProvider
import app.giftdata.ChatSendRecord
import giftselect.GiftSelectListener

class GiftPagerAdapter(
    private val giftResp: ChatSendRecord,
    private val listener: GiftWidgetListener,
) : RecyclerView.Adapter<GiftPagerAdapter.GiftListViewHolder>(), PageTitleProvider, GiftSelectListener {

    /**
     * Captured in onCreateViewHolder for view type 0; while it is null, applyPendingSelection
     * stays deferred.
     */
    private var firstPageLayout: GiftListLayout? = null
    private val tabTitles = arrayOf("礼物", "背包")
    /**
     * Cleared together with pendingGiftId once a positive id resolves while the first page exists.
     */
    private var pendingType: Int? = giftResp.pendingType
    private var pendingGiftId: Long? = giftResp.pendingGiftId
    private var selectionDeferred = false

    override fun onGiftSelected(giftInfo: GiftInfo) {
        listener.setCurrGift(giftInfo)
    }

    inner class GiftListViewHolder(private val layout: GiftListLayout) : RecyclerView.ViewHolder(layout) {
        fun bindGifts(gifts: List<GiftInfo>) {
            layout.setGiftList(gifts)
        }

    }

    /**
     * Keeps the lowest price among category 2 gifts; the strict comparison keeps the earliest on
     * ties, so prices 30, 10, 10 give the first 10. Returns -1 when no gift has that category.
     */
    fun findCheapestGiftId(list: List<GiftInfo>): Long {
        var minPriceGift: GiftInfo? = null
        list.forEach { gift ->
            // 当前礼物价格更小且类型为2
            if (gift.categoryId == 2 && (minPriceGift == null || minPriceGift!!.price > gift.price)) {
                minPriceGift = gift
            }
        }
        return minPriceGift?.id ?: -1
    }

    override fun onBindViewHolder(holder: GiftListViewHolder, position: Int) {
        when (position) {
            0 -> { // 第一个Tab：礼物
                holder.bindGifts(giftResp.giftGifts)
                if (selectionDeferred) {
                    selectionDeferred = false
                    applyPendingSelection()
                }
            }

            1 -> { // 第二个Tab：背包
                holder.bindGifts(giftResp.bagGifts ?: emptyList())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftListViewHolder {
        val layout = GiftListLayout(parent.context)
        layout.setGiftSelectListener(this)
        // 设置适当的布局参数
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (viewType == 0) {
            firstPageLayout = layout
        }
        return GiftListViewHolder(layout)
    }

    fun applyPendingSelection() {
        // 应用礼物选中
        val list = giftResp.giftGifts
        selectionDeferred = firstPageLayout == null
        // A positive pendingGiftId wins; otherwise pendingType 2 picks the cheapest category 2
        // gift; anything else gives -1 and falls to the default id below.
        var giftId = if ((pendingGiftId ?: 0L) > 0L) {
            pendingGiftId!!
        } else if (pendingType == 2) {
            findCheapestGiftId(list)
        } else {
            -1L
        }
        // The default id does not clear the pending values, so a later call retries them. They are
        // cleared only once they resolve to a positive id and the first page exists.
        if (giftId <= 0) {
            giftId = GiftIdProvider.defaultGiftId
        } else if (!selectionDeferred) {
            pendingGiftId = null
            pendingType = null
        }

        // The default id can also be non-positive, and then no gift's selection changes.
        if (giftId <= 0)  return

        var index = 0
        var pageIndex: Int? = null
        for (gift in list) {
            // A matching gift that isLimited is deselected like the rest. Dividing by 8 turns list
            // position into sub-page, so index 9 gives page 1; with duplicate ids the last match
            // sets the page.
            if (gift.id == giftId && !gift.isLimited()) {
                pageIndex = index / 8
                gift.updateSelect(true)
                listener.setCurrGift(gift)
            } else {
                gift.updateSelect(false)
            }
            index ++
        }

        // With no selectable match, only the indicators are refreshed and the page stays where it
        // is.
        pageIndex?.let {
            firstPageLayout?.setCurrPage(it)
        } ?: run {
            // 刷新点
            firstPageLayout?.refreshIndicators()
        }
    }

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
    fun getGiftList(): List<GiftInfo>? {
        return giftResp.bagGifts
    }

    override fun getItemCount(): Int {
        return if (giftResp.bagGifts != null) 2 else 1
    }

    /**
     * Returning the position lets onCreateViewHolder recognise the first page by viewType 0.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
