/*
 * Chat row that shows an image message as a thumbnail, inflated into the base container, and opts
 * out of the bubble background through supportsBubbleBackground.
 */
package app.chat.video

import android.view.ViewGroup
import app.chat.getFilePath
import app.chat.getFileUrl
import app.chat.holder.ChatBaseMessageViewHolder
import app.glide.ImageLoader
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding
import com.teltador.melnolia.message.databinding.ChatVhImageBinding

class ChatVideoPhotoViewHolder(vb: ChatVhBaseMessageBinding, viewType: Int) : ChatBaseMessageViewHolder(vb, viewType) {
    private lateinit var binding: ChatVhImageBinding

    override fun setupContainer(container: ViewGroup) {
        binding = ChatVhImageBinding.inflate(layoutInflater, container, true)
    }

    override fun supportsBubbleBackground(): Boolean = false

    override fun bind(data: FLIMMessage, prev: FLIMMessage?) {
        super.bind(data, prev)
        // Local file first, remote URL otherwise: a null or empty path falls through to
        // getFileUrl. The chosen source goes to ImageLoader along with the default background
        // drawable.
        val source = data.getFilePath()?.takeIf { it.isNotEmpty() } ?: data.getFileUrl()
        ImageLoader.load(binding.ivThumbnail, source, com.teltador.melnolia.appbase.R.drawable.shape_image_default_bg)
    }
}
