/*
 * Keeps the latest non-null call-finish reminder and fans it out. publish stores the reminder and
 * notifies every listener, and addListener replays the stored reminder straight away, so a late
 * listener still gets it. clear drops both the listeners and the stored reminder.
 */
package app.call

import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind

object CallFinishRemindManager {


    private val listeners = ArrayList<CallFinishRemindListener>()

    private var callFinishRemind: IMNtfCallFinishRemind? = null


    fun clear() {
        listeners.clear()
        callFinishRemind = null
    }

    fun addListener(listener: CallFinishRemindListener) {
        this.listeners.add(listener)
        callFinishRemind?.apply {
            listener.onCallFinishRemind(this)
        }
    }

    fun publish(callFinishRemind: IMNtfCallFinishRemind?) {
        callFinishRemind ?: return
        this.callFinishRemind = callFinishRemind
        // Iterates over a copy, so a listener can add or remove listeners during its callback
        // without breaking the loop.
        listeners.toList().forEach {
            it.onCallFinishRemind(callFinishRemind)
        }
    }

    fun removeListener(listener: CallFinishRemindListener) {
        this.listeners.remove(listener)
    }

    interface CallFinishRemindListener {
        fun onCallFinishRemind(callFinishRemind: IMNtfCallFinishRemind)
    }
}
