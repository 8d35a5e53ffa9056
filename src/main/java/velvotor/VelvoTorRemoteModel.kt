/*
 * Sends a remote-touch request for a chat message at most once per message, keyed by its serverId
 * in two in-memory lists. velvoTorRemote rejects an empty imId or a message with a request already
 * pending, then either fires a TouchRemoteRequest through HttpMaster or shows a warning toast.
 * TouchRemoteCallback removes the id from the pending list on both outcomes; on success it also
 * records the id as touched and marks the message before forwarding to the optional caller
 * callback.
 */
package velvotor

import app.http.HttpCallback
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage
import com.teltador.melnolia.message.R
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp
import app.chat.getHadVelvoTorRemote
import app.chat.setHadVelvoTorRemote
import app.im.TouchRemoteRequest
import toast.ToastUtil

object VelvoTorRemoteModel {

    private val TAG = "VelvoTorRemoteModel"

    //处理中的远程触摸消息 id
    private val inFlightIds = mutableListOf<Long>()

    //已触摸的远程触摸消息id
    private val touchedIds = mutableListOf<Long>()

    /**
     * Returns true only when a request was sent; the outcome arrives later through the callback.
     */
    fun velvoTorRemote(
            flMsg: FLIMMessage, imId: String, callback: HttpCallback<Any>? = null): Boolean {
        FMLog.instance.debug(TAG, "velvoTorRemote imId=${imId}")
        if (imId.isEmpty()) {
            return false
        }

        // Stops duplicate requests while a response for the same serverId is still pending.
        if (inFlightIds.contains(flMsg.serverId)) {
            return false
        }

        // Sends only when hadVelvoTorRemote is not 1 and the message has not been touched.
        // Otherwise it warns and returns false.
        if (flMsg.getHadVelvoTorRemote() != 1 && !touchedIds.contains(flMsg.serverId)) {
            // Added before sending, so a second tap before the response returns false at the check
            // above.
            inFlightIds.add(flMsg.serverId)

            val request = TouchRemoteRequest(flMsg.serverId, imId)
            HttpMaster.INSTANCE.request(request, TouchRemoteCallback(imId, flMsg, callback))
        } else {
            ToastUtil.instance.showResource(R.string.im_had_touch_remote_warn)
            return false
        }
        return true
    }

    class TouchRemoteCallback(
            private val imId: String,
            private val message: FLIMMessage,
            private val callback: HttpCallback<Any>?) : HttpCallback<Any> {

        override fun onFailure(from: DataFrom, rsp: HttpErrorRsp) {
            FMLog.instance.error(TAG, "velvoTorRemote failed  $imId, $rsp")
            // Removing the id on failure, without marking it touched, lets the user retry.
            inFlightIds.remove(message.serverId)
            callback?.onFailure(from, rsp)
        }

        override fun onSuccess(from: DataFrom, data: Any?) {
            FMLog.instance.info(TAG, "velvoTorRemote success $imId")
            inFlightIds.remove(message.serverId)
            touchedIds.add(message.serverId)//已触摸
            message.nimMessage.setHadVelvoTorRemote()
            // The caller's callback runs after local state is updated, so it already sees the id
            // as touched.
            callback?.onSuccess(from, data)
        }
    }

}
