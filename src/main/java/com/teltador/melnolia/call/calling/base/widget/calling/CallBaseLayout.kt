/*
 * Defines the common base for call screens: a ConstraintLayout that holds the call's entry and
 * config parameters and exposes hooks the call flow invokes. Most hooks are no-ops to override,
 * but subclasses must supply finish-reminder handling and an anchor view.
 */
package com.teltador.melnolia.call.calling.base.widget.calling

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser

abstract class CallBaseLayout(context: Context,
                              val enterParam: EnterCallParam,
                              val configParam: CallConfigParam)
    : ConstraintLayout(context) {

    /**
     * These flags are set only through updateMonitorAudio and updateMonitorVideo, and
     * VideoCallLayout reads the video flag to ignore canvas-swap taps.
     */
    var mMonitorAudioDisable = false
    var mMonitorVideoDisable = false


    open fun onDestroy() {}

    abstract fun onFinishRemind(finishRemind: IMNtfCallFinishRemind)
    open fun setLocalVideoEnable(enable: Boolean) {}

    open fun onAnswering(refresh: Boolean){

    }

    open fun setRemoteVideoEnable(enable: Boolean) {

    }

    open fun setRemoteAudioEnable(enable: Boolean) {}

    //呼叫中
    open fun onInviting() {}

    open fun updateDuration(timeFormat: String) {}

    /**
     * The base version records the flag and ignores fromUid, so overrides should call super to
     * keep the stored flag current.
     */
    open fun updateMonitorAudio(monitorAudioDisable: Boolean, fromUid: Long) {
        mMonitorAudioDisable = monitorAudioDisable
    }

    open fun updateMonitorVideo(monitorVideoDisable: Boolean, fromUid: Long) {
        mMonitorVideoDisable = monitorVideoDisable
    }

    open fun onRemoteJoined(remoteUid: Long) {

    }

    abstract fun getGoodsAnchorView(): View


    open fun setConnected() {}

    open fun setRemoteUser(user: CallUser){}
}
