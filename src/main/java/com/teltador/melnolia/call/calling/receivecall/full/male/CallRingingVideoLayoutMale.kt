/*
 * Builds the male video ringing view. setCallParams either plays the caller's show video or shows
 * a blurred background with the avatar. It then fills the operate row, price, name and age, and
 * posts a task that shows the local preview 100 ms later. That task picks live video or an avatar
 * cover from both the config's video status and the combined permission result. Detaching cancels
 * the waiting task and releases the video player.
 */
package com.teltador.melnolia.call.calling.receivecall.full.male

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import app.account.AccountManager
import app.account2.AccountModel
import app.glide.loadTransformed
import app.misc.UserInfoFormatter
import app.ui.loadBlurImage
import app.viewutil.setGone
import app.viewutil.setVisible
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.permission.PermissionCompat
import com.teltador.melnolia.appbase.permission.PermissionHelper
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseLayout
import com.teltador.melnolia.call.calling.receivecall.CallRingingListener
import com.teltador.melnolia.call.databinding.LayoutReceiveCallMaleVideoBinding
import util.ext.isNotBlank

class CallRingingVideoLayoutMale(context: Context, listener: CallRingingListener) :
    CallRingingBaseLayout(context, listener) {

    var vb: LayoutReceiveCallMaleVideoBinding =
            LayoutReceiveCallMaleVideoBinding.inflate(LayoutInflater.from(context), this)

    // Shows the local camera preview shortly after the call params are set
    private val delayedLocalVideoTask = Runnable {
        vb.cvSmallVideo.setVisible()
        vb.layoutSmallVideoView.setSmallMode(true)

        // Casts context to Activity, so this layout must be built with an Activity context. A null
        // call type falls back to 0 when choosing which permissions to check, and only the exact
        // status "open" counts as granted.
        val hasVideoPermission = PermissionCompat.getCombinedStatus(
                context as Activity,
                PermissionHelper.getPermissionsFor(mEnterParam?.callType ?: 0)
        ) == "open"
        // A missing config counts as enabled, so permission alone decides: with a null config,
        // status "open" shows live video and any other status shows the cover.
        var videoEnable = mConfigParam?.videoStatus ?: true
        setLocalVideoUIStatus(videoEnable && hasVideoPermission)
        // The canvas is bound to the current account uid whether live video or the cover is
        // showing.
        vb.layoutSmallVideoView.setVideoCanvas(AccountManager.getUid())
    }

    /**
     * Both branches also set the card's visibility, so when video is off, the
     * cvSmallVideo.setVisible at the top of the task is undone right away.
     */
    private fun setLocalVideoUIStatus(videoEnable: Boolean) {
        FMLog.instance.info(TAG, "setLocalVideoEnable enable=$videoEnable")
        vb.run {
            if (videoEnable) {
                layoutSmallVideoView.showVideo()
                cvSmallVideo.setVisible()
            } else {
                layoutSmallVideoView.showCover(AccountModel.getUserInfo()?.avatar)
                cvSmallVideo.setGone()
            }
        }
    }

    override fun setCallParams(param: EnterCallParam, configParam: CallConfigParam) {
        super.setCallParams(param, configParam)

        val user = param.callUser
        FMLog.instance.debug(TAG, "setEnterCallParam ${user.videoShow}")
        // The show video takes priority: a non-blank value hides both image views and plays the
        // video. Otherwise the avatar is loaded twice, blurred as the background and transformed
        // in front, with the same placeholder.
        if (user.videoShow?.video.isNotBlank()) {
            vb.ivBg.setGone()
            vb.ivAvatar.setGone()
            vb.vVideoView.setVisible()

            val media = UserInfoFormatter.createMediaItem(user.videoShow?.video ?: "", false)
            with(vb.vVideoView) {
                // Hides the play icon and starts playback at once, with no tap needed.
                setPlayIconShow(false)
                setMedia(media)
                play()
            }
        } else {
            vb.vVideoView.setGone()
            vb.ivBg.setVisible()
            vb.ivAvatar.setVisible()
            vb.ivBg.loadBlurImage(user.avatar, R.drawable.shape_image_default_bg)
            vb.ivAvatar.loadTransformed(user.avatar, R.drawable.shape_image_default_bg)
        }

        vb.layoutOperate.mListener = mListener
        vb.layoutOperate.setAcceptButtonTag(param.callParam.callTag)
        vb.tvExpense.text = param.callParam.calleeRoomPriceInfo
        // Same rule as the price text on the audio layout: blank hides the view, anything else
        // shows it.
        if (param.callParam.calleeRoomPriceInfo.isBlank()) {
            vb.tvExpense.setGone()
        } else {
            vb.tvExpense.setVisible()
        }
        vb.tvRemoteName.text = getRemarkName(user)
        vb.tvAge.text = "${user.age}岁"
        // Each call to setCallParams posts another copy of the task; they all run unless the view
        // detaches first.
        postDelayed(delayedLocalVideoTask, 100)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes every waiting copy of the preview task, so none runs after the view leaves the
        // window.
        removeCallbacks(delayedLocalVideoTask)
        vb.vVideoView.release()
    }

    companion object {
        private const val TAG = "CallRingingVideoLayoutMale"
    }
}
