package rule

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.message.conversation.model.message.MessageKvoListData

/** A user's greeting that is not answered, called back or close yet; unanswered for three days it is dropped. */
class UserSayHiRule {

    fun match(msg: MessageData, message: IMMessage? = null): Boolean =
        msg.isChatMsg() && !msg.isTop() && msg.classification == MessageData.CLASSIFICATION_USER_SAY_HI &&
            msg.selfHadReply == 0 && msg.remoteHadReply == 0 && msg.selfHadCallRemote == 0 && msg.remoteHadCallMe == 0 &&
            msg.intimacy <= 0f

    fun shouldDelete(msg: MessageData): Boolean =
        match(msg) && msg.unreadNum == 0 && msg.time > 0 &&
            System.currentTimeMillis() - msg.time > MessageKvoListData.THREE_DAY
}
