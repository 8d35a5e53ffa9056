/*
 * Groups an invite code, a rule link and two nested objects, tips and summary, that Gson builds
 * from one JSON response.
 */
package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetInviteInfoResp(
    @SerializedName("invite_code")
    val inviteCode: String,

    @SerializedName("rule_url")
    val ruleUrl: String,

    @SerializedName("tips")
    val tips: InviteInfoTips,

    @SerializedName("summary")
    val summary: InviteInfoSummary
) : Serializable
