package app.chat.video

import android.view.ViewGroup
import app.viewutil.setVisibleIf
import app.chat.holder.ChatBaseMessageViewHolder
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.chat.ChatHelper
import com.teltador.melnolia.message.databinding.ChatVhAudioBinding
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding

class ChatVideoVoiceViewHolder(vb: ChatVhBaseMessageBinding, viewType: Int) : ChatBaseMessageViewHolder(vb, viewType) {
    private lateinit var binding: ChatVhAudioBinding

    override fun setupContainer(container: ViewGroup) {
        binding = ChatVhAudioBinding.inflate(layoutInflater, container, true)
    }

    override fun bind(data: FLIMMessage, prev: FLIMMessage?) {
        super.bind(data, prev)
        val right = isRightSide(data)
        val duration = ChatHelper.formatDuration((data.nimMessage.attachment as? AudioAttachment)?.duration ?: 0L)
        binding.selfDuration.text = duration
        binding.remoteDuration.text = duration
        binding.selfDuration.setVisibleIf(right)
        binding.remoteDuration.setVisibleIf(!right)
    }
}
