/*
 * Wraps one url string that Gson fills from the JSON key url.
 */
package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class GetInviteDailyReportResp(
    @SerializedName("url")
    val url: String
) : Serializable
