/*
 * Writes the three constructor values onto the send record, then posts a result to
 * giftPanelLiveData. That result holds the record, the error response, and a success flag.
 */
package com.teltador.melnolia.message.chat

import com.teltador.network.respon.HttpErrorRsp
import app.giftdata.ChatSendRecord
import state.ResultDataFactory
import app.result.ResultCallback

class GiftPanelCallback(
    private val giftType: Int?,
    private val giftId: Long?,
    private val tabIndex: Int,
    val vm: ChatVM
) : ResultCallback<ChatSendRecord?> {
    override fun onResult(record: ChatSendRecord?, rsp: HttpErrorRsp?) {
        record?.giftCount = giftType
        record?.giftPrice = giftId
        record?.giftType = tabIndex
        // Success is simply record != null. A null record gives a failed result, and the safe
        // calls above skip their writes.
        vm.giftPanelLiveData.value = ResultDataFactory.create(
            record != null,
            record,
            rsp
        )
    }
}
