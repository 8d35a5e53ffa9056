package events

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo

/** Posted when a chat is left, with the peer's latest info for the conversation list. */
class LeaveChatEvent(val userInfo: UserInfo)
