/*
 * Binds each entry either as a loaded picture with a delete button or as the add tile, which has
 * no delete button.
 */
package reporting

import android.view.View
import android.widget.ImageView
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.glide.loadImage
import app.viewutil.setVisibleIf
import com.teltador.melnolia.mix.R

/** The report's pictures, then the add tile; each picture has a delete button. */
class ReportImageAdapter : BaseListAdapter<ReportImageItem, ReportImageAdapter.Holder>(R.layout.adapter_report_image_item) {
    class Holder(view: View) : BaseViewHolder<ReportImageItem>(view) {
        private val image = view.findViewById<ImageView>(R.id.ivImage)
        private val delete = view.findViewById<View>(R.id.ivBtnDel)

        init {
            // Taps on the delete button are registered through BaseViewHolder's click views rather
            // than handled here.
            addClickView(R.id.ivBtnDel)
        }

        override fun bind(item: ReportImageItem) {
            if (item.isAppend) image.setImageResource(R.drawable.report_icon_photo_add) else image.loadImage(item.path, R.drawable.report_icon_photo_add)
            delete.setVisibleIf(!item.isAppend)
        }
    }
}
