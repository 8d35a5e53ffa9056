/*
 * Shows a "say hi" conversation row that rotates through the unread entries of
 * MessageData.messageList inside a two-child animator root (layout1 and layout2). bind()
 * subscribes to KVO updates, decides what to show from the first list entry and schedules
 * updateTask on the main thread. The task scans the list from taskIndex with wrap-around, shows
 * the first entry that has unread messages and reschedules itself for 3500 ms later. When no entry
 * is unread, it shows the parent item and stops until something schedules it again. onPause and
 * onRecycled cancel the pending run, onResume and onAttachedToWindow restart it, and a KVO update
 * reruns bind() in full.
 */
package app.message.holder2

import app.adapter.BaseViewHolder
import app.holder.PageLifecycle
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.conversation.adapter.MessageUserSayHiLayout
import com.teltador.melnolia.message.databinding.AdapterMessageUserSayHiItemBinding

class UserSayHiViewHolder(private val binding: AdapterMessageUserSayHiItemBinding) : BaseViewHolder<MessageData>(binding.root) ,
    PageLifecycle {


    companion object {}

    init {
        // These animations play only on showNext, that is, only for animated switches.
        binding.root.setInAnimation(binding.root.context, R.anim.message_user_say_hi_enter_anim)
        binding.root.setOutAnimation(binding.root.context, R.anim.message_user_say_hi_exit_anim)
    }

    /**
     * Holds the unread count, imId and text of the first list entry at the last bind, so a
     * KVO-triggered rebind can tell whether that entry really changed.
     */
    private class MessageSnapshot(val unreadNum: Int, val imId: String?, val message: String?)

    private val kvoObserver = KvoBinder<MessageData>(this)
    private var currentMessage : MessageData? = null
    /**
     * The entry or parent item last passed to showMessage; it chooses between the 50 ms and 3500
     * ms delays and decides whether a switch animates.
     */
    private var lastShownMessage : MessageData? = null

    private val updateTask = object : Runnable {
        override fun run() {
            currentMessage?.let { data ->
                val completeList = data.messageList.toList()
                FMLog.debugWhenEnabled("MessageUserSayHiVH", "update task index=$taskIndex ${completeList.size}")
                // taskIndex can be past the end after the list shrinks: with taskIndex 5 and 3
                // entries, the scan starts again at 0.
                if (taskIndex >= completeList.size) {
                    taskIndex = 0
                }
                // The two loops check each entry once in rotation order. With 4 entries and
                // taskIndex 2, the order is 2, 3, 0, 1. If entry 3 is unread, it is shown,
                // taskIndex becomes 4, and the next run wraps to 0.
                for (i in taskIndex until completeList.size) {
                    if (showIfUnread(completeList[i])) {
                        taskIndex = i + 1
                        return
                    }
                }
                for (i in 0 until taskIndex) {
                    if (showIfUnread(completeList[i])) {
                        taskIndex = i + 1
                        return
                    }
                }
                // Nothing is unread, so the parent item is shown without animation and no next run
                // is posted.
                showMessage(false, data)
            }
        }
    }

    /**
     * Index of the next entry updateTask examines, always set one past the entry it last showed.
     */
    private var taskIndex = 0
    private var lastSnapshot: MessageSnapshot? = null

    override fun onAttachedToWindow() {
        FMLog.debugWhenEnabled("MessageUserSayHiVH", "onAttachedToWindow ${currentMessage != null}")
        currentMessage?.let {
            if (!kvoObserver.isBound(it)) {
                kvoObserver.bind(it)
            }
            // Reattaching waits the full interval if something is already on screen; otherwise it
            // fills the row after 50 ms.
            if (lastShownMessage != null) {
                scheduleNextMessage(3500)
            } else {
                scheduleNextMessage(50)
            }
        }
    }

    override fun onRecycled() {
        kvoObserver.unbindAll()
        FMTaskExecutor.instance.removeFromMain(updateTask)
    }

    override fun bind(data: MessageData) {
        currentMessage = data
        kvoObserver.unbindAll()
        kvoObserver.bind(data)
        val firstMsg = data.messageList.firstOrNull()
        FMLog.debugWhenEnabled("MessageUserSayHiVH", "convert currFirstMsg=${firstMsg?.name}, lastFirstMsg=${lastSnapshot?.imId}, ShowMessage${lastShownMessage?.imId}")
        if (firstMsg == null) {
            showMessage(false, data)
        } else {
            if (firstMsg.unreadNum > 0) {
                // A new or changed unread first entry is shown at once without animation. Rotation
                // then starts at index 1, so the next tick does not repeat entry 0.
                if (!isSameAsSnapshot(firstMsg, lastSnapshot)) {
                    showMessage(false, firstMsg)
                    taskIndex = 1
                    scheduleNextMessage(3500)
                } else if (lastShownMessage != null) {
                    scheduleNextMessage(3500)
                } else {
                    scheduleNextMessage(50)
                }
            } else {
                if (lastShownMessage != null) {
                    scheduleNextMessage(3500)
                } else {
                    scheduleNextMessage(50)
                }
            }
        }
        // The snapshot is taken after the decision, so the next bind compares against this one; an
        // empty list stores null.
        lastSnapshot = firstMsg?.let {
            MessageSnapshot(it.unreadNum, it.imId, it.message)
        }
    }

    private fun showMessage(animateSwitch: Boolean, data: MessageData) {
        FMLog.debugWhenEnabled("MessageUserSayHiVH", "setData $data")
        lastShownMessage = data
        // Without animation, the visible child is updated in place.
        if (!animateSwitch) {
            //没有动画切换，直接设置布局
            val childAt = binding.root.getCurrentView() as MessageUserSayHiLayout
            childAt.setData(data)
        } else {
            val childAt = binding.root.getCurrentView() as MessageUserSayHiLayout
            // With animation, the hidden child is filled and then flipped into view.
            if (childAt == binding.layout1) {
                binding.layout2.setData(data)
            } else {
                binding.layout1.setData(data)
            }
            binding.root.showNext()
        }
    }

    private fun showIfUnread(message: MessageData): Boolean {
        if (message.unreadNum > 0) {
            // The switch animates only when this entry is not equal to the one last shown; an
            // equal entry is redrawn in place.
            showMessage(animateSwitch = lastShownMessage != message, message)
            scheduleNextMessage(3500)
            return true
        }
        return false
    }

    private fun scheduleNextMessage(delayMillis: Long) {
        FMLog.debugWhenEnabled("MessageUserSayHiVH", "showNextMessage $delayMillis")
        // 延迟delayMillis毫秒再执行
        FMTaskExecutor.instance.removeFromMain(updateTask)
        FMTaskExecutor.instance.postToMainDelayed(updateTask, delayMillis)
    }

    override fun onPause() {
        FMTaskExecutor.instance.removeFromMain(updateTask)
    }

    override fun onResume() {
        // This posts even with no currentMessage; the task itself does nothing in that case.
        scheduleNextMessage(3500)
    }

    @KvoMethodAnnotation(name = "kvo_update", sourceClass = MessageData::class)
    fun update(event : KvoEvent) {
        currentMessage?.let {
            // A full bind is used here, so the snapshot comparison decides whether rotation
            // restarts.
            bind(it)
        }
    }

    private fun isSameAsSnapshot(currentFirst: MessageData?, lastSnapshot: MessageSnapshot?): Boolean {
        // A null on either side always counts as changed.
        if (currentFirst == null || lastSnapshot == null) return false
        return currentFirst.unreadNum == lastSnapshot.unreadNum &&
                currentFirst.imId == lastSnapshot.imId &&
                currentFirst.message == lastSnapshot.message
    }
}
