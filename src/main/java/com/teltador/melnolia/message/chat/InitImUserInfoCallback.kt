/*
 * Handles the message fetched during IM user-info setup. When that message carries a newer remote
 * receipt time, passes the time to updateP2PReceipt.
 */
package com.teltador.melnolia.message.chat

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.db.user.ImUserInfo
import com.teltador.network.respon.HttpErrorRsp
import app.result.ResultCallback

class InitImUserInfoCallback(
    private val activity: ChatActivity,
    private val imId: String,
    private val info: ImUserInfo
) : ResultCallback<MessageData?> {
    override fun onResult(data: MessageData?, rsp: HttpErrorRsp?) {
        FMLog.instance.debug("ChatActivity", "initImUserInfo getMessageAsync onDataResp " + data)
        // Applies only when data exists, the activity is alive, the chat still has the same imId,
        // and the receipt is strictly newer. For example, stored 100 and received 120 updates, but
        // received 100 does not.
        if (data != null &&
            !activity.isFinishing && !activity.isDestroyed && imId == activity.imId &&
            info.getLastMsgRemoteReadTime() < data.remoteReceiptTime
        ) {
            activity.updateP2PReceipt(data.remoteReceiptTime)
        }
    }
}
