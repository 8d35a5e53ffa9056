/*
 * Decides which single dialog, if any, the conversation home shows after it resumes, and builds
 * the notification-permission prompt. A caller first sets the resume flag with
 * setMessageHomeResume. checkNeedShowDialog then consumes that flag and tries the anti-fraud
 * warning, notification permission and reply-to-make-money in that fixed order, returning the
 * first that qualifies. Each type passes two gates. dialogShownMap holds the types already
 * returned in this process. CommonDBCache holds last-shown times and a flag, which are compared
 * against the current day so they persist across restarts.
 */
package com.teltador.melnolia.message.conversation

import android.app.Dialog
import app.activity.ActivityStack
import app.collections.getOrDefaultValue
import app.config4.AppEnvironment
import app.ui.showDialog
import app.utils.NotificationPermissionUtils
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.time.TimeUtils
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.message.R

object ConversationDialogUtil {
    /**
     * Set by setMessageHomeResume and cleared by the next checkNeedShowDialog. Each resume
     * therefore allows one check, and a second check without a new resume returns none.
     */
    var isMessageHomeResume = false

    /**
     * Kept in memory only. Once a type is returned it is never returned again while this object
     * lives, even on a later day. A missing key counts as false.
     */
    val dialogShownMap: MutableMap<EConversationDialogType, Boolean> = mutableMapOf()

    /**
     * 检查并返回需要显示的弹窗类型
     *
     * @param list 包含会话列表
     * @return EConversationDialogType 代表需要显示的弹窗类型
     */
    fun checkNeedShowDialog(list: List<MessageData>): EConversationDialogType {
        FMLog.debug("ConversationDialogUtil", "checkNeedShowDialog isMessageHomeResume=$isMessageHomeResume")
        if (!isMessageHomeResume) return EConversationDialogType.none
        // The flag is cleared before any check, so a resume yields at most one evaluation even
        // when every check fails.
        isMessageHomeResume = false
        // 检查是否需要显示防诈骗警告弹窗
        if (!dialogShownMap.getOrDefaultValue(EConversationDialogType.antiFraudWarn, false)) {
            if (needShowAntiFraudWarnDialog()) {
                // Marked here, but the day record for this dialog is written only by
                // recordAntiFraudWarnShown, which this method does not call.
                dialogShownMap[EConversationDialogType.antiFraudWarn] = true
                return EConversationDialogType.antiFraudWarn
            }
        }

        // 检查是否需要显示通知权限弹窗
        if (!dialogShownMap.getOrDefaultValue(EConversationDialogType.notificationPermission, false)) {
            if (needShowNotificationPermissionDialog()) {
                val notificationsEnabled = NotificationPermissionUtils
                    .areNotificationsEnabled(AppEnvironment.applicationContext)
                // Even when the daily gate passes, the prompt is skipped while notifications are
                // already enabled. Nothing is recorded in that case, so the next resume checks
                // again.
                if (!notificationsEnabled) {
                    dialogShownMap[EConversationDialogType.notificationPermission] = true
                    // The day is recorded when the type is chosen, before any dialog exists. It
                    // therefore counts even if showNotificationPermissionDialog later finds no
                    // activity.
                    recordNotificationPermissionShown()
                    return EConversationDialogType.notificationPermission
                }
            }
        }

        // 检查是否需要显示赚钱弹窗
        if (!dialogShownMap.getOrDefaultValue(EConversationDialogType.replyToMakeMoney, false)) {
            if (needShowReplyToMakeMoneyDialog()) {
                // One chat conversation, or one with type 0, is enough. An empty list returns none
                // and leaves the map unset, so a later resume can try again.
                for (conversation in list) {
                    if (conversation.isChatMsg() || conversation.conversationType == 0) {
                        dialogShownMap[EConversationDialogType.replyToMakeMoney] = true
                        return EConversationDialogType.replyToMakeMoney
                    }
                }
            }
        }

        // 默认不显示任何弹窗
        return EConversationDialogType.none
    }

    /**
     * 检查是否需要显示防诈骗警告弹窗
     *
     * @return true 如果需要显示弹窗，false 否则
     */
    fun needShowAntiFraudWarnDialog(): Boolean {
        // 今天已显示过则不再显示
        val lastShowTime = CommonDBCache.getLong(R.string.db_last_show_anti_fraud_warn_dialog_time, 0)
        // True when the stored time falls on the same day as now. That stored value is written
        // only by recordAntiFraudWarnShown.
        val todayHadShow = TimeUtils.isSameDay(
            lastShowTime, System.currentTimeMillis()
        )
        FMLog.debug("ConversationDialogUtil", "needShowAntiFraudWarnDialog todayHadShow=$todayHadShow")
        if (todayHadShow) return false
        return true
    }

    /**
     * 记录防诈骗警告弹窗已显示的时间
     */
    fun recordAntiFraudWarnShown() {
        CommonDBCache.put(R.string.db_last_show_anti_fraud_warn_dialog_time, System.currentTimeMillis())
    }

    /**
     * 检查是否需要显示赚钱弹窗
     *
     * @return true 如果需要显示弹窗，false 否则
     */
    fun needShowReplyToMakeMoneyDialog(): Boolean {
        // 检查是否需要显示基于时间的赚钱弹窗
        val isNeedShow = CommonDBCache.getBoolean(R.string.db_need_show_reply_to_make_money_dialog, true)
        val lastShowTime = CommonDBCache.getLong(R.string.db_last_show_reply_to_make_money_dialog_time, 0)
        val yesterdayHadShow = TimeUtils.isToday(
            lastShowTime)
        // Both conditions are needed: the stored flag, which reads true when never written, and a
        // last-shown time that is not today. Neither key is written in this file.
        return !yesterdayHadShow && isNeedShow
    }

    fun setMessageHomeResume() {
        isMessageHomeResume = true
    }

    /**
     * 检查是否需要显示通知权限引导弹窗
     *
     * @return true 如果需要显示弹窗，false 否则
     */
    fun needShowNotificationPermissionDialog(): Boolean {
        // 今天已显示过则不再显示
        val lastShowTime = CommonDBCache.getLong(R.string.db_last_show_notification_permission_guide_time, 0)
        val todayHadShow = TimeUtils.isSameDay(
            lastShowTime, System.currentTimeMillis()
        )
        FMLog.debug("ConversationDialogUtil", "needShowAntiFraudWarnDialog todayHadShow=$todayHadShow")
        if (todayHadShow) return false
        return true
    }

    /**
     * 记录通知权限引导弹窗已显示的时间
     */
    fun recordNotificationPermissionShown() {
        CommonDBCache.put(R.string.db_last_show_notification_permission_guide_time, System.currentTimeMillis())
    }

    /**
     * 显示通知权限弹窗
     */
    fun showNotificationPermissionDialog() {
        val dialogConfig = CommonDialogConfig(
            titleRes = R.string.message_notification_permission_dialog_title,
            messageRes = R.string.message_notification_permission_dialog_message,
            negativeButtonRes = R.string.message_notification_permission_dialog_negative_button,
            positiveButtonRes = R.string.message_notification_permission_dialog_positive_button
        )
        val dialogActionListener = ConversationDialogUtil.DialogActionListener()
        // With no current activity the dialog is dropped without being shown, while its day record
        // from checkNeedShowDialog stays in place.
        val activity = ActivityStack.getCurrentActivity() ?: return
        val dialog = CommonDialog(
            activity,
            dialogConfig,
            dialogActionListener,
            "MessageNotificationPermissionDialog"
        )
        showDialog(dialog)
    }


    /**
     * Both buttons dismiss the dialog. The positive one then opens notification settings through
     * NotificationPermissionUtils, using the activity current at click time, and does nothing if
     * there is none.
     */
    class DialogActionListener : CommonDialog.OnDialogClickListener {
        override fun onNegativeClick(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositiveClick(dialog: Dialog) {
            dialog.dismiss()
            val activity = ActivityStack.getCurrentActivity() ?: return
            NotificationPermissionUtils.openNotificationSettings(activity)
        }
    }
}
