package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import ud.c_2

/**
 * Java serialization of this type also needs tips and summary to stay Serializable.
 */
data class GetInviteInfoResp(
    @c_2("invite_code")
    val inviteCode: String,

    @c_2("rule_url")
    val ruleUrl: String,

    @c_2("tips")
    val tips: InviteInfoTips,

    @c_2("summary")
    val summary: InviteInfoSummary
) : Serializable
