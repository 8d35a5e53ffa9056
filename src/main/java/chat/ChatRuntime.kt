/*
 * Keeps the chat screen's in-memory state: the account being chatted with and a hang-up flag, and
 * mirrors that account into the NIM MsgService chatting account. onChatResume and
 * setChattingAccount set the local account but push it to the SDK only for male accounts.
 * onChatStop sets the hang-up flag and clears only the SDK side, leaving chattingAccount in place.
 * resetChatState clears both local fields without touching the SDK.
 */
package chat

import app.account2.AccountModel
import app.im.ImClient
import com.teltador.baseutil.log.FMLog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import util.ext.isNotBlank

/**
 * 聊天页面使用的临时数据
 */
object ChatRuntime {
    private const val TAG = "ChatRuntime"

    /**
     * Changed only by methods of this object; because onChatStop leaves it set, isChatAccountValid
     * can still return true while hangUp is true.
     */
    var chattingAccount: String? = null
        private set

    // 临时使用——当前是否处于聊天挂起状态，直到重新进入chat页面或者重新进入APP
    private var hangUp = false

    private var foreground: Boolean = false

    /**
     * The account argument is only logged; both the local field and the SDK chatting account are
     * cleared, the SDK one by passing an empty string.
     */
    fun clearChattingAccount(account: String, sessionType: SessionTypeEnum = SessionTypeEnum.P2P) {
        FMLog.info(TAG, "clearChattingAccount $account")
        chattingAccount = null
        NIMClient.getService(MsgService::class.java).setChattingAccount("", sessionType)
    }

    fun isChatHangUp(): Boolean {
        FMLog.info(TAG, "isChatHangUp hangUp=$hangUp")
        return hangUp
    }

    fun resetChatState() {
        hangUp = false
        chattingAccount = null
    }

    /**
     * The log shows the previous account, since it is written before chattingAccount is replaced.
     */
    fun onChatResume(imId: String, sessionType: SessionTypeEnum = SessionTypeEnum.P2P) {
        FMLog.info(TAG, "onChatResume account=$chattingAccount")
        hangUp = false
        chattingAccount = imId
        if (AccountModel.isMale()) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(imId, sessionType)
        }
    }

    fun onChatStop(imId: String, sessionType: SessionTypeEnum = SessionTypeEnum.P2P) {
        // Male is checked through getUserInfo() here, so with no user info the unread clear is
        // skipped.
        FMLog.info(TAG, "onChatStop account=$chattingAccount, imId=$imId")

        hangUp = true

        // 男性用户停止聊天时清除该会话
        if (AccountModel.getUserInfo()?.isMale() == true){
            ImClient.clearUnread(imId)
        }

        // The SDK chatting account is cleared for every user, although onChatResume sets it only
        // for male accounts.
        NIMClient.getService(MsgService::class.java).setChattingAccount("", sessionType)
    }

    fun setChattingAccount(account: String, sessionType: SessionTypeEnum = SessionTypeEnum.P2P) {
        FMLog.info(TAG, "setChattingAccount $account")
        chattingAccount = account
        if (AccountModel.isMale()) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(account, sessionType)
        }
    }

    fun isChatAccountValid(): Boolean {
        return chattingAccount.isNotBlank()
    }

    fun setForeground(value: Boolean) {
        foreground = value
    }

}
