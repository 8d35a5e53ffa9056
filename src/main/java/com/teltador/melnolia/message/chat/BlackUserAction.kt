/*
 * Shows the activity's loading state, then calls blackUser on the ChatVM that is scoped to the
 * activity.
 */
package com.teltador.melnolia.message.chat

import androidx.lifecycle.ViewModelProvider

class BlackUserAction(private val activity: ChatActivity, private val type: Int) :
    Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        // ViewModelProvider(activity) returns the ChatVM instance the activity already holds, so
        // the result reaches its observers.
        ViewModelProvider(activity).get(ChatVM::class.java).blackUser(activity.targetUid, activity.imId, type)
    }
}
