package com.teltador.melnolia.appbase.biz.user.pojo

import ud.c_2
import java.io.Serializable

class UserBackpackListResp(
    @c_2("list") val list: List<UserBackpackListItem>,
    @c_2("rule_url") val ruleUrl: String,
    @c_2("name") val button: String,
    @c_2("jump_url") val jumpUrl: String,
) : Serializable {

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_EXPIRED = 2
        const val TYPE_USED = 3
    }
}
