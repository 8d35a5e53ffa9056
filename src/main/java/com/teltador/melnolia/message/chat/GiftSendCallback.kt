/*
 * On success, marks the gift as sent by the user and posts it as a one-item list to
 * giftListLiveData. On failure, posts null.
 */
package com.teltador.melnolia.message.chat

import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo

class GiftSendCallback(
    private val info: GiftInfo,
    private val vm: ChatVM
) : Function1<Boolean, Unit> {
    fun handleSendResult(success: Boolean) {
        if (success) {
            info.isSendBySelf = true
            vm.giftListLiveData.setValue(listOf(info))
        } else {
            vm.giftListLiveData.setValue(null)
        }
    }

    /**
     * Delegates here so the class works as a (Boolean) -> Unit callback.
     */
    override fun invoke(success: Boolean) {
        handleSendResult(success)
    }
}
