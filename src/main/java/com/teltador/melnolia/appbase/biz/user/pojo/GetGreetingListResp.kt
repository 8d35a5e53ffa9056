package com.teltador.melnolia.appbase.biz.user.pojo

import ud.c_2

/**
 * list defaults to a fresh empty ArrayList per instance, never null.
 */
data class GetGreetingListResp(
    @c_2("list") val list: List<GreetingData> = ArrayList(),
) {
}
