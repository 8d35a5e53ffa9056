/*
 * Holds one call's report: identity and outcome come in through the constructor, while network
 * type, stage times and send time are set on the bean afterwards. toJson turns it into the
 * payload, mapping role and callType codes to words and leaving out stage times that were never
 * set. equals, hashCode and toString look only at the constructor values, so filling in stage
 * fields later never changes how two beans compare.
 */
package com.teltador.melnolia.call.report

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * 文件名: CallReportBean
 */
data class CallReportBean constructor(
    @SerializedName("cname")
    val cname: String, //通话id
    @SerializedName("room_source")
    val roomSource: Int, //来源
    @SerializedName("call_type")
    val callType: Int, //通话音视频类型
    @SerializedName("operate_type")
    var role: Int, //加入或创建
    @SerializedName("status")
    var status: String = "unknown", //成功或失败
    @SerializedName("err_code")
    var errCode: Int? = 10000, //错误code
    @SerializedName("err_msg")
    var errMsg: String? = null, //错误信息
    @SerializedName("duration")
    var duration: Int = 0, //持续时常
    @SerializedName("uid")
    private val uid: Long = 0, //用户id
    @SerializedName("init_time")
    private val initTime: String = "", //初始化时间，上车时间
) {
    /**
     * Stays "unknown" until doReport sets it to the current network name just before serializing.
     */
    @SerializedName("network_type")
    var networkType: String = "unknown"
    /**
     * These stage strings start empty; toJson writes each one only after it has been set, so a
     * report lists just the stages the call reached.
     */
    @SerializedName("create_signalling")
    var createSignalling = "" //创建信令
    @SerializedName("join_signalling")
    var joinSignalling = "" //上车信令
    @SerializedName("get_rtc_token")
    var getRtcToken = "" //获取token

    @SerializedName("joined_rtc")
    var joinedRtc = "" //加入RTC完成
    @SerializedName("self_leave_rtc")
    var selfLeaveRtc = "" //自己离开
    @SerializedName("remote_joined_rtc")
    var remoteJoinedRtc = "" //通通话对方加入传输道
    @SerializedName("remote_leave_rtc")
    var remoteLeaveRtc = "" //对方离开
    @SerializedName("invite_remote_complete")
    var inviteRemoteComplete = ""
    @SerializedName("cancel_invite_time")
    var cancelInviteTime: String = ""
    @SerializedName("isFloat")
    private var isFloat: Boolean = false
    /**
     * Set only through setReportTimeOnce, so it records the first send of this bean.
     */
    @SerializedName("report_time")
    private var reportTime: String = ""

    @SerializedName("video_enable")
    var videoEnable: Boolean = true

    companion object

    /**
     * 设置发送时间，同一次通话中，第一次发送上报时初始化
     */
    fun setReportTimeOnce(currTime: String) {
        // Only the first non-empty value is kept: a second doReport on the same bean keeps the
        // original time. An empty currTime leaves the field open for the next call.
        if (reportTime.isEmpty()) {
            reportTime = currTime
        }
    }

    /**
     * 上报数据转json字符串
     */
    fun toJson(): String {
        // run makes each put below act on one fresh JSONObject, which is turned into a string at
        // the end.
        return JSONObject().run {
            put("cname", cname)
            put("room_source", roomSource)
            // A role of 1 becomes "join"; any other value, 0 included, becomes "create", so
            // operate_type goes out as a word, not a number.
            if (role == 1) put("operate_type", "join") else put("operate_type", "create")
            // A callType of 0 becomes "video"; every other value becomes "audio".
            if (callType == 0) put("call_type", "video") else put("call_type", "audio")
            put("status", status)
            // JSONObject.put with a null value removes the key, so a null errCode or errMsg is
            // left out of the payload.
            put("err_code", errCode)
            put("err_msg", errMsg)
            // A duration of 0 or less is left out, for example on a report sent before the call
            // ends.
            if (duration > 0) put("duration", duration)
            put("uid", uid)
            put("init_time", initTime)
            put("network_type", networkType)
            put("video_enable", videoEnable)

            if (createSignalling.isNotEmpty()) {
                put("create_signalling", createSignalling)
            }
            if (joinSignalling.isNotEmpty()) {
                put("join_signalling", joinSignalling)
            }
            if (getRtcToken.isNotEmpty()) {
                put("get_rtc_token", getRtcToken)
            }
            if (joinedRtc.isNotEmpty()) {
                put("joined_rtc", joinedRtc)
            }
            if (selfLeaveRtc.isNotEmpty()) {
                put("self_leave_rtc", selfLeaveRtc)
            }
            if (remoteJoinedRtc.isNotEmpty()) {
                put("remote_joined_rtc", remoteJoinedRtc)
            }
            if (remoteLeaveRtc.isNotEmpty()) {
                put("remote_leave_rtc", remoteLeaveRtc)
            }
            if (cancelInviteTime.isNotEmpty()) {
                put("cancel_invite_time", cancelInviteTime)
            }
            if (inviteRemoteComplete.isNotEmpty()) {
                put("invite_remote_complete", inviteRemoteComplete)
            }
            // isFloat is always written, unlike the optional stage fields above it.
            put("isFloat", isFloat)
            if (reportTime.isNotEmpty()) {
                put("report_time", reportTime)
            }
        }.toString()
    }

    /**
     * Compares only the ten constructor values. Network type, stage times, report time and
     * videoEnable are ignored, so two beans that differ only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallReportBean) return false
        if (cname != other.cname) return false
        if (roomSource != other.roomSource) return false
        if (callType != other.callType) return false
        if (role != other.role) return false
        if (status != other.status) return false
        if (errCode != other.errCode) return false
        if (errMsg != other.errMsg) return false
        if (duration != other.duration) return false
        if (uid != other.uid) return false
        if (initTime != other.initTime) return false
        return true
    }

    /**
     * Combines the same ten fields that equals checks, so equal beans get the same hash. A null
     * errCode or errMsg adds 0.
     */
    override fun hashCode(): Int {
        var result = cname.hashCode()
        result = 31 * result + roomSource.hashCode()
        result = 31 * result + callType.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (errCode?.hashCode() ?: 0)
        result = 31 * result + (errMsg?.hashCode() ?: 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + initTime.hashCode()
        return result
    }

    /**
     * Shows only constructor values; use toJson to see the stage times and report time.
     */
    override fun toString(): String {
        return "CallReportBean(cname=$cname, roomSource=$roomSource, callType=$callType, role=$role, status=$status, errCode=$errCode, errMsg=$errMsg, duration=$duration, uid=$uid, initTime=$initTime)"
    }
}
