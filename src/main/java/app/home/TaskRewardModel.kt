/*
 * Watches IM custom notifications of type 27 and shows a RewardNotifyDialog for each one carrying
 * a RewardNotify payload. The listener needs an activity from ActivityStack that isn't a
 * BizCallListener; without one, nothing is shown. register removes the listener for these types
 * and then adds it again.
 */
package app.home

import android.app.Activity
import app.activity.ActivityStack
import app.im.ImClient
import app.im.ImCustomNotificationObserver
import app.ui.showDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.BizCallListener
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import com.teltador.melnolia.appbase.dialog.RewardNotifyDialog

class TaskRewardModel {

    // IM notification type that carries a RewardNotify payload
    private val notificationTypes = intArrayOf(
        27
    )

    private val listener = object : ImCustomNotificationObserver {
        override fun onImNotificationReceive(ntf: ImCustomNotification) {
            FMLog.debug("TaskCompleteRewardModel", "onImNotificationReceive ntf=$ntf")
            // Any other parsed type, or a null parsed content, is ignored. A payload that can't be
            // read as RewardNotify also returns early.
            when (ntf.getParsedContent()?.type) {
                27 -> {
                    val notify = ntf.getImNotification(RewardNotify::class.java) ?: return
                    val activity = ActivityStack.findActivity { it !is BizCallListener }
                    if (activity != null) {
                        showRewardDialog(activity, notify)
                    }
                }
            }
        }
    }

    fun register() {
        ImClient.removeObservers(notificationTypes, listener)
        ImClient.addObservers(notificationTypes, listener)
    }

    private fun showRewardDialog(activity: Activity, notify: RewardNotify) {
        // An activity that is finishing or destroyed can no longer host a dialog window, so the
        // notification is dropped.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // The empty lambda means closing the dialog triggers nothing further here.
        RewardNotifyDialog(activity, notify) {}.showDialog()
    }

    companion object
}
