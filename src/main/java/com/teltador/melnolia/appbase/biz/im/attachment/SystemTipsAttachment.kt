/*
 * Wraps an ImSystemTipsInfo and a target user id as a custom IM attachment. packData stores the
 * Gson-serialized tips under system_msg next to show_uid. The conversation preview, jump link,
 * notification flag and sound flag are all read from the tips info.
 */
package com.teltador.melnolia.appbase.biz.im.attachment

import app.account.AccountManager
import app.common.GsonUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject

/**
 * IM 系统消息通知
 */
class SystemTipsAttachment(val tipsInfo : ImSystemTipsInfo, val showUid : Long) : BaseCustomAttachment(1103,1103),MessageActionProvider {

    companion object {
        const val KEY_MSG = "system_msg"
        const val KEY_SHOW_UID = "show_uid"
    }

    // 0 表示对所有用户可见，否则只对指定用户可见
    override fun isValid(imMsg: IMMessage): Boolean {
        // Example: showUid 0 passes for every account, while showUid 42 passes only while
        // AccountManager.getUid() returns 42.
        return showUid == 0L || showUid == AccountManager.getUid()
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put(KEY_MSG, GsonUtil.toJson(tipsInfo))
        data.put(KEY_SHOW_UID, showUid)
        return data
    }

    override fun getConversationContent(): String {
        return tipsInfo.contactContent
    }

    override fun getMessageAction(): String? {
        return super<MessageActionProvider>.getMessageAction()
    }

    override fun getMessageExt(): String? {
        return super<MessageActionProvider>.getMessageExt()
    }

    override fun getMessageJumpUrl(): String? {
        return tipsInfo.jumpUrl
    }

    override fun needNotify(message: IMMessage?): Boolean {
        // Only exactly 1 turns this on, and ImSystemTipsInfo defaults both notify and sound to 1.
        return tipsInfo.notify == 1
    }

    override fun needSound(message: IMMessage?): Boolean {
        return tipsInfo.sound == 1
    }
}
