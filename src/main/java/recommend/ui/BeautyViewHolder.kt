/*
 * Binds one recommended user into a cell of a two-column grid. bindData first sets the cell's side
 * margins and height, then fills in the name, online badge, animated preview or avatar, the age
 * and height line, the city and the greeting icon. With no user info it clears these views and
 * returns early. onBindExtra subscribes the holder to the user object through a KvoBinder so that
 * a change in chat permission can refresh the icon, and onRecycled releases that subscription.
 */
package recommend.ui

import android.view.ViewGroup
import app.common.ResourceUtils
import app.glide.loadImage
import app.misc.UserInfoFormatter
import app.ui.loadImageWithPlaceholder
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setGone
import app.viewutil.setInvisibleIf
import app.viewutil.setVisible
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R.dimen
import com.teltador.melnolia.appbase.R.string
import com.teltador.melnolia.appbase.biz.user.pojo.RecommendUserInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import com.teltador.melnolia.recommend.R
import com.teltador.melnolia.recommend.databinding.UserListBeautyVhBinding
import util.ext.isNotBlank

class BeautyViewHolder(vb: UserListBeautyVhBinding, mainTabId: String, tabId: String, val layoutType: Int) :
    BaseUserViewHolder(mainTabId, tabId, vb.root) {
    /**
     * This is the last bound item, and both onBindExtra and the kvo callback read its userInfo.
     */
    var recommendData: RecommendData? = null
    private val binding = vb
    private val kvoBinder = KvoBinder(this)

    init {
        addClickView(R.id.ivBtnGreeting)
    }

    override fun onBindExtra() {
        super.onBindExtra()
        // Binding is skipped when this user object is already bound, so repeated extra binds do
        // not subscribe twice.
        recommendData?.userInfo?.let {
            if (!kvoBinder.isBound(it)) {
                kvoBinder.bind(it)
            }
        }
    }

    override fun bindData(item: RecommendData) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        FMLog.instance.debug("BeautyVH", "${item.bannerPosition}=$absoluteAdapterPosition")
        // Items placed after the banner swap which column gets the outer margin
        if (absoluteAdapterPosition % 2 == if (item.bannerPosition >= 0 && absoluteAdapterPosition >= item.bannerPosition) 1 else 0) {
            // Take bannerPosition 3 as an example: positions 0 and 2 compare their parity with 0
            // and take the outer left margin, while position 4 compares with 1 and takes the outer
            // right margin. With bannerPosition -1, every even position is a left column.
            layoutParams.leftMargin = ResourceUtils.dimenPx(dimen.app_margin_horizontal)
            layoutParams.rightMargin = ResourceUtils.dimenPx(R.dimen.recommend_grid_item_margin) / 2
        } else {
            layoutParams.leftMargin = ResourceUtils.dimenPx(R.dimen.recommend_grid_item_margin) / 2
            layoutParams.rightMargin = ResourceUtils.dimenPx(dimen.app_margin_horizontal)
        }
        recommendData = item
        // Without user info the cell is reset to blank placeholders and returns early, and its
        // height is left as it was.
        val userInfo = item.userInfo ?: run {
            binding.tvOnline.setInvisibleIf(true)
            binding.tvName.text = ""
            binding.layoutGif.setGone()
            binding.rivAvatar.setVisible()
            binding.rivAvatar.loadImageWithPlaceholder(null, R.drawable.shape_recommend_list_avatar_default_bg)
            binding.tvInfo.text = ""
            binding.layoutLocation.setGone()
            return
        }
        // Column width is half of the screen width minus 44dp. On a 1080px screen at 3x density
        // this gives (1080-132)/2 = 474px. Layout type 1 makes the cell 474*216/158 = 648px tall,
        // and any other type makes it square.
        val w = (ScreenUtil.screenWidth() - DimenUtil.dp(44)) / 2
        val h = if (layoutType == 1) w * 216 / 158 else w
        binding.root.layoutParams.height = h
        binding.tvOnline.setInvisibleIf(!userInfo.isOnline())
        binding.tvName.text = userInfo.nickname
        // The animated preview replaces the avatar only when its webp URL is non-blank and display
        // equals 1.
        if (userInfo.videoShow?.webp.isNotBlank() && userInfo.videoShow?.display == 1) {
            binding.rivAvatar.setGone()
            binding.layoutGif.setVisible()
            binding.ivGif.loadImage(userInfo.videoShow?.webp ?: "")
        } else {
            binding.layoutGif.setGone()
            binding.rivAvatar.setVisible()
            binding.rivAvatar.loadImageWithPlaceholder(userInfo.avatar, R.drawable.shape_recommend_list_avatar_default_bg)
        }
        updateChatIcon(userInfo.canPrivateChat)
        val infoSB = StringBuilder()
        // The result is the formatted age alone, or the age plus " | " plus the formatted height
        // when the height is positive.
        infoSB.append(ResourceUtils.getString(string.app_age_format, userInfo.age))
        if (userInfo.height > 0) {
            infoSB.append(" | ").append(UserInfoFormatter.formatHeight(userInfo.height))
        }
        binding.tvInfo.text = infoSB.toString()
        if (item.userInfo?.currentCity.isNullOrEmpty()) {
            binding.layoutLocation.setGone()
        } else {
            binding.layoutLocation.setVisible()
            binding.tvLocation.text = item.userInfo?.currentCity
        }
    }

    /**
     * Chooses between the chat icon and the say-hi icon. It is called both on bind and from the
     * kvo callback.
     */
    fun updateChatIcon(canChat: Boolean) {
        if (canChat) binding.ivBtnGreeting.setImageResource(R.drawable.user_list_beauty_icon_chat)
        else binding.ivBtnGreeting.setImageResource(R.drawable.user_list_beauty_icon_say_hi)
    }

    /**
     * This method is tied to the kvo_can_private_chat key of RecommendUserInfo. It ignores the
     * event payload and re-reads canPrivateChat from the stored item.
     */
    @KvoMethodAnnotation(name = "kvo_can_private_chat", sourceClass = RecommendUserInfo::class)
    fun updateCanPrivateChat(event: KvoEvent) {
        recommendData?.userInfo?.let {
            updateChatIcon(it.canPrivateChat)
        }
    }

    /**
     * Releases the subscription made in onBindExtra so that a recycled cell stops reacting to its
     * old user.
     */
    override fun onRecycled() {
        kvoBinder.unbind()
    }

    companion object
}
