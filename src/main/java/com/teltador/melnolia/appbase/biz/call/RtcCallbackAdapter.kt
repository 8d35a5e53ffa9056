/*
 * Implements every RtcEventListener callback as an empty method, so subclasses override only the
 * events they handle.
 */
package com.teltador.melnolia.appbase.biz.call

import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo

/** RtcEventListener with empty handlers, for listeners that need only a few events. */
open class RtcCallbackAdapter : RtcEventListener {
    override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, uid: Long) {}
    override fun onLeaveChannel(result: Int) {}
    override fun onUserJoined(uid: Long) {}
    /**
     * Both overloads of onUserJoined and onUserLeave are stubbed, so overriding one of them leaves
     * the other empty.
     */
    override fun onUserJoined(uid: Long, joinExtraInfo: NERtcUserJoinExtraInfo?) {}
    override fun onUserLeave(uid: Long, reason: Int) {}
    override fun onUserLeave(uid: Long, reason: Int, leaveExtraInfo: NERtcUserLeaveExtraInfo?) {}
    override fun onUserAudioStart(uid: Long) {}
    override fun onUserAudioStop(uid: Long) {}
    override fun onUserVideoStart(uid: Long, maxProfile: Int) {}
    override fun onUserVideoStop(uid: Long) {}
    override fun onFirstVideoDataReceived(uid: Long) {}
    override fun onDisconnect(reason: Int) {}
    override fun onClientRoleChange(oldRole: Int, newRole: Int) {}
    override fun onError(code: Int) {}
}
