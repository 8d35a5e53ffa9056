package com.teltador.melnolia.appbase.biz.user.pojo

import ud.c_2

/**
 * intimacyList defaults to a fresh empty ArrayList per instance, never null.
 */
data class GetUserIntimacyResp(
    @c_2("data") val intimacyList: List<UserIntimacyData> = ArrayList(),
) {
}
