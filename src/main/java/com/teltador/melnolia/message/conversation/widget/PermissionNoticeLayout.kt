/*
 * Renders one permission reminder row whose actions depend on permissionType, set through
 * setPermissionType. The primary text opens the settings screen for type 1 or 2 and, for any other
 * type, only invokes mCloseCallback. The close icon records the dismissal time in
 * ConversationHelper for the matching type, then invokes mCloseCallback for every type. The owner
 * supplies mCloseCallback and decides what to show next.
 */
package com.teltador.melnolia.message.conversation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.conversation.ConversationHelper
import com.teltador.melnolia.message.databinding.LayoutFloatPermissionNoticeBinding
import app.display.DimenUtil
import app.utils.NotificationPermissionUtils
import app.notification.NotificationPermissionHelper

class PermissionNoticeLayout : LinearLayout {
    companion object {
        /**
         * Opening settings neither closes the row nor records a time, so the reminder stays until
         * the owner re-checks the permission state.
         */
        private fun onPrimaryClick(layout: PermissionNoticeLayout, view: View) {
            when(layout.permissionType) {
                1 -> {
                    NotificationPermissionUtils.openNotificationSettings(layout.context)
                }
                2 -> {
                    NotificationPermissionHelper.openSettings(layout.context)
                }
                else -> {
                    // Also covers type 0, the value held before setPermissionType is called.
                    layout.mCloseCallback?.invoke()
                }
            }
        }
        /**
         * MessageNoticeLayout compares the recorded time against today, so this hides that
         * reminder type for the rest of the day; other types record nothing but still close.
         */
        private fun onSecondaryClick(layout: PermissionNoticeLayout, view: View) {
            when(layout.permissionType) {
                1 -> {
                    ConversationHelper.saveNoticeTime()
                }
                2 -> {
                    ConversationHelper.saveFloatWindowNoticeTime()
                }
            }
            layout.mCloseCallback?.invoke()
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, set: AttributeSet?) : super(context, set)

    constructor(context: Context?, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)


    /**
     * Declared before init so the binding exists when init attaches the click listeners.
     */
    private val binding = LayoutFloatPermissionNoticeBinding.inflate(LayoutInflater.from(context), this)
    var mCloseCallback: (() -> Unit)? = null
    init {
        setBackgroundResource(R.drawable.shape_message_permission_warn_bg)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(DimenUtil.dpToPx(6), 0, DimenUtil.dpToPx(12), 0)
        binding.openNoticeText.setOnClickListener { onPrimaryClick(this, it) }
        binding.closeIcon.setOnClickListener { onSecondaryClick(this, it) }
    }

    /**
     * 1 Push 权限提醒
     * 2 浮窗权限提醒
     */
    private var permissionType = 0
    /**
     * A type other than 1 or 2 is stored but leaves the title text as it was.
     */
    fun setPermissionType(type: Int) {
        permissionType = type
        when(type) {
            1 -> {
                binding.titleText.setText(R.string.message_notification_notice_title)
            }
            2 -> {
                binding.titleText.setText(R.string.message_float_window_notice_title)
            }
        }
    }
}
