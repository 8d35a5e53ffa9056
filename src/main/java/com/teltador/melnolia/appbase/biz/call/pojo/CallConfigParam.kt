/*
 * Serializable holder of the per-call audio, video and speaker toggles and of which video view
 * shows the local user, worked out from selfInBigView when asked.
 */
package com.teltador.melnolia.appbase.biz.call.pojo

import app.account2.AccountModel
import com.teltador.auth.EGender
import java.io.Serializable

data class CallConfigParam(
    var videoStatus: Boolean = true,
    var audioStatus: Boolean = true,
    var speakerEnable: Boolean = true,
    var remoteVideoStatus: Boolean = true,
    var remoteAudioStatus: Boolean = true,
    var selfInBigView: Boolean? = null, // null表示用户还没有主动切换过大小窗
    var currCameraPosition: Int = 1
) : Serializable {

    /**
     * On the first remote join this puts the remote user in the big view, but only if no choice
     * has been made yet, so an earlier switch is kept.
     */
    fun onRemoteJoined() {
        if (selfInBigView != null) {
            return
        }
        selfInBigView = false
    }

    /**
     * When unset, female accounts start in the big view, so the first switch turns that default
     * around.
     */
    fun isSelfInBigView(): Boolean {
        return selfInBigView
            ?: (AccountModel.userInfo?.sex == EGender.FEMALE.value)
    }

    fun switchVideoCanvas() {
        selfInBigView = !isSelfInBigView()
    }
}
