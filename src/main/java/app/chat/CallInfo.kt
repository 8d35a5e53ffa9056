package app.chat

import com.google.gson.annotations.SerializedName

/**
 * callType and operateType have no defaults, so every instance must supply them.
 */
class CallInfo (
    @field:c_2("callType")val callType: Int,
    @field:c_2("operateType")val operateType: Int,
    @field:c_2("fromUid")val fromUid: Long = 0,
    @field:c_2("fromImId")val fromImId: String = "",
    @field:c_2("toUid")val toUid: Long = 0,
    @field:c_2("toImId")val toImId: String = "",
    @field:c_2("status")var status: Int = 0,
    @field:c_2("duration")var duration: Long = 0,
    @field:c_2("cname")var cname: String? = ""
)
