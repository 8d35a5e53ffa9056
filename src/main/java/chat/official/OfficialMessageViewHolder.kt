/*
 * Renders one official message row with avatar, HTML content, title, image and a tap target that
 * routes its jump URL, hiding each part whose data is empty. The adapter sets the receiver, the
 * bound bean and the bean's previous message before bind. bind uses the previous message for the
 * timestamp gap check and finally reports the bound bean's message data to the receiver.
 */
package chat.official

import android.text.Html
import android.view.View
import com.teltador.baseui.widget.JBTextView
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.im.data.OfficialMessageBean
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import com.teltador.melnolia.message.databinding.AdapterChatOfficialItemBinding
import com.teltador.melnolia.message.official.OfficialMessageReceiver
import app.adapter.BaseViewHolder
import app.glide.loadImage
import app.router2.AppRouter
import app.ui.loadImageWithPlaceholder
import app.viewutil.setGone
import app.viewutil.setVisible

class OfficialMessageViewHolder(
    private val binding: AdapterChatOfficialItemBinding,
    private val avatarUrl: String?
) :
    BaseViewHolder<OfficialMessageBean>(binding.root) {

    var listener: OfficialMessageReceiver? = null
    var boundBean: OfficialMessageBean? = null
    private fun openJumpUrl(item: OfficialMessageBean, view: View) {
        AppRouter.routeUrl(item.jumpUrl)
    }

    override fun bind(item: OfficialMessageBean) {
        binding.avatarImage.loadImageWithPlaceholder(avatarUrl, R.drawable.shape_user_avatar_default_bg)
        if (item.content.isNullOrEmpty()) {
            binding.contentText.setGone()
        } else {
            binding.contentText.text = Html.fromHtml(item.content)
            binding.contentText.setVisible()
        }
        if (item.title.isNullOrEmpty()) {
            binding.titleText.setGone()
        } else {
            binding.titleText.text = item.title
            binding.titleText.setVisible()
        }
        if (item.title.isNullOrEmpty()) {
            binding.titleText.setGone()
        } else {
            binding.titleText.text = item.title
            binding.titleText.setVisible()
        }
        if (item.image.isNullOrEmpty()) {
            binding.tipImage.setGone()
        } else {
            binding.tipImage.loadImage(item.image, R.drawable.shape_image_default_bg)
            binding.tipImage.setVisible()
        }
        if (item.jumpUrl.isNullOrEmpty()) {
            binding.seeText.setGone()
            // a recycled view must not keep the previous item's click action
            binding.root.setOnClickListener(null)
        } else {
            binding.seeText.setVisible()
            binding.root.setOnClickListener { v ->
                openJumpUrl(item, v)
            }
        }
        // item.lastMessage is the preceding row's bean, set by the adapter; when it is null the
        // time is always shown.
        bindTime(binding.timeText, item, item.lastMessage)

        // This runs on each bind call, so every rebind of the row reports its message again.
        boundBean?.let {
            listener?.onMessageReceived(it.messageData)
        }
    }

    fun bindTime(view: JBTextView, bean: OfficialMessageBean, prevBean: OfficialMessageBean?) {
        //show the time only if at least 5 minutes elapsed since the previous message
        val timeInMs = if (bean.time == 0L) {
            System.currentTimeMillis()
        } else {
            bean.time
        }
        if (null != prevBean) {
            val timeDiff = timeInMs - prevBean.time
            // 5 * 60 * 1000 is 300,000 ms. Example: 1,000,000 against a previous 800,000 gives
            // 200,000, so the time is hidden; a negative gap is hidden too. The previous time is
            // used as is, without the 0 substitution.
            if (timeDiff < 5 * 60 * 1000) {
                view.setGone()
                return
            }
        }
        view.setVisible()
        view.text = TimeFormatUtil.formatMessageTime(timeInMs)
    }
}
