/*
 * Binds one recommended user into a grid cell that shows the video-call price. bindData sets the
 * margins and height, then fills in the name, online badge, preview or avatar, price, call tag and
 * city. It also subscribes to the user object through a KvoBinder. updatePriceState reads the
 * stored item and decides the price label's color, coin icon and text, and a free-call change
 * arriving through kvo runs it again. Recycling drops the subscription.
 */
package recommend.ui

import android.view.ViewGroup
import app.account2.AccountModel
import app.common.ResourceUtils
import app.glide.loadImage
import app.ui.loadImageWithPlaceholder
import app.display.DimenUtil
import app.display.ScreenUtil
import app.viewutil.setGone
import app.viewutil.setInvisibleIf
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.R.dimen
import com.teltador.melnolia.appbase.biz.user.pojo.RecommendUserInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import com.teltador.melnolia.recommend.R
import com.teltador.melnolia.recommend.databinding.UserListDiscountVhBinding
import util.ext.isNotBlank

class DiscountViewHolder(vb: UserListDiscountVhBinding, mainTabId: String, tabId: String, val layoutType: Int) :
    BaseUserViewHolder(mainTabId, tabId, vb.root) {
    /**
     * This must be assigned before updatePriceState runs, because that method returns early while
     * it is null.
     */
    var recommendData: RecommendData? = null
    private val binding = vb
    private val kvoBinder = KvoBinder(this)

    init {
        addClickView(R.id.ivVideoCallTag)
    }

    override fun bindData(item: RecommendData) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Margins follow plain parity of adapterPosition: even positions get the outer left margin
        // and odd positions the outer right, with no banner offset.
        if (adapterPosition % 2 == 0) {
            layoutParams.leftMargin = ResourceUtils.dimenPx(dimen.app_margin_horizontal)
            layoutParams.rightMargin = ResourceUtils.dimenPx(R.dimen.recommend_grid_item_margin) / 2
        } else {
            layoutParams.leftMargin = ResourceUtils.dimenPx(R.dimen.recommend_grid_item_margin) / 2
            layoutParams.rightMargin = ResourceUtils.dimenPx(dimen.app_margin_horizontal)
        }
        recommendData = item
        // Dropping the previous subscription first keeps the holder bound to at most the current
        // user, and a null user leaves it unbound.
        kvoBinder.unbind()
        val userInfo = item.userInfo ?: run {
            binding.tvOnline.setInvisibleIf(true)
            binding.tvName.text = ""
            binding.tvPrice.setVisibleIf(false)
            binding.layoutGif.setGone()
            binding.rivAvatar.setVisible()
            binding.rivAvatar.loadImageWithPlaceholder(null, R.drawable.shape_recommend_list_avatar_default_bg)
            binding.layoutLocation.setGone()
            return
        }
        kvoBinder.bind(item.userInfo)
        // Sizing matches the beauty cell: half of the screen width minus 44dp, stretched by
        // 216/158 when layoutType is 1 and square otherwise.
        val w = (ScreenUtil.screenWidth() - DimenUtil.dp(44)) / 2
        val h = if (layoutType == 1) w * 216 / 158 else w
        binding.root.layoutParams.height = h
        binding.tvOnline.setInvisibleIf(!userInfo.isOnline())
        binding.tvName.text = userInfo.nickname
        binding.tvPrice.text = userInfo.videoPriceText
        // Blank price text hides the label, though updatePriceState below still sets its text and
        // color.
        binding.tvPrice.setVisibleIf(userInfo.videoPriceText.isNotBlank())
        if (userInfo.videoShow?.webp.isNotBlank() && userInfo.videoShow?.display == 1) {
            binding.rivAvatar.setGone()
            binding.layoutGif.setVisible()
            binding.ivGif.loadImage(userInfo.videoShow?.webp ?: "")
        } else {
            binding.layoutGif.setGone()
            binding.rivAvatar.setVisible()
            binding.rivAvatar.loadImageWithPlaceholder(userInfo.avatar, R.drawable.shape_recommend_list_avatar_default_bg)
        }
        // On the discount tab the call tag shows only when the signed-in account is male, and a
        // missing account hides it. On every other tab the tag is always shown.
        if (mTabId == "discount") {
            binding.ivVideoCallTag.setVisibleIf(AccountModel.userInfo?.isMale() == true)
        } else {
            binding.ivVideoCallTag.setVisible()
        }
        updatePriceState(userInfo.videoCallFree)
        if (item.userInfo?.currentCity.isNullOrEmpty()) {
            binding.layoutLocation.setGone()
        } else {
            binding.layoutLocation.setVisible()
            binding.tvLocation.text = item.userInfo?.currentCity
        }
    }

    /**
     * This method is tied to the kvo_video_call_free key of RecommendUserInfo. It re-reads
     * videoCallFree from the stored item instead of using the event.
     */
    @KvoMethodAnnotation(name = "kvo_video_call_free", sourceClass = RecommendUserInfo::class)
    fun updateVideoCallFree(event: KvoEvent) {
        recommendData?.userInfo?.let {
            updatePriceState(it.videoCallFree)
        }
    }

    /**
     * Cases are checked in order. An empty price or highLight 1 shows the raw price without the
     * coin icon, even when the call is free. Otherwise a free call shows a fixed label. In any
     * other case the price shows with the coin icon and a different text color. For example, a
     * non-empty price with highLight 0 and free true gives the fixed label.
     */
    fun updatePriceState(free: Boolean) {
        val info = recommendData?.userInfo ?: return
        if (info.videoPriceText.isNullOrEmpty() || info.highLight == 1) {
            binding.tvPrice.setTextColor(0xFFFFF628.toInt())
            binding.ivCoinIcon.setGone()
            binding.tvPrice.text = info.videoPriceText
        } else if (free) {
            binding.tvPrice.setTextColor(0xFFFFF628.toInt())
            binding.ivCoinIcon.setGone()
            binding.tvPrice.text = "免费呼叫"
        } else {
            binding.tvPrice.setTextColor(0xFFFFFFFF.toInt())
            binding.ivCoinIcon.setVisible()
            binding.tvPrice.text = info.videoPriceText
        }
    }

    /**
     * Ends the subscription made in bindData.
     */
    override fun onRecycled() {
        kvoBinder.unbind()
    }
}
