/*
 * Call-ended message attachment that packs the CallInfo as a Gson JSON string under call_msg.
 * Through the companion, it turns the call's status code into display text. describeCall splits
 * status codes into connected outcomes, which show a duration, and fixed outcomes, which map to
 * string resources. isRefusedCall tests three of those codes.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import app.chat.CallInfo
import app.common.GsonUtil
import app.common.ResourceUtils
import app.config2.AppConfigModel
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.im.custom.ImMsgPointStatus
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import org.json.JSONObject

/**
 * 音视频通话结束消息
 */
class CallAttachment(val callMsg: CallInfo) : BaseCustomAttachment(1002, 1002) {

    override fun packData(): JSONObject {
        return JSONObject().apply {
            // A null result from GsonUtil.toJson is stored as an empty string.
            put(KEY_CALL_MSG, GsonUtil.toJson(callMsg) ?: "")
        }
    }

    companion object {
        const val KEY_CALL_MSG = "call_msg"

        fun describeCall(attachment: CallAttachment, status: ImMsgPointStatus?, isVideo: Boolean): String {
            return when (attachment.callMsg.status) {
                1,
                4,
                6,
                10 -> {
                    // For statuses 1, 4, 6 and 10, a duration under 1000 ms is shown as a
                    // self-cancel. For example, 800 gives the cancel text, while 65000 goes on to
                    // a formatted duration.
                    return if (attachment.callMsg.duration < 1000) {
                        ResourceUtils.getString(R.string.message_call_self_cancel)
                    } else {
                        // When the app config says to use server time, the point status drives the
                        // text. With no status, a fixed label is chosen by isVideo and callType,
                        // and callType 0 gives the video label. With a status, its duration is
                        // taken in seconds and multiplied to milliseconds, so 65 becomes 65000.
                        if (AppConfigModel.getAppConfigure().callUseServerTime()) {
                            if (status == null) {
                                return if (isVideo) {
                                    if (attachment.callMsg.callType == 0) {
                                        "视频通话"
                                    } else {
                                        "音频通话"
                                    }
                                } else {
                                    "通话时长\u3000\u3000\u3000"
                                }
                            } else {
                                // A zero or negative server duration falls back to the locally
                                // recorded duration, which is already in milliseconds.
                                if (status!!.duration > 0) {
                                    "通话时长 " + TimeFormatUtil.formatMinutesSeconds(status!!.duration * 1000L)
                                } else {
                                    "通话时长 " + TimeFormatUtil.formatMinutesSeconds(attachment.callMsg.duration)
                                }
                            }
                        } else {
                            "通话时长 " + TimeFormatUtil.formatMinutesSeconds(attachment.callMsg.duration)
                        }
                    }
                }
                // Each remaining status maps straight to one string resource, and any code not
                // listed shows the self-cancel text.
                2 ->  ResourceUtils.getString(R.string.message_call_remote_reject)
                3 ->  ResourceUtils.getString(R.string.message_call_self_reject)
                5,
                9 ->  ResourceUtils.getString(R.string.message_call_connect_failed)
                7,
                8 -> ResourceUtils.getString(R.string.message_call_self_cancel)
                11 -> ResourceUtils.getString(R.string.message_call_remote_busy)
                12 -> ResourceUtils.getString(R.string.message_call_self_busy)
                13 -> ResourceUtils.getString(R.string.message_call_remote_cancel)
                14 -> ResourceUtils.getString(R.string.message_call_invite_timeout)
                else -> ResourceUtils.getString(R.string.message_call_self_cancel)
            }
        }

        fun isRefusedCall(callAttachment: CallAttachment): Boolean {
            // These are statuses 13, 2 and 12, which describeCall shows as remote cancel, remote
            // reject and self busy.
            return callAttachment.callMsg.status == 13 || callAttachment.callMsg.status == 2 || callAttachment.callMsg.status == 12
        }
    }

}
