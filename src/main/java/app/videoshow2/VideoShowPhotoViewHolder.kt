/*
 * Shows one photo or video thumbnail and keeps a selection background in step with its PhotoData
 * through a KVO binding. bindItem binds the item to the KvoBinder, sets margins from the position,
 * loads the image and shows or hides the play icon. onRecycled unbinds, so a reused holder stops
 * reacting to the old item's changes. bindData does nothing, so content arrives only through
 * bindItem.
 */
package app.videoshow2

import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.ui.loadImageWithCallback
import app.display.DimenUtil
import app.viewutil.setVisibleIf
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.videoshow.pojo.PhotoData
import com.teltador.melnolia.appbase.databinding.VideoShowPhotoAdapterBinding

class VideoShowPhotoViewHolder(private val binding: VideoShowPhotoAdapterBinding) :
    BaseViewHolder<PhotoData>(binding.root) {

    override fun bindData(item: PhotoData) {
        // do nothing
    }

    private val selectionHelper = KvoBinder(this)

    /**
     * Runs when the bound item's "kvo_selected" value changes; a null value leaves the background
     * as it is.
     */
    @KvoMethodAnnotation(name = "kvo_selected", sourceClass = PhotoData::class)
    private fun updateSelected(event: KvoEvent) {
        event.value?.let { it as Boolean }?.let {
            binding.vSelectBg.setVisibleIf(it)
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        selectionHelper.unbind()
    }

    fun bindItem(item: PhotoData, itemCount: Int) {
        selectionHelper.bind(item)
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first item gets 0 start and 2.5dp end, the last 2.5dp and 12.5dp, all others 2.5dp
        // each; with a single item the position-0 branch wins, so the 12.5dp end margin is not
        // used.
        if (adapterPosition == 0) {
            params.marginStart = DimenUtil.dp2px(0)
            params.marginEnd = DimenUtil.dp2px(2.5f)
        } else if (adapterPosition == itemCount - 1) {
            params.marginStart = DimenUtil.dp2px(2.5f)
            params.marginEnd = DimenUtil.dp2px(12.5f)
        } else {
            params.marginStart = DimenUtil.dp2px(2.5f)
            params.marginEnd = DimenUtil.dp2px(2.5f)
        }
        binding.ivPhoto.loadImageWithCallback(item.url)
        binding.ivPlay.setVisibleIf(item.isVideo)
    }
}
