package com.teltador.melnolia.message.chat

import com.teltador.network.respon.HttpErrorRsp
import app.giftdata.ChatSendRecord
import state.ResultDataFactory
import app.result.ResultCallback

class MessageUpdateCallback(
    private val code: Int?,
    private val time: Long?,
    private val type: Int,
    val vm: ChatVM
) : ResultCallback<ChatSendRecord?> {
    /**
     * With a null record nothing is stamped, and the result reports failure.
     */
    override fun onResult(record: ChatSendRecord?, rsp: HttpErrorRsp?) {
        record?.giftCount = code
        record?.giftPrice = time
        record?.giftType = type
        // Success means the record is non-null, whatever rsp holds. LiveData.setValue must run on
        // the main thread.
        vm.giftSendResultLiveData.value = ResultDataFactory.create(
            record != null,
            record,
            rsp
        )
    }
}
