/*
 * Shows a non-cancelable dialog anchored to the bottom of the screen that hosts an
 * AudioRecordDialogLayout, which gets the url and path passed through show(). When the layout
 * reports a finished recording, the fragment puts a loading overlay on top and passes the file and
 * its length to AudioRecordDialogVM. It then waits on sincereResult to show a toast and, on
 * success, to close. It also asks the view model for voice card tips and pushes them into the
 * layout when they arrive.
 */
package com.teltador.melnolia.user.dialog.sincere

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.common.ResourceUtils
import com.teltador.framework.widget.FMLoadingLayout
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.audiorecord.AudioRecordDialogLayout
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.user.databinding.DialogAudioSincereRecordFragmentBinding
import util.ext.showToast

class AudioRecordDialogFragment : DialogFragment() {
	/**
	 * Resolved lazily on first use in onCreateView and scoped to this fragment instance.
	 */
	private val viewModel by lazy { ViewModelProvider(this).get(AudioRecordDialogVM::class.java) }
	private val binding: DialogAudioSincereRecordFragmentBinding by lazy {
		DialogAudioSincereRecordFragmentBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
	}

	var url: String? = null
	var path: String? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		url = arguments?.getString("url")
		path = arguments?.getString("path")

		with(binding) {
			layoutSincereRecord.setDurations(5000, 60000)
			layoutSincereRecord.setFilePaths(url, path)
			layoutSincereRecord.mIAudioRecordListener = (object : AudioRecordDialogLayout.AudioRecordListener {
				override fun onQuit() {
					layoutSincereRecord.onCloseClicked()
					dismiss()
				}

				// The duration is divided by 1000 with integer truncation before upload, so 61500
				// becomes 61.
				override fun onRecordSent(filePath: String, duration: Long) {
					filePath?.let {
						showLoading()
						viewModel.uploadSincereFile(it, (duration / 1000).toInt())
					} ?: dismiss()

				}

			})
		}

		// On an error the toast shows and the dialog stays open, so the user can send again; only
		// a success dismisses it.
		viewModel.sincereResult.observe(this) {
			hideLoading()
			when (it) {
				is ApiResult.ApiError -> {
					it.error.msg.showToast()
				}

				is ApiResult.ApiSuccess -> {
					it.data.msg.showToast()
					dismiss()
				}
			}

		}

		viewModel.voiceCardTips.observe(this) {
			hideLoading()
			binding.layoutSincereRecord.setTips(it.tips)
		}

		with(binding) {
			layoutSincereRecord.setTitle(ResourceUtils.getString(R.string.audio_record_title))
		}

		// With cancel disabled, the back button and taps outside do nothing, so the dialog closes
		// only through onQuit or a successful upload.
		isCancelable = false

		viewModel.getVoiceCardTips()

		return binding.root
	}


	/**
	 * Window attributes are set here because the dialog's window exists by onStart. The
	 * transparent background, bottom gravity and full width make the layout sit as a panel along
	 * the bottom edge.
	 */
	override fun onStart() {
		super.onStart()
		dialog?.let {
			it.window?.let { win ->
				win.setBackgroundDrawable(ColorDrawable(resources.getColor(com.teltador.framework.ui.R.color.color_transparent)))
				val attr = win.attributes
				attr.gravity = Gravity.BOTTOM
				attr.width = ViewGroup.LayoutParams.MATCH_PARENT
				win.attributes = attr
			}
		}
	}

	companion object {
		/**
		 * Passing url and path as fragment arguments lets onCreateView read them back, including
		 * after the fragment is recreated.
		 */
		fun show(fragmentManager: FragmentManager, url: String?, path: String?) {

			val bundle = Bundle().apply {
				putString("url", url)
				putString("path", path)
			}

			val dialog = AudioRecordDialogFragment().apply {
				arguments = bundle
			}

			dialog.show(fragmentManager, "AudioRecordDialogFragment")


		}
	}

	private var loadingLayout: FMLoadingLayout? = null

	/**
	 * The overlay is created once, added over the root at MATCH_PARENT size (-1, -1) and reused on
	 * later calls. If the fragment has no context, no overlay is created and nothing is shown.
	 */
	fun showLoading() {
		if (loadingLayout == null) {
			context?.let {
				loadingLayout = FMLoadingLayout(it).also {
					binding.root?.addView(it, -1, -1)
				}
			}
		}
		loadingLayout?.showPlainLoading()
	}

	fun hideLoading() {
		loadingLayout?.hideLoading()
	}


}
