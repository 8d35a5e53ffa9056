/*
 * Bottom-anchored dialog that records a voice greeting and uploads it through SayHiSettingVM. The
 * recording layout reports quit or a finished recording through its listener. A finished recording
 * shows a loading overlay and calls uploadVoice. The submitResult observer hides the overlay; on
 * an error it shows a toast, and on success it dismisses the dialog and posts
 * SayHiVoiceUpdatedEvent for other screens.
 */
package com.teltador.melnolia.me.sayhisetting.audio

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import util.ext.showToast
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.ui.R
import com.teltador.framework.widget.FMLoadingLayout
import com.teltador.melnolia.appbase.biz.audiorecord.AudioRecordDialogLayout
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.me.databinding.AudioSayHiRecordFragmentBinding
import com.teltador.melnolia.me.sayhisetting.SayHiSettingVM
import app.event.SayHiVoiceUpdatedEvent
import org.greenrobot.eventbus.EventBus

class AudioRecordDialogFragment : DialogFragment() {

    companion object {
        /**
         * The arguments bundle is empty, so the dialog needs no input from the caller.
         */
        fun show(fragmentManager: FragmentManager) {
            val args = Bundle()
            val dialog = AudioRecordDialogFragment()
            dialog.arguments = args
            dialog.show(fragmentManager, "AudioRecordDialogFragment")
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it is a separate instance
     * from the one an activity gets.
     */
    private val viewModel: SayHiSettingVM by lazy {
        ViewModelProvider(this).get(SayHiSettingVM::class.java)
    }
    private var loadingLayout: FMLoadingLayout? = null

    /**
     * Inflated with no parent, so onCreateView returns a root that is not yet attached.
     */
    private val binding: AudioSayHiRecordFragmentBinding by lazy {
        AudioSayHiRecordFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FMLog.debug("AudioRecordDialogFragment", "onCreateView")
        // Durations are in milliseconds: 5 seconds and 60 seconds.
        binding.recordLayout.setDurations(5000L, 60000L)
        binding.recordLayout.mIAudioRecordListener = object : AudioRecordDialogLayout.AudioRecordListener {
            override fun onQuit() {
                binding.recordLayout.onCloseClicked()
                dismiss()
            }

            override fun onRecordSent(filePath: String, recordDuration: Long) {
                if (filePath == null) {
                    dismiss()
                    return
                }
                // The duration is divided by 1000 with truncation, so 2,499 ms becomes 2.
                showLoading()
                // 调用接口
                viewModel.uploadVoice(filePath, (recordDuration / 1000).toInt())
            }
        }

        // Every result hides the overlay first, and a result that is neither an error nor a
        // success leaves the dialog open. The fragment is the lifecycle owner here.
        viewModel.submitResult.observe(this) { apiResult ->
            hideLoading()
            if (apiResult is ApiResult.ApiError) {
                showToast(apiResult.error.message)
            } else if (apiResult is ApiResult.ApiSuccess) {
                dismiss()
                EventBus.getDefault().post(SayHiVoiceUpdatedEvent())
            }
        }
        binding.recordLayout.setTipsVisibility(View.INVISIBLE)
        binding.recordLayout.setTitle("设置语音招呼")
        // Back presses and outside touches do not close the dialog, so only onQuit or a successful
        // upload dismisses it.
        isCancelable = false
        return binding.root

    }

    /**
     * The window exists only once the dialog is started, so the transparent background, bottom
     * gravity and full width are set here.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.color_transparent)))
            attributes = this.attributes.let {
                it.gravity = Gravity.BOTTOM
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it
            }
        }
    }


    /**
     * The overlay is created once and stacked over the root when the root is a ViewGroup. With no
     * context, nothing is created and showPlainLoading does nothing.
     */
    private fun showLoading() {
        if (loadingLayout == null) {
            context?.let { context ->
                loadingLayout = FMLoadingLayout(context)
                (binding.root as? ViewGroup)?.let { parent ->
                    parent.addView(loadingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
        loadingLayout?.showPlainLoading()
    }

    /**
     * Does nothing if showLoading never created the overlay.
     */
    private fun hideLoading() {
        loadingLayout?.hideLoading()
    }
}
