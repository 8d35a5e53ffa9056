/*
 * Wraps one VideoShowHorizontalMediaLayout and forwards binding, pause and resume to it.
 * MediaAdapter calls only bindMedia.
 */
package app.videoshow

import androidx.recyclerview.widget.RecyclerView
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.biz.videoshow.VideoShowHorizontalMediaLayout

class MediaViewHolder(
    private val layout: VideoShowHorizontalMediaLayout
) : RecyclerView.ViewHolder(layout) {

    fun bindMedia(media: JBMediaItem) {
        layout.setMedia(media)
    }

    fun onPause() {
        layout.onPause()
    }

    fun onResume() {
        layout.onResume()
    }
}
