/*
 * Shows a video call in two views, a full-size one and a small one, and
 * configParam.isSelfInBigView() decides which of them shows the local user while the remote user
 * takes the other. Before the remote side joins, onInviting or onAnswering binds only the local
 * canvas. onRemoteJoined reveals the small card and duration, binds both canvases and lets taps on
 * the small view swap them. Video-status and monitor updates choose their target with the same
 * big/small rule, so they follow any swap.
 */
package com.teltador.melnolia.call.calling.base.widget.calling

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.account.AccountManager
import app.account2.AccountModel
import app.utils.ClickThrottle
import app.viewutil.setVisible

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind
import com.teltador.melnolia.call.calling.base.widget.VideoViewWrapperLayout
import com.teltador.melnolia.call.databinding.LayoutVideoCallBinding
import app.time.ServerClock

class VideoCallLayout(context: Context,
                      enterParam: EnterCallParam,
                      configParam: CallConfigParam)
    : CallBaseLayout(context, enterParam, configParam) {

    private var remoteJoined = false
    private val binding: LayoutVideoCallBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = LayoutVideoCallBinding.inflate(layoutInflater, this)
        binding.layoutBigVideoView.setSmallMode(false)
        binding.layoutSmallVideoView.setSmallMode(true)
    }

    /**
     * Taps are dropped while the stored monitor flag disables video, and also when ClickThrottle
     * reports a rapid click.
     */
    fun onVideoViewClick(view: View) {
        if (mMonitorVideoDisable) {
            return
        }

        if (ClickThrottle.instance.isRapidClick()) return
        // switchVideoCanvas must run first, because initVideoCanvas re-reads isSelfInBigView to
        // decide which uid goes in each view.
        configParam.switchVideoCanvas()
        initVideoCanvas()
    }

    override fun updateDuration(timeFormat: String) {
        binding.tvDuration.text = timeFormat
    }

    /**
     * Unlike onInviting, this ignores isSelfInBigView: refresh true puts the local uid in the
     * small view and clears the big one, and false does the opposite.
     */
    override fun onAnswering(refresh: Boolean) {
        FMLog.debug(TAG, "onAnswering")
        if (refresh){
            binding.layoutBigVideoView.clearVideoCanvas()
            binding.layoutSmallVideoView.setVideoCanvas(AccountManager.getUid())
        }else{
            binding.layoutSmallVideoView.clearVideoCanvas()
            binding.layoutBigVideoView.setVideoCanvas(AccountManager.getUid())
        }

    }

    override fun onDestroy() {
        FMLog.info(TAG, "onDestroy")
        binding.layoutBigVideoView.clearVideoImage()
        binding.layoutSmallVideoView.clearVideoImage()
    }

    override fun onInviting() {
        FMLog.debug(TAG, "onInviting=${configParam.isSelfInBigView()}")
        if (configParam.isSelfInBigView()) {
            binding.layoutBigVideoView.setVideoCanvas(AccountManager.getUid())
        } else {
            binding.layoutSmallVideoView.setVideoCanvas(AccountManager.getUid())
        }
    }

    override fun setLocalVideoEnable(enable: Boolean) {
        FMLog.info(TAG, "setLocalVideoEnable enable=$enable, selfInBig=${configParam.isSelfInBigView()}")
        // The local status goes to whichever view holds the local canvas, with the placeholder
        // avatar taken from AccountModel, which may be null.
        val view = if (configParam.isSelfInBigView()) {
            binding.layoutBigVideoView
        } else {
            binding.layoutSmallVideoView
        }
        view.setVideoStatus(enable, AccountModel.getUserInfo()?.avatar)
    }

    /**
     * Works as in the audio layout: a finishTime of 2,000 s at server time 1,970,000 ms gives a
     * 30,000 ms countdown, and a finish time already passed starts nothing.
     */
    override fun onFinishRemind(finishRemind: IMNtfCallFinishRemind) {
        // finishTime is in seconds
        val leftMills = finishRemind.finishTime * 1000L - ServerClock.currentTimeMillis()
        if (leftMills > 0) {
            binding.vCallCountdown.startCountdown(leftMills)
        }
    }

    override fun setRemoteVideoEnable(enable: Boolean) {
        FMLog.info(TAG, "setRemoteVideoEnable enable=$enable")
        // The remote status goes to the view not holding the local user, using the remote avatar
        // from enterParam.
        val view = if (configParam.isSelfInBigView()) {
            binding.layoutSmallVideoView
        } else {
            binding.layoutBigVideoView
        }
        view.setVideoStatus(enable, enterParam.callUser.avatar)
    }

    override fun updateMonitorVideo(monitorVideoDisable: Boolean, fromUid: Long) {
        super.updateMonitorVideo(monitorVideoDisable, fromUid)
        // Picks the view currently showing fromUid: the local uid maps to the self view and any
        // other uid to the remote view. For example, a remote uid with self in the big view
        // targets the small view. That view receives the negated flag, which is true when video is
        // not disabled.
        when {
            fromUid == AccountManager.getUid() -> {
                if (configParam.isSelfInBigView()) {
                    binding.layoutBigVideoView
                } else {
                    binding.layoutSmallVideoView
                }
            }
            else -> {
                if (configParam.isSelfInBigView()) {
                    binding.layoutSmallVideoView
                } else {
                    binding.layoutBigVideoView
                }
            }
        }.setMonitorVideoStatus(!monitorVideoDisable)
    }

    /**
     * Binds both canvases for the current big/small choice, then reapplies the stored local and
     * remote video statuses so each view's status matches the user it now shows.
     */
    fun initVideoCanvas(needOpenVideo: Boolean = false) {
        FMLog.info(TAG, "initVideoCanvas isSelfInBigView=${configParam.isSelfInBigView()}")
        if (configParam.isSelfInBigView()) {
            binding.layoutSmallVideoView.setVideoCanvas(enterParam.remoteUid)
            binding.layoutBigVideoView.setVideoCanvas(AccountManager.getUid())
        } else {
            binding.layoutBigVideoView.setVideoCanvas(enterParam.remoteUid)
            binding.layoutSmallVideoView.setVideoCanvas(AccountManager.getUid())
        }
        setLocalVideoEnable(configParam.videoStatus)
        setRemoteVideoEnable(configParam.remoteVideoStatus)
    }

    override fun onRemoteJoined(remoteUid: Long) {
        FMLog.debug(TAG, "onRemoteJoined $remoteUid")
        remoteJoined = true
        // configParam learns of the join before initVideoCanvas reads its state.
        configParam.onRemoteJoined()

        setVisible(binding.cvSmallVideo)
        setVisible(binding.layoutDuration)

        initVideoCanvas()
        // The listener is attached after initVideoCanvas, so a tap always swaps canvases that are
        // already bound.
        binding.layoutSmallVideoView.setOnClickListener { view -> onVideoViewClick(view) }
    }

    override fun getGoodsAnchorView(): View {
        return binding.tvDuration
    }

    companion object {
        private const val TAG = "VideoCallLayout"
    }
}
