package rule

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.teltador.melnolia.appbase.db.message.MessageData

/** A greeting the server sent for the user (system matchmaking) that no side answered yet. */
class NormalRule {

    fun match(msg: MessageData, message: IMMessage? = null): Boolean =
        msg.isChatMsg() && msg.classification == MessageData.CLASSIFICATION_SERVER_SAY_HI &&
            msg.selfHadReply == 0 && msg.remoteHadReply == 0
}
