/*
 * Renders one intimacy row and keeps its blocked tag in step with the row user's UserInfo through
 * KvoBinder. bind records the item, drops any earlier bindings, binds the new UserInfo and fills
 * the views. The kvo_blacked handler re-reads the stored item. onRecycled unbinds everything, and
 * onAttachedToWindow binds again when the stored user isn't bound.
 */
package app.intimacy

import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.repositories.user.pojo.IntimacyUserListData
import com.teltador.melnolia.message.databinding.AdapterIntimacyListItemBinding
import app.common.ResourceUtils
import app.ui.loadImageWithCallback
import app.utils.NumberFormatter
import app.viewutil.setVisibleIf
import util.ext.isNotBlank
import app.adapter.BaseViewHolder
import app.kvo.KvoEvent
import app.kvo.KvoBinder
import com.teltador.melnolia.message.R as MessageR

class IntimacyViewHolder(val binding: AdapterIntimacyListItemBinding) : BaseViewHolder<IntimacyUserListData>(binding.root) {

    private val kvoHelper = KvoBinder(this)
    /**
     * Read by onAttachedToWindow and the KVO handler, so both act on the row's current user.
     */
    private var currItem: IntimacyUserListData? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currItem?.let {
            it.userInfo?.let { userInfo ->
                if (!kvoHelper.isBound(userInfo)) {
                    kvoHelper.bind(userInfo)
                }
            }
        }
    }

    override fun bind(item: IntimacyUserListData) {
        this.currItem = item

        // Unbinding first stops a reused holder from getting updates for the user it showed
        // before.
        kvoHelper.unbindAll()

        kvoHelper.bind(item.userInfo)

        binding.nameText.text = UserRemarkManager.getRemark(item.userInfo.uid, item.userInfo.nickname)
        binding.avatarImage.loadImageWithCallback(item.userInfo.avatar, MessageR.drawable.shape_intimacy_list_avatar_default_bg)

        // The info line is built as city, then age, then optional occupation and income, joined by
        // " | ". For example, city "Paris", occupation "Chef" and a blank income give "Paris |
        // <age text> | Chef". With a blank city it becomes "<age text> | Chef".
        val sb = StringBuilder()
        var isLocationEmpty = true

        if (item.userInfo.currentCity.isNotBlank()) {
            sb.append(item.userInfo.currentCity)
            isLocationEmpty = false
        }

        if (isLocationEmpty) {
            // Age is always added, so the later separators always follow some text.
            sb.append(ResourceUtils.getString(R.string.app_age_format, item.userInfo.age))
        } else {
            sb.append(" | ").append(ResourceUtils.getString(R.string.app_age_format, item.userInfo.age))
        }

        if (!item.userInfo.occupation.isNullOrBlank()) {
            sb.append(" | ").append(item.userInfo.occupation)
        }

        if (!item.userInfo.income.isNullOrBlank()) {
            sb.append(" | ").append(item.userInfo.income)
        }

        binding.infoText.text = sb.toString()

        binding.blackedTagLayout.setVisibleIf(item.userInfo.isBlackedUser())
        binding.callableTagText.setVisibleIf(item.userInfo.isCallable())
        binding.activeRecentlyTagText.setVisibleIf(item.userInfo.isActiveRecently())
        binding.userOnlineTagIcon.setVisibleIf(item.isOnline)
        binding.intimacyText.text = ResourceUtils.getString(MessageR.string.message_intimacy_format, NumberFormatter.formatFloat(item.intimacy))
    }

    /**
     * Runs for the kvo_blacked change on UserInfo. It reads currItem rather than the event, so the
     * tag always reflects the user bound at that moment.
     */
    @KvoMethodAnnotation(name = "kvo_blacked", sourceClass = UserInfo::class)
    fun updateCanPrivateChat(event: KvoEvent) {
        val userInfo: UserInfo? = currItem?.userInfo

        if (userInfo != null) {
            binding.blackedTagLayout.setVisibleIf(userInfo.isBlackedUser())
        }
    }

    /**
     * Leaves the holder with no bindings until bind or onAttachedToWindow adds one again.
     */
    override fun onRecycled() {
        kvoHelper.unbindAll()
    }
}
