package com.teltador.melnolia.appbase.biz.user.pojo

import java.io.Serializable
import ud.c_2

/**
 * Neither field has a default, so callers must pass relation and followNum explicitly.
 */
data class UserRelationshipUpdateResp(@c_2("relation") val relation: Int, @c_2("follow_num") val followNum: Int) :
    Serializable {
}
