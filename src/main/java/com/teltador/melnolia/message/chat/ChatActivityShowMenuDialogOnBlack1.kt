package com.teltador.melnolia.message.chat

class ChatActivityShowMenuDialogOnBlack1(private val activity: ChatActivity, private val type: Int) :
    Function0<Unit> {
    /**
     * The activity's targetUid and imId are read when invoked, not when created.
     */
    override fun invoke() {
        activity.showLoading()
        activity.getViewModel().blackUser(activity.targetUid, activity.imId, type)
    }
}
