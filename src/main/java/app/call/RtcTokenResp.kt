package app.call

import com.google.gson.annotations.SerializedName

/** Token for joining calls. */
class RtcTokenResp(@SerializedName("token") val token: String? = null)
