/*
 * Call invitation attachment that packs ImCallInviteInfo as a Gson JSON string under call_invite.
 * The info's sound and notify flags decide whether the message plays a sound or shows a
 * notification, and only the value 1 enables each one.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import app.common.GsonUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject

/**
 * 视频，语音呼叫消息
 */
class CallInviteAttachment(val info: ImCallInviteInfo) : BaseCustomAttachment(1104, 1104) {

    companion object {
        const val KEY_MSG = "call_invite"
    }

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_MSG, GsonUtil.toJson(info))
        }
    }

    override fun needSound(message: IMMessage?): Boolean {
        return info.sound == 1
    }

    override fun needNotify(message: IMMessage?): Boolean {
        return info.notify == 1
    }
}
