/*
 * Maps the app's chat session types one-to-one onto NetEase SessionTypeEnum values.
 */
package app.im

import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

object SessionTypeMapper {
    fun toSessionTypeEnum(sessionType: EChatMsgSessionType): SessionTypeEnum {
        return when (sessionType) {
            EChatMsgSessionType.P2P -> SessionTypeEnum.P2P
            EChatMsgSessionType.System -> SessionTypeEnum.System
            EChatMsgSessionType.Team -> SessionTypeEnum.Team
            EChatMsgSessionType.ChatRoom -> SessionTypeEnum.ChatRoom
            // Other becomes None; with no else branch, any new EChatMsgSessionType value fails to
            // compile until it is mapped here.
            EChatMsgSessionType.Other -> SessionTypeEnum.None
        }
    }


}
