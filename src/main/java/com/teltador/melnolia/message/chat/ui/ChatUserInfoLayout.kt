/*
 * Shows a chat partner's profile card: nickname, a strip of up to six photos, avatar and ID auth
 * badges, and a wrapping row of info tags. setUserInfo stores the user, hands it to kvoHelper.bind
 * and runs mUpdateTask right away to rebuild the photos, badges and tags, then shows the view.
 * Attaching binds the stored user again; detaching cancels any posted mUpdateTask and unbinds
 * everything. Remark-name events reach updateRemarkName, which sets the nickname text. A tap on
 * the card or on the "load more" photo opens the user's profile, and a tap on any other photo
 * opens the video show.
 */
package com.teltador.melnolia.message.chat.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R as AppbaseR
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.widget.UserOnlineTagLayout
import com.teltador.melnolia.appbase.widget.UserSexAndAgeView
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.databinding.LayoutChatUserInfoBinding
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.api.toUserInfoActivity2
import app.display.DimenUtil
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.chat.adapter.ChatUserPhotoWallAdapter
import app.common.ResourceUtils
import app.statistics.StatisticsUtil
import util.ext.isNotBlank
import app.misc.UserInfoFormatter
import app.userwall.UserPhotoWallBean
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

/**
 * 聊天用户属性
 */
class ChatUserInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(
    context, attrs, defStyle
) {
    /**
     * Created with this view as its target; bind and unbindAll below tie observation of the
     * current UserInfo to setUserInfo and the attach state.
     */
    private val kvoHelper = KvoBinder(this)
    /**
     * The two-argument inflate adds the layout's views straight into this ConstraintLayout.
     */
    private val binding = LayoutChatUserInfoBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = ChatUserPhotoWallAdapter()

    /**
     * Null until setUserInfo is called; every click handler and mUpdateTask checks it and does
     * nothing while it is null.
     */
    private var userInfo: UserInfo? = null

    init {
        // Sets 10dp of padding above and below and none at the sides, replacing any padding taken
        // from attrs.
        val padding = DimenUtil.dpToPx(10f)
        setPadding(0, padding, 0, padding)
        binding.recyclerList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            StatisticsUtil.postEvent("ChatDataCardPhotoClick")
            // If the adapter returns no item for the position, the click is dropped.
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            val userInfo = this.userInfo
            val pictures = userInfo?.pictures ?: emptyList()
            // The "load more" item opens the profile screen instead of the photo viewer, and only
            // when a user is set.
            if (item.isLoadMore) {
                if (userInfo != null) {
                    Axis.getService(IUserApiService::class.java)?.also {
                        it.toUserInfoActivity2(context, userInfo.uid, userInfo)
                    }
                }
                return@setOnItemClickListener
            }
            jumpToVideoShow(item.isLoadMore, position, item, pictures)
        }

        // A tap anywhere else on the card also opens the profile, but only after setUserInfo.
        setOnClickListener {
            StatisticsUtil.postEvent("ChatDataCardClick")
            userInfo?.also {
                Axis.getService(IUserApiService::class.java)?.also { service ->
                    service.toUserInfoActivity2(context, it.uid, it)
                }
            }
        }
    }

    private fun setNickname(nickname: String?) {
        binding.nicknameText.text = nickname
        binding.nicknameText.setVisibleIf(!TextUtils.isEmpty(nickname))
    }

    /**
     * Builds the items from the stored userInfo and hides the list when it has no pictures.
     */
    private fun setPictureList(pictures: List<String>?) {
        userInfo?.also {
            val items = buildPictureItems(it)
            binding.recyclerList.setVisibleIf(items.isNotEmpty())
            adapter.setNewData(items)
        }
        userInfo?.apply {
            val list = this.pictures
            val isRedTag = !list.isNullOrEmpty()
        }
    }

    // At most 6 photos; the sixth one is marked as "load more"
    fun buildPictureItems(user: UserInfo): ArrayList<UserPhotoWallBean> {
        // Traced examples: with 8 pictures, the first five are plain items, the sixth is marked as
        // load more and the rest are skipped; with exactly 6, the sixth is still marked; with 3,
        // none are marked; with null pictures, the list is empty.
        return ArrayList<UserPhotoWallBean>().also { list ->
            user.pictures?.forEach {
                if (list.size < 6) {
                    if (list.size == 5) {
                        list.add(UserPhotoWallBean(it, true))
                    } else {
                        list.add(UserPhotoWallBean(it, false))
                    }
                }
            }
        }
    }

    fun createTagView(tagText: String?): View? {
        // Returns null for a null or empty text, so callers add no tag for a missing field.
        if (tagText.isNullOrEmpty()) return null
        val view = JBTextView(context)
        view.text = tagText
        view.setBackgroundResource(R.drawable.shape_chat_user_info_item_bg)

        view.gravity = Gravity.CENTER
        view.setPadding(DimenUtil.dpToPx(6f), 0, DimenUtil.dpToPx(6f), 0)
        // This ARGB literal is larger than Int.MAX_VALUE, so Kotlin types it as a Long and toInt
        // is needed.
        view.setTextColor(0xFF686A6D.toInt())
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

        return view
    }

    fun updateAuthTags(user: UserInfo) {
        binding.avatarAuthTag.setVisibleIf(user.isAvatarAuth())
        binding.idAuthTag.setVisibleIf(user.isIdAuth())
    }

    fun updateInfoTags(user: UserInfo) {
        // Clears the old tags first so that repeated updates don't stack duplicates; tags appear
        // in the order they are added: sex and age, online, height, occupation, city.
        binding.flexboxInfo.removeAllViews()

        // Every tag gets a wrap-content width and the shared tag_height dimension as its height.
        val lp = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.getDimensionPixelSize(AppbaseR.dimen.tag_height)
        )

        // add sex and age tag
        run {
            val sexAndAgeView = UserSexAndAgeView(context)
            sexAndAgeView.setGenderAndAge(user.sex, user.age)
            binding.flexboxInfo.addView(sexAndAgeView, lp)
        }

        if (user.isOnline()) {
            val onlineView = UserOnlineTagLayout(context)
            binding.flexboxInfo.addView(onlineView, lp)
        }

        // add height tag
        user.height.takeIf { it > 0 }?.also { f ->
            createTagView(UserInfoFormatter.formatHeight(f))?.also { v ->
                binding.flexboxInfo.addView(v, lp)
            }
        }

        // add career tag
        createTagView(user.occupation)?.also {
            binding.flexboxInfo.addView(it, lp)
        }

        // add location tag
        createTagView(user.currentCity)?.also {
            binding.flexboxInfo.addView(it, lp)
        }
    }

    fun jumpToVideoShow(
        loadMore: Boolean, index: Int, photo: UserPhotoWallBean, pictures: List<String>
    ) {
        // The viewer index is shifted by one, plus one more when the user has a non-blank video:
        // position 0 maps to 1 without a video and to 2 with one.
        val user = this.userInfo ?: return
        val flag =
            if (user.videoShow != null && user.videoShow?.video?.isNotBlank() == true) 1 else 0
        val service = Axis.getService(IMixApiService::class.java)
        service.toVideoShow(user, index + 1 + flag)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binds the stored user again after a reattach, because detaching calls unbindAll.
        userInfo?.also {
            kvoHelper.bind(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels mUpdateTask in case it was posted to the main thread, then stops all
        // observation.
        FMTaskExecutor.lazyInstance().removeFromMain(mUpdateTask)
        kvoHelper.unbindAll()
    }

    /**
     * Refreshes the photos, badges and tags from the current userInfo; the nickname is not set
     * here.
     */
    private val mUpdateTask = Runnable {
        FMLog.debug("ChatUserInfoLayout", "mUpdateTask ${userInfo?.uid}")
        userInfo?.also {
            setPictureList(it.pictures)
            updateAuthTags(it)
            updateInfoTags(it)
        }
    }

    fun setUserInfo(info: UserInfo) {
        this.userInfo = info
        kvoHelper.bind(info)

        // Runs on the calling thread right away, not posted.
        mUpdateTask.run()
        setVisible()
    }

    @KvoMethodAnnotation(name = "kvo_remark_name", sourceClass = UserInfo::class)
    fun updateRemarkName(event: KvoEvent) {
        // update nickname
        val remarkName = event.getNewValue() as String?
        if (remarkName.isNotBlank()) {
            // When the new remark name is blank, the user's nickname is shown instead; for
            // example, an empty remark falls back to userInfo.nickname.
            setNickname(remarkName)
        } else {
            setNickname(userInfo?.nickname)
        }
    }

    companion object
}
