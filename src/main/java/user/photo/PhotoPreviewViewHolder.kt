/*
 * Binds one preview thumbnail. The holder watches its item's kvo_selected value so the selection
 * background follows the data without a rebind. bindItem sets edge-aware margins and shows one of
 * three states: an add placeholder, a video cover with a play icon, or a photo. Recycling drops
 * the watch so a reused holder stops tracking its old item.
 */
package user.photo

import android.view.ViewGroup
import app.glide.loadImage
import app.adapter.BaseViewHolder
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.display.DimenUtil
import app.viewutil.gone
import app.viewutil.visible
import app.viewutil.setVisibleIf
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.AdapterUserPhotoPreviewItemBinding
import com.teltador.melnolia.user.edit.bean.UserPhotoData

class PhotoPreviewViewHolder(val binding: AdapterUserPhotoPreviewItemBinding) :
    BaseViewHolder<UserPhotoData>(binding.root) {
    /**
     * Routes kvo events from bound items to the annotated method on this holder.
     */
    private val kvoBinder = KvoBinder(this)

    @KvoMethodAnnotation(name = "kvo_selected", sourceClass = UserPhotoData::class)
    private fun updateSelected(event: KvoEvent) {
        // A null or missing value is ignored and leaves the background as it was.
        val selected = event.value as Boolean?
        selected ?: return
        binding.vSelectBg.setVisibleIf(selected)
    }

    override fun onRecycled() {
        super.onRecycled()
        // Unbinding here stops a reused holder from reacting to the previous item's selection
        // changes.
        kvoBinder.unbind()
    }

    /**
     * Left empty; binding happens in bindItem, which the adapter's convert calls with the item
     * count.
     */
    override fun bind(item: UserPhotoData) {

    }

    /**
     * This assumes the root's layout params are margin params; the cast fails otherwise.
     */
    fun bindItem(item: UserPhotoData, count: Int) {
        kvoBinder.bind(item)
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // With count 5, position 0 gets 12.5 dp start and 2.5 dp end, and position 4 gets 2.5
            // and 12.5. Positions 1 to 3 get 2.5 on each side, so neighbours sit 5 dp apart. With
            // count 1, position 0 takes the first branch.
            when (adapterPosition) {
                0 -> {
                    marginStart = DimenUtil.dp(12.5f)
                    marginEnd = DimenUtil.dp(2.5f)
                }

                count - 1 -> {
                    marginStart = DimenUtil.dp(2.5f)
                    marginEnd = DimenUtil.dp(12.5f)
                }

                else -> {
                    marginStart = DimenUtil.dp(2.5f)
                    marginEnd = DimenUtil.dp(2.5f)
                }
            }
        }
        // The play icon is hidden first because holders are reused; only the video branch shows it
        // again.
        binding.ivPlay.gone()
        if (item.isAdd) {
            binding.ivBtnAdd.visible()
            binding.ivPhoto.setImageResource(R.drawable.shape_user_info_photo_preview_bg)
        } else {
            binding.ivBtnAdd.gone()
            if (item.jbMedia != null) {
                // media type 2 is a video: show its cover with a play icon
                if (item.jbMedia?.type == 2) {
                    binding.ivPlay.visible()
                    binding.ivPhoto.loadImage(
                        item.jbMedia?.cover,
                        R.drawable.shape_user_info_photo_preview_bg
                    )
                } else {
                    binding.ivPhoto.loadImage(
                        item.jbMedia?.url,
                        R.drawable.shape_user_info_photo_preview_bg
                    )
                }
            } else {
                // An item without media falls back to its own url, with the same placeholder.
                binding.ivPhoto.loadImage(item.url, R.drawable.shape_user_info_photo_preview_bg)
            }
        }
    }
}
