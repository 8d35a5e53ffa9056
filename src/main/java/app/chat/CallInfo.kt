/*
 * Gson-mapped call record: call and operation type codes, caller and callee user and IM ids, then
 * status, duration and cname, which remain mutable after parsing.
 */
package app.chat

import com.google.gson.annotations.SerializedName

class CallInfo (
    @field:SerializedName("callType")val callType: Int,
    @field:SerializedName("operateType")val operateType: Int,
    @field:SerializedName("fromUid")val fromUid: Long = 0,
    @field:SerializedName("fromImId")val fromImId: String = "",
    @field:SerializedName("toUid")val toUid: Long = 0,
    @field:SerializedName("toImId")val toImId: String = "",
    @field:SerializedName("status")var status: Int = 0,
    @field:SerializedName("duration")var duration: Long = 0,
    @field:SerializedName("cname")var cname: String? = ""
)
