/*
 * Sends a gift-list request through HttpMaster and passes the resulting ChatSendRecord, or the
 * error, to the caller's ResultCallback. A private callback class carries the withCache flag and
 * list type from the request to the failure path, where some auth errors also open a dialog. The
 * two per-type maps are read by getGiftList and emptied by clearCache.
 */
package app.gift

import app.activity.ActivityStack
import app.result.ResultCallback
import app.giftdata.ChatSendRecord
import app.giftrequest.GiftListRequest
import app.http.HttpCallback
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.auth.AuthUtil
import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo
import com.teltador.melnolia.mix.api.gift.GiftModelData
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp

class GiftModel {

    val giftModelData = GiftModelData()
    /**
     * Both maps are keyed by gift list type. getGiftList returns an empty list for a type with no
     * entry, and clearCache empties this map and lastFetchTimes together.
     */
    private val giftListCache = HashMap<Int, List<GiftInfo>>()
    private val lastFetchTimes = HashMap<Int, Long>()

    fun requestGiftList(
        type: Int,
        targetId: Long,
        toImId: String,
        refreshPrice: Boolean,
        withCache: Boolean,
        callback: ResultCallback<ChatSendRecord?>?
    ) {
        val request = GiftListRequest(type, targetId, toImId)
        // withCache and type go to the callback so the failure path can decide whether to show the
        // auth dialog.
        HttpMaster.INSTANCE.request(request, GiftListCallback(callback, withCache, type))
    }

    fun clearCache() {
        giftListCache.clear()
        lastFetchTimes.clear()
    }

    fun getGiftList(type: Int): List<GiftInfo> {
        return giftListCache[type] ?: emptyList()
    }

    private class GiftListCallback(
        private val callback: ResultCallback<ChatSendRecord?>?,
        private val withCache: Boolean,
        private val type: Int
    ) : HttpCallback<ChatSendRecord> {
        override fun onFailure(from: DataFrom, rsp: HttpErrorRsp?) {
            FMLog.info("GiftModel", "getGiftList failed code:$rsp")
            // The caller is notified first, with a null record and the error response, which may
            // itself be null.
            callback?.onResult(null, rsp)
            // 鉴权拦截：非 withCache 且 type 为 2 时，鉴权错误码弹鉴权弹窗
            if (!withCache && rsp != null && AuthUtil.isAuthCode(rsp.code) && type == 2) {
                // No dialog appears when no activity is current. The title comes from the error
                // code and the message from the response.
                val activity = ActivityStack.getCurrentActivity()
                if (activity != null) {
                    AuthUtil.showAuthDialog(
                        context = activity,
                        title = AuthUtil.getAuthDialogTitle(rsp.code),
                        message = rsp.message,
                        authCode = rsp.code
                    )
                }
            }
        }

        override fun onSuccess(from: DataFrom, data: ChatSendRecord?) {
            // The logged counts are null when data or either list is null. The record is passed on
            // unchanged with a null error.
            val count = data?.gifts?.size
            val bagCount = data?.bagGifts?.size
            FMLog.info("GiftModel", "getGiftList success: $count, $bagCount")
            callback?.onResult(data, null)
        }
    }

    companion object
}
