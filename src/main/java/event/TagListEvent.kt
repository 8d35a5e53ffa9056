package event

import com.teltador.melnolia.appbase.biz.user.UserTagItem

/** The own tag list of one type (1 personality, 2 interest) after the server accepted it. */
data class TagListEvent(val type: Int, val max: Int, val tags: List<UserTagItem>)
