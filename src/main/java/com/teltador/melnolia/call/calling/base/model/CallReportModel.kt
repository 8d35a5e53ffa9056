/*
 * Collects the timeline and outcome of one call into a CallReportBean and hands it to
 * CallReportManager. initReport has to run first. Until then, and again after a submit, every
 * other method does nothing because report is null. The event methods overwrite status, so the
 * last one called wins, and they stamp fields with the server-clock time of day. submit and the
 * on*(submit = true) variants send the bean and clear it, so each initReport yields at most one
 * report.
 */
package com.teltador.melnolia.call.calling.base.model

import app.account.AccountManager
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.report.CallReportBean
import com.teltador.melnolia.call.report.CallReportManager
import app.time.ServerClock
import java.text.SimpleDateFormat
import java.util.Locale

class CallReportModel {
    companion object {
    }

    private var report: CallReportBean? = null
    private var enterCallParam: EnterCallParam? = null
    /**
     * Gives time of day only, with no date, in the device's default time zone.
     */
    private val sdf by lazy {
        SimpleDateFormat("HH:mm:ss", Locale.US)
    }

    /**
     * A null parameter leaves any earlier report and enterCallParam in place.
     */
    fun initReport(enterCallParam: EnterCallParam?) {
        if (enterCallParam == null) {
            return
        }
        this.enterCallParam = enterCallParam
        // Replaces any report that has not been sent, without submitting it.
        report = CallReportBean(
            cname = enterCallParam.callId,
            roomSource = enterCallParam.callParam.roomSource,
            callType = enterCallParam.callType,
            role =  enterCallParam.role,
            uid = AccountManager.getUid(),
            initTime = currentTime
        )
    }

    fun submit() {
        report?.let { submitReport(it) }
    }

    /**
     * Clearing after doReport turns later event calls and submit into no-ops until the next
     * initReport.
     */
    private fun submitReport(report: CallReportBean) {
        CallReportManager.doReport(report)
        this.report = null
    }

    /**
     * 主动挂断，记录挂断时间
     */
    fun onSelfLeave() {
        // Only records the outcome; sending still needs submit.
        report?.status = "self_leave"
        report?.selfLeaveRtc = currentTime
    }

    /**
     * 主动忽略
     */
    fun onSelfIgnore(submit: Boolean = false) {
        // With submit = false only the status changes; with true the report is sent and cleared
        // immediately.
        report?.let {
            it.status = "self_ignore"
            if (submit) {
                submitReport(it)
            }
        }
    }

    /**
     * 主动拒绝
     */
    fun onSelfReject(submit: Boolean = false) {
        report?.let {
            it.status = "self_reject"
            if (submit) {
                submitReport(it)
            }
        }
    }

    fun onRemoteCancel(submit: Boolean = false) {
        report?.let {
            it.status = "remote_cancel"
            if (submit) {
                submitReport(it)
            }
        }
    }

    /**
     * 对方挂断的话，将对方挂断当成挂断时间
     */
    fun onRemoteLeave() {
        report?.status = "remote_leave"
        report?.remoteLeaveRtc = currentTime
    }

    fun onCreateRoomFailed(errCode: Int, errMsg: String?) {
        report?.status = "create_room_failed"
        report?.errCode = errCode
        report?.errMsg = errMsg
    }

    /**
     * Generic status setter; errMsg keeps whatever it held before.
     */
    fun reportStatus(status: String, errCode: Int) {
        report?.status = status
        report?.errCode = errCode
    }

    /**
     * 主动取消邀请
     */
    fun onSelfCancelInvite() {
        report?.cancelInviteTime = currentTime
        report?.status = "self_cancel_invite"
    }

    /**
     * 没有被接听，超时了
     */
    fun onInviteTimeout(submit: Boolean = false) {
        report?.let {
            it.status = "invite_timeout"
            if (submit) {
                submitReport(it)
            }
        }
    }

    /**
     * Read fresh on each access from ServerClock, so each stamp is the time of the call that set
     * it.
     */
    val currentTime: String
        get() = sdf.format(ServerClock.currentTimeMillis())

    /**
     * 记录获取 RTC token 的时间
     */
    fun markStartTime() {
        report?.getRtcToken = currentTime
    }

    /**
     * 记录邀请对方完成的时间
     */
    fun markAnswered() {
        report?.inviteRemoteComplete = currentTime
    }

    /**
     * Stores the value unchanged as duration.
     */
    fun setResultCode(duration: Int) {
        report?.duration = duration
    }

    /**
     * 记录创建信令的时间
     */
    fun markInvited() {
        report?.createSignalling = currentTime
    }

    /**
     * 记录加入信令的时间
     */
    fun markRingTime() {
        report?.joinSignalling = currentTime
    }

    /**
     * 记录加入 RTC 的时间
     */
    fun markEnd() {
        report?.joinedRtc = currentTime
    }

    /**
     * 占线
     */
    fun onRemoteBusy() {
        report?.status = "remote_busy"
    }

    /**
     * 记录对方加入 RTC 的时间
     */
    fun markHangUp() {
        report?.remoteJoinedRtc = currentTime
    }

    /**
     * 对方拒绝接听
     */
    fun onRemoteReject() {
        report?.status = "remote_reject"
    }

    /**
     * 视频是否开启
     */
    fun setSpeakerOn(on: Boolean) {
        report?.videoEnable = on
    }
}
