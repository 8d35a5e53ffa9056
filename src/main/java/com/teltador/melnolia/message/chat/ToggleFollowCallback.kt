/*
 * An action callback that hands a user's relationship update to the ChatVM scoped to the chat
 * activity, so it works on the same view model instance the activity itself gets from
 * ViewModelProvider.
 */
package com.teltador.melnolia.message.chat

import androidx.lifecycle.ViewModelProvider
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import callback.ActionCallback

class ToggleFollowCallback(
    private val activity: ChatActivity,
    private val userInfo: UserInfo
) : ActionCallback {
    /**
     * Loading shows before the follow request is started.
     */
    override fun onAction() {
        activity.showLoading()
        ViewModelProvider(activity).get(ChatVM::class.java).updateRelationship(userInfo)
    }
}
