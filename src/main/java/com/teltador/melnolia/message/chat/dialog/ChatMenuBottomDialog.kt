/*
 * Presents a bottom-sheet menu of chat actions for the conversation identified by mImAccId.
 * Callers push follow, block and hide-online state through the setters, which store it and relabel
 * the matching item. Because the binding is built at construction, those setters work before the
 * sheet is shown, and onCreate re-applies the follow and block labels. Most taps forward to
 * MenuListener and dismiss the sheet. The pin item instead calls IConversationApiService directly,
 * to label itself on each show and to toggle the pin.
 */
package com.teltador.melnolia.message.chat.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.teltador.baseui.dialog.FMBottomSheetDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.message.api.IConversationApiService
import com.teltador.melnolia.message.databinding.DialogChatMenuBottomBinding
import app.display.DimenUtil
import app.display.ScreenUtil

class ChatMenuBottomDialog(
    context: Context,
    private val mImAccId: String,
    private val listener: MenuListener
) : FMBottomSheetDialog(context) {
    /**
     * 关注状态，1、3 表示已关注
     */
    private var followState: Int = 0

    /**
     * 是否拉黑
     */
    private var isBlocked: Boolean = false

    /**
     * 是否隐身
     */
    private var hideOnlineStatus: Boolean = false

    /**
     * Inflated eagerly with no parent, so the setters below can touch views before onCreate runs
     * and setContentView attaches the root.
     */
    private val binding: DialogChatMenuBottomBinding =
        DialogChatMenuBottomBinding.inflate(layoutInflater, null, false)

    /**
     * 根据关注状态切换，展示关注/取关
     */
    fun setFollowState(state: Int) {
        followState = state
        // Any state other than 1 or 3, including the initial 0, shows the follow label.
        binding.tvItemFollow.setText(
            if (state == 1 || state == 3) {
                R.string.unfollow
            } else {
                R.string.follow
            }
        )
    }

    /**
     * 根据拉黑状态切换，展示拉黑/取消拉黑
     */
    fun setBlocked(blocked: Boolean) {
        isBlocked = blocked
        binding.tvItemBlack.setText(
            if (blocked) {
                R.string.black_cancel_black_user
            } else {
                R.string.black_black_user
            }
        )
    }

    /**
     * 是否隐身
     */
    fun setHideOnlineStatus(hideOnline: Boolean) {
        hideOnlineStatus = hideOnline
        binding.tvItemHideOnline.setText(
            if (hideOnline) {
                R.string.cancel_hide_online_status_from_user
            } else {
                R.string.hide_online_status_from_user
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("TranslucentBottomSheetDialog", "ChatMenuBottomDialog onCreate")
        setContentView(binding.root)
        // Width is screen width minus a 32dp margin and height fills the window. For example, a
        // 1080px screen where dpToPx(32) gives 96 yields 984px.
        window?.setLayout((ScreenUtil.getScreenWidth() - DimenUtil.dpToPx(32)), ViewGroup.LayoutParams.MATCH_PARENT)

        binding.let {
            it.tvItemFollow.setOnClickListener(this::onFollowClick)
            it.tvItemReport.setOnClickListener(this::onReportClick)
            it.tvItemUserInfo.setOnClickListener(this::onUserInfoClick)
            it.tvItemRemarks.setOnClickListener(this::onSetRemarkClick)
            it.tvItemClearChatHistory.setOnClickListener(this::onClearChatHistoryClick)
            it.tvItemTop.setOnClickListener(this::onTopOperateClick)
            it.tvItemCancel.setOnClickListener(this::onCancelClick)
            it.tvItemBlack.setOnClickListener(this::onBlockClick)
            it.tvItemHideOnline.setOnClickListener(this::onHideOnlineClick)
        }

        // Replays state set before creation so the labels match. Hide-online is not replayed and
        // keeps whatever label its setter last wrote.
        setFollowState(followState)
        setBlocked(isBlocked)
    }

    override fun show() {
        super.show()
        // The pin label is re-queried after every show, so a reopened sheet reflects the current
        // pin state.
        checkConversationIsTop()
    }

    // 检测会话是否置顶
    fun checkConversationIsTop() {
        // If the service lookup returns null, the label keeps its previous text; it is only set
        // inside the isTop callback.
        Axis.getService(IConversationApiService::class.java)?.isTop(mImAccId) { isTop ->
            binding.tvItemTop.setText(
                if (isTop) com.teltador.melnolia.message.R.string.chat_cancel_top_message
                else com.teltador.melnolia.message.R.string.chat_top_message
            )
        }
    }

    private fun onFollowClick(view: View) {
        listener.onToggleFollow()
        dismiss()
    }

    private fun onReportClick(view: View) {
        listener.onReport()
        dismiss()
    }

    private fun onUserInfoClick(view: View) {
        listener.onShowUserInfo()
        dismiss()
    }

    private fun onSetRemarkClick(view: View) {
        listener.onSetRemark()
        dismiss()
    }

    private fun onClearChatHistoryClick(view: View) {
        listener.onClearChatHistory()
        dismiss()
    }

    private fun onTopOperateClick(view: View) {
        // Pinning bypasses the listener, and the new label is only fetched on the next show.
        Axis.getService(IConversationApiService::class.java)?.conversationTopOperate(mImAccId)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onBlockClick(view: View) {
        // Requests the opposite of the stored flag (2 to unblock, 1 to block) without changing
        // isBlocked, so the caller should call setBlocked once the change applies.
        if (isBlocked) {
            listener.onBlockChanged(2)
        } else {
            listener.onBlockChanged(1)
        }
        dismiss()
    }

    private fun onHideOnlineClick(view: View) {
        // Requests the opposite of the stored flag without changing it and without dismissing. The
        // sheet stays open, and its label only flips when the caller calls setHideOnlineStatus.
        listener.onHideOnlineChanged(!hideOnlineStatus)
    }

    /**
     * Receives the menu actions; every callback except onHideOnlineChanged is followed by
     * dismiss().
     */
    interface MenuListener {
        fun onToggleFollow()

        fun onShowUserInfo()

        fun onSetRemark()

        fun onClearChatHistory()

        fun onReport()

        /**
         * 拉黑 1 拉黑，2 取消拉黑
         */
        fun onBlockChanged(status: Int)

        /**
         * 隐身
         */
        fun onHideOnlineChanged(hideOnline: Boolean)
    }
}
