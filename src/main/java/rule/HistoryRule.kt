package rule

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.conversation.model.message.MessageKvoListData

/** A chat with no reply from either side, no call and no intimacy, quiet for three days, goes to the history list. */
class HistoryRule {

    fun match(msg: MessageData, message: IMMessage? = null): Boolean =
        msg.isChatMsg() && !msg.isTop() && msg.intimacy <= 0f && msg.selfHadReply == 0 && msg.remoteHadReply == 0 &&
            msg.selfHadCallRemote == 0 && msg.remoteHadCallMe == 0 && msg.time > 0 &&
            System.currentTimeMillis() - msg.time > MessageKvoListData.THREE_DAY

    fun shouldDelete(msg: MessageData): Boolean =
        match(msg) && System.currentTimeMillis() - msg.time > 10L * MessageKvoListData.THREE_DAY
}
