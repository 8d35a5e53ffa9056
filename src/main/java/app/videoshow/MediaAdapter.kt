/*
 * Backs a RecyclerView with a list of JBMediaItem. Each row gets a full-size
 * VideoShowHorizontalMediaLayout wrapped in a MediaViewHolder, and items are bound by position.
 */
package app.videoshow

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.biz.videoshow.VideoShowHorizontalMediaLayout

class MediaAdapter : RecyclerView.Adapter<MediaViewHolder>() {

    private val items = mutableListOf<JBMediaItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = VideoShowHorizontalMediaLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return MediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.bindMedia(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * The given items are copied into the internal list, and every row is redrawn, because no
     * item-level change events are sent.
     */
    fun setItems(list: List<JBMediaItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
