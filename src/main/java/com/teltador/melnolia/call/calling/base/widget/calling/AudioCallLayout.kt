/*
 * Builds the audio-call screen: on construction it inflates its binding into itself, paints an
 * opaque background, and shows the remote user's avatar, display name and a blurred copy of the
 * avatar. After that, the call flow drives it through the CallBaseLayout hooks, which here only
 * update the duration text, start a countdown from a finish reminder, or log.
 */
package com.teltador.melnolia.call.calling.base.widget.calling

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.glide.loadTransformed
import app.ui.loadBlurImage
import app.utils.ImageUrlUtil
import app.viewutil.setVisible

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser
import com.teltador.melnolia.call.databinding.LayoutAudioCallBinding
import app.time.ServerClock

class AudioCallLayout(context: Context,
                      enterParam: EnterCallParam,
                      configParam: CallConfigParam)
    : CallBaseLayout(context, enterParam, configParam) {

    private val binding: LayoutAudioCallBinding
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = LayoutAudioCallBinding.inflate(layoutInflater, this)
        // The hex literal is a Long in Kotlin because it exceeds Int.MAX_VALUE, and toInt() turns
        // it into the ARGB int with full alpha.
        setBackgroundColor(0xFF333333.toInt())
        binding.ivRemoteAvatar.loadTransformed(enterParam.callUser.avatar, R.drawable.shape_user_avatar_default_bg)
        binding.tvRemoteNickname.text = getDisplayName(enterParam.callUser)

        // The blurred background loads the URL returned by toImageUrl200, not the raw avatar URL
        // used for the sharp avatar above.
        val blurUrl = ImageUrlUtil.toImageUrl200(enterParam.callUser.avatar)
        binding.ivBlurBg.loadBlurImage(blurUrl)
    }

    override fun updateDuration(timeFormat: String) {
        binding.tvDuration.text = timeFormat
    }

    /**
     * The remaining time is finishTime converted to milliseconds, where 1000L keeps the product in
     * Long arithmetic, minus server time. For example, 1,000,100 s against a clock of
     * 1,000,040,000 ms leaves 60,000 ms. A zero or negative result starts no countdown.
     */
    override fun onFinishRemind(finishRemind: IMNtfCallFinishRemind) {
        // finishTime is in seconds
        val leftMills = finishRemind.finishTime * 1000L - ServerClock.currentTimeMillis()
        if (leftMills > 0) {
            binding.vCallCountdown.startCountdown(leftMills)
        }
    }

    /**
     * A null user yields an empty string; otherwise the name comes from
     * UserRemarkManager.getRemark, given the uid and nickname.
     */
    fun getDisplayName(user: CallUser?): String {
        return if (user == null) {
            ""
        } else UserRemarkManager.getRemark(user.uid, user.nickname)
    }
    
    override fun setConnected() {

        FMLog.debug(TAG, "setConnected")
        setVisible(this)
    }

    override fun onAnswering(refresh: Boolean){
        setVisible(this)
    }

    override fun onInviting() {}

    override fun getGoodsAnchorView(): View {
        return binding.tvDuration
    }

    companion object {
        private const val TAG = "AudioCallLayout"
    }
}
