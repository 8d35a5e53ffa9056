/*
 * Watches the per-user network quality reports from the NERtc SDK and warns the local user with a
 * toast when either side's connection stays bad. Only onNetworkQuality does any work; the other
 * stats callbacks are empty. It keeps a run-length count of consecutive bad reports for the local
 * account and for remoteUid. lastToastTime limits how often a toast appears.
 */
package com.teltador.melnolia.call.calling.engine

import app.account.AccountManager
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.call.R
import com.netease.lava.nertc.sdk.stats.NERtcAudioRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcAudioSendStats
import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo
import com.netease.lava.nertc.sdk.stats.NERtcStats
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver
import com.netease.lava.nertc.sdk.stats.NERtcVideoRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcVideoSendStats
import toast.ToastUtil

class RtcStatsObserver(private val remoteUid: Long) : NERtcStatsObserver {

    private var lastToastTime = 0L
    /**
     * Counts consecutive bad reports; any good report for that user resets it to zero.
     */
    private var selfBadCount = 0
    private var remoteBadCount = 0

    override fun onRtcStats(stats: NERtcStats) {}

    override fun onLocalAudioStats(stats: NERtcAudioSendStats) {}

    override fun onRemoteAudioStats(stats: Array<out NERtcAudioRecvStats>) {}

    override fun onLocalVideoStats(stats: NERtcVideoSendStats) {}

    override fun onRemoteVideoStats(stats: Array<out NERtcVideoRecvStats>) {}

    override fun onNetworkQuality(neRtcNetworkQualityInfos: Array<out NERtcNetworkQualityInfo>?) {
        neRtcNetworkQualityInfos?.forEach {
            if (it.userId == AccountManager.uid) {
                var badNetwork = false
                // A user counts as bad if either direction is bad. Down is checked only when up is
                // fine, which changes just the log line.
                if (isBadStatus(it.upStatus)) {
                    FMLog.instance.info("RtcStatsObserver", "onNetworkQuality self up network bad")
                    badNetwork = true
                } else if (isBadStatus(it.downStatus)) {
                    FMLog.instance.info("RtcStatsObserver", "onNetworkQuality self down network bad")
                    badNetwork = true
                }
                if (badNetwork) {
                    ++selfBadCount
                } else {
                    selfBadCount = 0
                }
            }

            if (it.userId == remoteUid) {
                var remoteBadNetwork = false
                if (isBadStatus(it.upStatus)) {
                    FMLog.instance.info("RtcStatsObserver", "onNetworkQuality remote up network bad")
                    remoteBadNetwork = true
                } else if (isBadStatus(it.downStatus)) {
                    FMLog.instance.info("RtcStatsObserver", "onNetworkQuality remote down network bad")
                    remoteBadNetwork = true
                }
                if (remoteBadNetwork) {
                    ++remoteBadCount
                } else {
                    remoteBadCount = 0
                }
            }

            // show at most one bad-network toast every 8 seconds
            if (System.currentTimeMillis() - lastToastTime > 8_000) {
                // The local warning needs four consecutive bad reports, while the remote one needs
                // five (greater than 4). The local warning wins when both qualify.
                if (selfBadCount >= 4) {
                    lastToastTime = System.currentTimeMillis()
                    ToastUtil.instance.showResourceLong(R.string.calling_self_bad_network_tips)
                } else if (remoteBadCount > 4) {
                    lastToastTime = System.currentTimeMillis()
                    ToastUtil.instance.showResourceLong(R.string.calling_remote_bad_netkwork_tips)
                }
            }
        }
    }

    /**
     * Treats status codes 4, 5 and 6 as bad; all other values count as good.
     */
    private fun isBadStatus(state: Int): Boolean {
        return state == 4 || state == 5 || state == 6
    }
}
