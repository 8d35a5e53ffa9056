package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import ud.c_2

/**
 * This is a plain class, not a data class, so instances compare by identity.
 */
class GetInviteDailyReportResp(
    @c_2("url")
    val url: String
) : Serializable
