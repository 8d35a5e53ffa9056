/*
 * Hosts at most one PermissionNoticeLayout and one CommonNoticeLayout, each created on first need
 * and added at full width and 40dp height. ConversationNoticeModel reports traffic tips through
 * the listener set in init: a valid response shows the common notice and hides the permission
 * notice, anything else falls back to updateNotice. updateNotice prefers the notification reminder
 * (type 1) over the overlay reminder (type 2) and hides the whole layout when neither is due.
 * dismissNotice and resetNotice only forward to the model, whose results reach this view through
 * that same listener.
 */
package com.teltador.melnolia.message.conversation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.teltador.melnolia.appbase.repositories.message.pojo.GetTrafficLimitTipsResp
import com.teltador.melnolia.message.conversation.ConversationHelper
import com.teltador.melnolia.message.conversation.notice.CommonNoticeLayout
import com.teltador.melnolia.message.conversation.notice.ConversationNoticeModel
import app.display.DimenUtil
import app.notification.NotificationPermissionHelper
import app.utils.NotificationPermissionUtils
import app.router2.AppRouter
import com.teltador.baseutil.time.TimeUtils as TimeUtil
import app.viewutil.setGone
import app.viewutil.setVisible

class MessageNoticeLayout : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)

    /**
     * Lazy, but first read in init, so the model is created during construction anyway.
     */
    private val mModel by lazy { ConversationNoticeModel() }

    private var permissionNotice: PermissionNoticeLayout? = null
    private var commonNotice: CommonNoticeLayout? = null
    private var trafficTipsResp: GetTrafficLimitTipsResp? = null

    init {
        mModel.listener = (object : ConversationNoticeModel.TrafficTipsListener {
            override fun onTrafficTips(resp: GetTrafficLimitTipsResp?) {
                // A null or invalid response hides the traffic notice, keeping it for reuse, and
                // lets the permission reminders take over.
                if (resp != null && resp.isValid()) {
                    showCommonNotice(resp)
                } else {
                    commonNotice?.setGone()
                    updateNotice()
                }
            }
        })
    }

    /**
     * 是否需要显示浮窗权限提醒
     */
    fun isPermissionNoticeNeeded() : Boolean {
        // A granted overlay permission never shows this reminder; otherwise it returns unless
        // floatWindowNoticeTime is today, which the type 2 close icon records.
        if (NotificationPermissionHelper.isOverlayPermitted(context)) {
            return false
        }
        return !TimeUtil.isToday(ConversationHelper.floatWindowNoticeTime)
    }

    fun updateNotice() {
        // Gives type 1 priority: with both permissions missing, type 1 shows first; closing it
        // saves noticeTime, so the next updateNotice skips type 1 and shows type 2.
        if (shouldShowNotificationNotice()) {
            ensurePermissionNotice()
            setVisible()
            permissionNotice?.setPermissionType(1)
            permissionNotice?.setVisible()
        } else if(isPermissionNoticeNeeded()) {
            ensurePermissionNotice()
            setVisible()
            permissionNotice?.setPermissionType(2)
            permissionNotice?.setVisible()
        } else {
            setGone()
        }
    }

    /**
     * 是否需要显示通知栏权限提醒
     */
    fun shouldShowNotificationNotice() : Boolean {
        if (NotificationPermissionUtils.areNotificationsEnabled(context)) {
            return false
        }
        // Same rule as isPermissionNoticeNeeded but for notifications, suppressed for the day once
        // noticeTime has been recorded by the type 1 close icon.
        return !TimeUtil.isToday(ConversationHelper.noticeTime)
    }

    private fun ensurePermissionNotice() {
        if(permissionNotice == null) {
            val notice = PermissionNoticeLayout(context).also {
                permissionNotice = it
                // Closing hides this whole layout first; updateNotice may then show it again with
                // the other reminder type.
                it.mCloseCallback = {
                    this.setGone()
                    updateNotice()
                }
            }
            addView(notice, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(40)))
        }
    }

    private fun showCommonNotice(resp: GetTrafficLimitTipsResp) {
        // Kept in a field so the click listener, created only once, routes to the jumpUrl of the
        // latest response rather than the first one.
        trafficTipsResp = resp
        // Traffic tips take over from a permission reminder, which stays added but gone until
        // updateNotice shows it again.
        permissionNotice?.setGone()
        if (commonNotice == null) {
            val notice = CommonNoticeLayout(context).also {
                commonNotice = it
                // Closing only re-runs updateNotice, which either shows a permission reminder or
                // hides the whole layout.
                it.mCloseCallback = {
                    updateNotice()
                }
                it.setOnClickListener {
                    val jumpUrl = trafficTipsResp?.jumpUrl
                    if (jumpUrl != null) {
                        AppRouter.routeUrl(jumpUrl)
                    }
                }
            }
            addView(notice, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dpToPx(40)))
        }
        commonNotice?.setVisible()
        setVisible()
        commonNotice?.setTips(resp.limitTips ?: "")
    }

    /**
     * Any result reaches this view only through the listener registered in init.
     */
    fun dismissNotice() {
        mModel.dismiss()
    }
    fun resetNotice() {
        mModel.resetAndCheck()
    }
}
