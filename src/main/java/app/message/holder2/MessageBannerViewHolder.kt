/*
 * Renders the banner row of the message list: a Banner fed by a MessageBannerAdapter, plus a row
 * of dot indicators in indexLayout. bind rebuilds the dots for the new banner count and then hands
 * the list to the adapter. The page-change listener registered in init calls updateIndicator for
 * each selected page, so the matching dot is highlighted. The adapter is created once per holder
 * and reused across binds.
 */
package app.message.holder2

import android.view.View
import android.widget.LinearLayout
import app.adapter.BaseViewHolder
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.AdapterMessageBannerItemBinding
import com.youth.banner.listener.OnPageChangeListener
import app.display.DimenUtil

class MessageBannerViewHolder(val binding: AdapterMessageBannerItemBinding) :
    BaseViewHolder<MessageData>(binding.root) {

    companion object

    val adapter = MessageBannerAdapter()

    init {
        // The adapter and listener are attached once, at construction, so rebinding only swaps
        // data and never stacks extra listeners.
        binding.bannerView.setAdapter(adapter, true)
        binding.bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(i: Int) {
                FMLog.debug("MessageBannerVH", "onPageSelected: $i")
                updateIndicator(i)
            }
        })
    }

    override fun bind(item: MessageData) {
        addIndicators(item.banners.size)
        adapter.setDatas(item.banners)
    }

    /**
     * Old dots are cleared first, so a count of 0 or 1 leaves the layout empty. For a count of 3
     * it adds three 6dp by 6dp views with 4dp start and end margins. The first is drawn selected
     * and the other two unselected.
     */
    fun addIndicators(count: Int) {
        binding.indexLayout.removeAllViews()
        if (count > 1) {
            val width = DimenUtil.dpToPx(6f)
            val height = DimenUtil.dpToPx(6f)
            val params = LinearLayout.LayoutParams(width, height)
            params.marginStart = DimenUtil.dpToPx(4f)
            params.marginEnd = DimenUtil.dpToPx(4f)
            for (i in 0 until count) {
                val v = View(itemView.context)
                if (i == 0) {
                    v.setBackgroundResource(R.drawable.shape_message_banner_index_s)
                }else {
                    v.setBackgroundResource(R.drawable.shape_message_banner_index_n)
                }
                binding.indexLayout.addView(v, params)
            }
        }
    }

    /**
     * Selects the dot at current and resets all others. Missing dots are skipped, so a single
     * banner, which has none, selects nothing.
     */
    fun updateIndicator(current: Int) {
        val count = adapter.realCount
        for (i in 0 until count) {
            val child = binding.indexLayout.getChildAt(i) ?: continue
            if (i == current) {
                child.setBackgroundResource(R.drawable.shape_message_banner_index_s)
            }else {
                child.setBackgroundResource(R.drawable.shape_message_banner_index_n)
            }
        }
    }
}
