/*
 * Shows gifts in a pager, eight per page, with a row of dot indicators and an empty-state view.
 * setGiftList copies the list, cuts it into GiftPage chunks for the adapter and rebuilds the dots.
 * Swipes reach setCurrIndex through the page callback, which only recolours existing dots.
 * setCurrPage moves the pager after a short delay and rebuilds the dots for that page.
 */
package com.teltador.melnolia.mix.gift.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.mix.R
import com.teltador.melnolia.mix.databinding.LayoutGiftListBinding
import app.display.DimenUtil
import model.GiftPage
import giftselect.GiftSelectListener
import app.pager.PageChangeListener
import kotlin.math.min

class GiftListLayout : LinearLayout {

    /**
     * Passing this as parent attaches the inflated views as children; it is declared before the
     * init block, so it exists when init wires the pager.
     */
    private val binding = LayoutGiftListBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = GiftPageAdapter()
    private val giftList = ArrayList<GiftInfo>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    init {
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrIndex(position)
            }
        })
        this.orientation = VERTICAL
    }

    /**
     * Restyles the dots already present without adding or removing any; a position past the last
     * dot leaves every dot unselected.
     */
    private fun setCurrIndex(position: Int) {
        if (binding.layoutIndex.isGone) {
            return
        }
        for (i in 0 until binding.layoutIndex.childCount) {
            val child = binding.layoutIndex.getChildAt(i)
            if (i == position) {
                child.setBackgroundResource(R.drawable.shape_gift_list_index_s)
            } else {
                child.setBackgroundResource(R.drawable.shape_gift_list_index_n)
            }
        }
    }

    /**
     * Old dots are cleared first, so zero or one page shows no dots at all. For example, 3 pages
     * with currentPage 1 gives dots n, s, n. One params object is shared by every added dot.
     */
    fun updateIndicators(pageCount: Int, currentPage: Int) {
        binding.layoutIndex.removeAllViews()
        if (pageCount > 1) {
            val indicatorSize = DimenUtil.dp(6f)
            val indicatorParams = LayoutParams(indicatorSize, indicatorSize)
            val margin = DimenUtil.dp(4f)
            indicatorParams.marginStart = margin
            indicatorParams.marginEnd = margin
            repeat(pageCount) { index ->
                val indicator = View(context)
                if (index == currentPage) {
                    indicator.setBackgroundResource(R.drawable.shape_gift_list_index_s)
                } else {
                    indicator.setBackgroundResource(R.drawable.shape_gift_list_index_n)
                }
                binding.layoutIndex.addView(indicator, indicatorParams)
            }
        }
    }

    fun refreshIndicators() {
        val currentItem = binding.viewPager.currentItem
        // A shrunk list can leave the pager past the last page, e.g. currentItem 3 with 2 pages
        // gives updateIndicators(2, 0).
        if (currentItem >= adapter.itemCount) {
            updateIndicators(adapter.itemCount, 0)
        } else {
            updateIndicators(adapter.itemCount, currentItem)
        }
    }

    fun setGiftList(list: List<GiftInfo>) {
        if (list.isEmpty()) {
            binding.layoutEmpty.setVisible()
        } else {
            binding.layoutEmpty.setGone()
        }
        giftList.clear()
        giftList.addAll(list)
        // Split the gifts into pages of 8
        val pageList = ArrayList<GiftPage>()
        // For 19 gifts, i is 0, 8 and 16, giving pages of 8, 8 and 3. Pages hold subList views of
        // the passed list, not of the internal copy.
        for (i in list.indices step 8) {
            val end = min(list.size, i + 8)
            val pageData = GiftPage(list.subList(i, end))
            pageList.add(pageData)
        }
        adapter.pages = pageList
        refreshIndicators()
    }

    /**
     * Returns the internal list itself, which the next setGiftList clears and refills.
     */
    fun getGiftList(): List<GiftInfo> {
        return giftList
    }

    fun setCurrPage(page: Int) {
        // The move and dot rebuild run 100 ms later on the pager's message queue.
        binding.viewPager.postDelayed({
            binding.viewPager.currentItem = page
            updateIndicators(adapter.itemCount, page)
        }, 100)
    }

    fun setGiftSelectListener(listener: GiftSelectListener?) {
        adapter.listener = listener
    }

    companion object
}
