/*
 * Chat row for voice messages that shows the clip length and, while ChatAudioMessagePlayer plays
 * it, the time left. A tap hands the holder to the player as its listener. Progress and stop
 * callbacks carry the playing message. The holder only updates when that message's clientId
 * matches the one it currently shows, so a recycled row ignores callbacks meant for another
 * message.
 */
package app.chat.video

import android.view.ViewGroup
import app.viewutil.setVisibleIf
import app.chat.holder.ChatBaseMessageViewHolder
import app.chataudio.ChatAudioListener
import app.chataudio.ChatAudioMessagePlayer
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.chat.ChatHelper
import com.teltador.melnolia.message.databinding.ChatVhAudioBinding
import com.teltador.melnolia.message.databinding.ChatVhBaseMessageBinding

class ChatVideoVoiceViewHolder(vb: ChatVhBaseMessageBinding, viewType: Int) : ChatBaseMessageViewHolder(vb, viewType), ChatAudioListener {
    private lateinit var binding: ChatVhAudioBinding

    init {
        // A tap plays the voice message (a second tap stops it); the row counts down the time left.
        vb.messageContainer.setOnClickListener { currentMessage?.let { ChatAudioMessagePlayer.startPlayAudioDelay(it, this) } }
    }

    override fun setupContainer(container: ViewGroup) {
        binding = ChatVhAudioBinding.inflate(layoutInflater, container, true)
    }

    override fun bind(data: FLIMMessage, prev: FLIMMessage?) {
        super.bind(data, prev)
        val right = isRightSide(data)
        // Both labels get the full length; only the label for the message's side stays visible.
        showDuration(durationOf(data))
        binding.selfDuration.setVisibleIf(right)
        binding.remoteDuration.setVisibleIf(!right)
    }

    override fun onStartAudio(message: FLIMMessage) {}

    override fun onPlayProgress(message: FLIMMessage, position: Long) {
        // Remaining time is clamped at zero: a 5000 ms clip at position 3200 shows 1800 ms, and a
        // position past the end shows 0.
        if (message.clientId == currentMessage?.clientId) showDuration((durationOf(message) - position).coerceAtLeast(0))
    }

    override fun onStopPlayback(message: FLIMMessage) {
        if (message.clientId == currentMessage?.clientId) showDuration(durationOf(message))
    }

    /**
     * A missing or non-audio attachment gives 0 ms.
     */
    private fun durationOf(message: FLIMMessage) = (message.nimMessage.attachment as? AudioAttachment)?.duration ?: 0L

    /**
     * Both labels always get the same text, so switching sides needs no rewrite.
     */
    private fun showDuration(ms: Long) {
        val duration = ChatHelper.formatDuration(ms)
        binding.selfDuration.text = duration
        binding.remoteDuration.text = duration
    }
}
