/*
 * Shows one recommended user as a list row: avatar, nickname, up to three pictures or else the
 * declaration, a " | "-joined info line, and status tags. bind stores the item, drops any earlier
 * KVO subscription and subscribes to the new RecommendUserInfo. updateCanPrivateChat is annotated
 * for kvo_can_private_chat events from that class, so it can refresh the say-hi button while the
 * row stays bound. onDetach and onRecycled clear the subscription. onAttachedToWindow restores it
 * if the row comes back still holding its data.
 */
package recommend.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.account2.AccountModel
import app.common.ResourceUtils
import app.misc.UserInfoFormatter
import app.ui.loadImageWithPlaceholder
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import com.teltador.auth.EGender
import com.teltador.baseui.widget.rounderimageview.RoundedImageView
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.R as AppbaseR
import com.teltador.melnolia.appbase.biz.user.pojo.RecommendUserInfo
import com.teltador.melnolia.appbase.image.enitity.MediaPreviewInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData
import com.teltador.melnolia.recommend.R
import com.teltador.melnolia.recommend.databinding.UserListVhBinding
import app.display.DimenUtil
import app.kvo.KvoEvent
import app.kvo.KvoBinder
import util.ext.isNotBlank

internal class UserListViewHolder(
    private val binding: UserListVhBinding,
    mainTabId: String,
    tabId: String,
) :
    BaseUserViewHolder(mainTabId, tabId, binding.root) {

    /**
     * Bound to this holder so that annotated methods such as updateCanPrivateChat receive the
     * events.
     */
    private val kvoBinder = KvoBinder(this)

    init {
        // Registers the say-hi button id with the base holder's click handling.
        addClickView(R.id.vBtnSayHi)
    }

    /**
     * Written by the adapter before each bind. The row whose adapterPosition equals it gets no
     * avatar top margin.
     */
    var firstPosition = 0
    private var recommendData: RecommendData? = null

    private val clickListener = View.OnClickListener { v ->
        recommendData?.userInfo?.let { userInfo ->
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val infoList = userInfo.pictures?.map { url ->
                MediaPreviewInfo(
                    url,
                    bounds = Rect(location[0], location[1], location[0] + v.measuredWidth, location[1] + v.measuredHeight),
                )
            } ?: emptyList()
            val position = v.tag as? Int
        }
    }

    /**
     * Follows the shown user again when the row comes back after onDetach cleared it.
     */
    override fun onAttachedToWindow() {
        recommendData?.userInfo?.let { info ->
            if (!kvoBinder.isBound(info)) {
                kvoBinder.bind(info)
            }
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        kvoBinder.clear()
    }

    override fun bind(item: RecommendData) {
        // 是否需要显示顶部内边距
        (binding.avatar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // For example, with firstPosition 0 the row at position 0 gets margin 0, and the row
            // at position 1 gets 6dp.
            topMargin = if (this@UserListViewHolder.adapterPosition == firstPosition) 0 else DimenUtil.dp(6.toFloat())
        }
        recommendData = item
        // Clearing first stops a recycled row from following the previous user's property changes.
        kvoBinder.clear()
        // With no user, every text, image and tag is reset so content from a recycled row is not
        // left behind, and no subscription is made.
        val userInfo = item.userInfo ?: run {
            binding.name.text = ""
            binding.avatar.loadImageWithPlaceholder(null, R.drawable.shape_recommend_list_avatar_default_bg)
            binding.info.text = ""
            binding.declaration.text = ""
            binding.imageLayout.removeAllViews()
            binding.tagCallable.setVisibleIf(false)
            binding.tagActiveRecently.setVisibleIf(false)
            binding.userOnlineTag.setVisibleIf(false)
            return
        }
        kvoBinder.bind(userInfo)

        binding.name.text = userInfo.nickname
        binding.avatar.loadImageWithPlaceholder(userInfo.avatar, R.drawable.shape_recommend_list_avatar_default_bg)

        if (userInfo.pictures.isNullOrEmpty()) {
            binding.imageLayout.setGone()
            binding.declaration.setVisible()
            binding.declaration.text = userInfo.declaration
        } else {
            bindPictures(userInfo)
        }

        // With city "A", the formatted age and occupation "B", the result is "A | age | B". A
        // blank city makes the line start with the age.
        val infoBuilder = StringBuilder()
        var dot = false
        if (userInfo.currentCity.isNotBlank()) {
            infoBuilder.append(userInfo.currentCity)
            dot = true
        }

        if (!dot) {
            infoBuilder.append(ResourceUtils.getString(AppbaseR.string.app_age_format, userInfo.age))
        } else {
            infoBuilder.append(" | ")
            infoBuilder.append(ResourceUtils.getString(AppbaseR.string.app_age_format, userInfo.age))
        }
        userInfo.occupation?.let {
            if (!it.isBlank()) {
                infoBuilder.append(" | ").append(userInfo.occupation)
            }
        }

        // The viewer's own sex decides the last field. A male viewer sees height, but only when it
        // is above 0. Any other value, including no account info, shows income when it is not
        // blank.
        when (AccountModel.userInfo?.sex) {
            EGender.MALE.value -> {
                if (userInfo.height > 0) {
                    infoBuilder.append(" | ").append(UserInfoFormatter.formatHeight(userInfo.height))
                }
            }

            else -> {
                userInfo.income?.let {
                    if (!it.isBlank()) {
                        infoBuilder.append(" | ").append(userInfo.income)
                    }
                }
            }
        }

        binding.info.text = infoBuilder.toString()
        binding.tagCallable.setVisibleIf(userInfo.isCallable())
        binding.tagCallable.text = userInfo.callableLabel
        binding.tagActiveRecently.setVisibleIf(userInfo.isActiveRecently())
        binding.userOnlineTag.setVisibleIf(userInfo.isOnline())
        // Sets the button from the current value. Later changes arrive through
        // updateCanPrivateChat.
        setCanPrivateChat(userInfo.canPrivateChat)
    }

    /**
     * The event itself is ignored. The button is reset from the stored user's canPrivateChat.
     */
    @KvoMethodAnnotation(name = "kvo_can_private_chat", sourceClass = RecommendUserInfo::class)
    fun updateCanPrivateChat(@Suppress("UNUSED_PARAMETER") event: KvoEvent) {
        recommendData?.userInfo?.let { info ->
            setCanPrivateChat(info.canPrivateChat)
        }
    }

    private fun setCanPrivateChat(canPrivateChat: Boolean) {
        val sayHiButton = binding.sayHiButton
        sayHiButton.setCanPrivateChat(canPrivateChat)
    }

    private fun bindPictures(userInfo: RecommendUserInfo) {
        binding.declaration.setGone()
        binding.imageLayout.setVisible()
        binding.imageLayout.removeAllViews()
        // Each picture is a 40dp square with a 4dp end margin. Pictures at index 3 and beyond are
        // skipped.
        val imgSize = 40.toFloat()
        val imgMargin = LinearLayout.LayoutParams(DimenUtil.dp(imgSize), DimenUtil.dp(imgSize)).apply {
            marginEnd = DimenUtil.dp(4.toFloat())
        }
        userInfo.pictures?.forEachIndexed { index, url ->
            if (index < 3) {
                val imgView = RoundedImageView(binding.root.context)
                // The tag holds the picture's index in the user's list.
                imgView.tag = index
                imgView.setCornerRadiusDimen(R.dimen.recommend_list_picture_coner)
                imgView.scaleType = ImageView.ScaleType.CENTER_CROP
                imgView.loadImageWithPlaceholder(url, 0)
                binding.imageLayout.addView(imgView, imgMargin)
            }
        }
    }

    /**
     * Paired with onAttachedToWindow, which binds the same user again if the row is shown again.
     */
    override fun onDetach() {
        kvoBinder.clear()
    }
}
