/*
 * Shows gifts page by page: each page is a grid RecyclerView built in code, with its own inner
 * adapter over that page's gifts. Each gift row shows icon, name and formatted price and sends
 * taps to the shared listener. It follows selection both from the bound GiftInfo and from KVO
 * events for the selected key.
 */
package com.teltador.melnolia.mix.gift.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.loadImage
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.utils.NumberFormatter
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.mix.databinding.AdapterGiftListItemBinding
import giftselect.GiftSelectListener
import model.GiftPage

/** The pages of one gift tab: each page a 4-column grid of up to 8 gifts. */
class GiftPageAdapter : RecyclerView.Adapter<GiftPageAdapter.PageHolder>() {
    var listener: GiftSelectListener? = null
    var pages: List<GiftPage> = emptyList()
        set(value) {
            // Replacing the list rebinds every page, since notifyDataSetChanged gives no per-page
            // diff.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val list = RecyclerView(parent.context)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Four columns, so a page with 5 gifts shows one full row and a second row holding a
        // single gift.
        list.layoutManager = GridLayoutManager(parent.context, 4)
        return PageHolder(list)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // A fresh inner adapter is made on every bind, so a recycled page never keeps the gifts of
        // its previous position.
        holder.list.adapter = GiftItemAdapter(pages[position].gifts)
    }

    class PageHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    private inner class GiftItemAdapter(private val gifts: List<GiftInfo>) : RecyclerView.Adapter<GiftHolder>() {
        override fun getItemCount(): Int = gifts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder =
            GiftHolder(AdapterGiftListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GiftHolder, position: Int) = holder.bind(gifts[position])
    }

    private inner class GiftHolder(private val binding: AdapterGiftListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val kvo = KvoBinder(this)

        fun bind(gift: GiftInfo) {
            binding.ivIcon.loadImage(gift.icon, R.drawable.shape_transparent)
            binding.tvName.text = gift.name
            binding.tvPrice.text = NumberFormatter.formatFloat(gift.price)
            binding.root.isSelected = gift.selected
            // listener is read at tap time, so a listener set after binding still applies, and a
            // null listener means taps are ignored.
            binding.root.setOnClickListener { listener?.onGiftSelected(gift) }
            kvo.update(gift)
        }

        @KvoMethodAnnotation(name = GiftInfo.KVO_SELECTED, sourceClass = GiftInfo::class)
        fun onSelectedChanged(event: KvoEvent) {
            // A null or non-Boolean value clears the selection.
            binding.root.isSelected = event.value as? Boolean ?: false
        }
    }
}
