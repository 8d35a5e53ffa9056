/*
 * Acts as the message module's implementation of IMessageApiService. It subscribes one shared IM
 * custom-notification observer to a fixed array of notification types and turns handled types into
 * UI: a floating message banner, a full-screen overlay dialog, a red-point update, or an
 * intimacy-upgrade dialog. initMessageService and onExit walk the same array with the same
 * observer, so they must be called as a pair. It also opens the chat screen by class name, reports
 * the message home fragment's class name, and passes intimacy updates to ChatHelper.
 */
package com.teltador.melnolia.message.service

import app.activity.ActivityStack
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.Keep
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfIntimacyUpgrade
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.message.pojo.AppCommonPush
import com.teltador.melnolia.appbase.biz.message.pojo.AppDialog
import com.teltador.melnolia.appbase.biz.message.pojo.AppRedPointEvent
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.dialog.CommonDialog
import com.teltador.melnolia.appbase.dialog.CommonDialogConfig
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.message.chat.ChatHelper
import com.teltador.melnolia.message.home.MessageHomeFragment
import com.teltador.melnolia.message.notification.FloatNotificationManager
import com.teltador.melnolia.message.widget.AppDialogLayout
import org.greenrobot.eventbus.EventBus
import app.event.TargetUserParams
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.overlay.OverlayManager
import app.redpoint.MainRedPointManager
import app.router2.AppRouter
import app.ui.showDialog

@Keep
class MessageApiService : IMessageApiService {
    companion object {
        const val TAG = "MessageApiService"
    }

    /**
     * 处理自定义通知
     */
    private val mRegisterCustomNtfType = intArrayOf(22, 14, 15, 20, 13, 16)
    /**
     * A single observer instance serves every registered type, and onExit must pass this same
     * object to removeObserver, so it is held in a field rather than created per call.
     */
    private val mCustomNotificationObserve = object : ImCustomNotificationObserver {
        override fun onNotification(ntf: ImCustomNotification) {
            FMLog.instance.debug(
                TAG,
                "onImNotificationReceive ntf=$ntf"
            )
            // The type is read from the parsed content; if parsing yields null, no branch matches
            // and the notification is only logged.
            when (ntf.getParsedContent()?.type) {
                14 -> {
                    // Each branch returns early if the payload can't be read as its expected
                    // class, so a malformed notification shows nothing.
                    val customNtf = ntf.getImNotification(AppCommonPush::class.java) ?: return
                    FloatNotificationManager.showMessageNotification(
                        customNtf.imId, customNtf.icon,
                        customNtf.name, customNtf.content
                    )
                }

                20 -> {
                    val customNtf = ntf.getImNotification(AppDialog::class.java) ?: return
                    showDialog(customNtf)
                }

                15 -> {
                    val customNtf = ntf.getImNotification(AppRedPointEvent::class.java) ?: return
                    MainRedPointManager.onRedPointEvent(customNtf)
                }

                16 -> {
                    // The post happens before the payload is parsed, so subscribers hear about the
                    // session even when parsing fails or no activity is current.
                    EventBus.getDefault()
                        .post(TargetUserParams(targetImid = ntf.sessionId))
                    val notification =
                        ntf.getImNotification(IMNtfIntimacyUpgrade::class.java)
                    if (notification != null) {
                        // With no current activity there is nothing to host the dialog, so it is
                        // skipped, not queued.
                        val activity = ActivityStack.currentActivity ?: return
                        CommonDialog(
                            activity,
                            CommonDialogConfig(
                                title = notification.title,
                                message = notification.message,
                                positiveButton = notification.positiveButton,
                                negativeButton = notification.negativeButton
                            ),
                            object : CommonDialog.OnDialogClickListener {
                                override fun onNegativeClick(dialog: Dialog) {
                                    dialog.dismiss()
                                }

                                override fun onPositiveClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    // Only the positive button follows jumpUrl; the negative
                                    // button just closes the dialog.
                                    AppRouter.routeUrl(notification.jumpUrl)
                                }
                            },
                            "INTIMACY_UPGRADE"
                        ).showDialog()
                    }
                }
            }
        }
    }

    /**
     * Shows the dialog payload as a full-screen overlay window built on the current activity; if
     * there is no current activity, the payload is dropped without notice.
     */
    private fun showDialog(customNtf: AppDialog) {
        val activity = ActivityStack.currentActivity
        if (activity != null) {
            OverlayManager.instance.addWindow(
                null, AppDialogLayout(activity).also {
                    it.setAppDialogData(customNtf)
                }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    override fun initMessageService() {
        // 注册通知
        mRegisterCustomNtfType.forEach { type ->
            ImClient.addObserver(type, mCustomNotificationObserve)
        }
    }

    override fun messageFragmentName(): String {
        // Returns the fully qualified name, e.g.
        // com.teltador.melnolia.message.home.MessageHomeFragment.
        return MessageHomeFragment::class.java.name
    }

    /**
     * Removes the observer from exactly the types that initMessageService added it to.
     */
    override fun onExit() {
        mRegisterCustomNtfType.forEach { type ->
            ImClient.removeObserver(type, mCustomNotificationObserve)
        }
    }

    override fun toPrivilegeInfo(uid: Long, imId: String, intimacy: Float, userInfo: CallUser?, position: Int) {
        // Does nothing.
    }
    
    override fun toChat(ctx: Context, uid: Long, imAccId: String, userInfo: UserInfo?) {
        // The target is named by a class-name string rather than a class reference, so renaming
        // ChatActivity won't cause a compile error here.
        val intent = Intent().setClassName(ctx, "com.teltador.melnolia.message.chat.ChatActivity")
        intent.putExtra("uid", uid)
        intent.putExtra("imid", imAccId)
        intent.putExtra("user_info", userInfo)
        // A context that isn't an activity, such as the application context, has no task to start
        // into, so NEW_TASK is needed; from an activity, the chat opens in the caller's task.
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }

    override fun updateChatUserIntimacy(imId: String, intimacy: Float) {
        ChatHelper.setUserIntimacy(imId, intimacy)
    }
}
