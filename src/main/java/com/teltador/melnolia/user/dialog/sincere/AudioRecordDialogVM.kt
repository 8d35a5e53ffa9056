/*
 * Uploads a recorded audio file, then saves the returned URL and duration to the user profile and
 * reports the outcome through sincereResult. It also loads voice card tips into voiceCardTips. The
 * upload runs through FileLoader with this object as its listener, so control resumes in
 * onUploadSuccess or onUploadFailed. The duration travels with the upload in extParam.
 */
package com.teltador.melnolia.user.dialog.sincere

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.SincereVoiceCache
import app.protocol.ErrorCodes
import app.ui.isSuccess
import app.api.ProfileEditRequest
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.melnolia.appbase.biz.user.pojo.UserUpdateResp
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.ErrorInfo
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import melnolia.upload.FileLoader
import kotlinx.coroutines.launch
import net.zalrelor.base.api.userinfo.GetVoiceCardTipsRsp
import app.upload.UploadListener

class AudioRecordDialogVM : ViewModel(), UploadListener {
	private val userRepo by lazy { UserRepositories() }
	val sincereResult = MutableLiveData<ApiResult<JBResponse<UserUpdateResp>>>()
	val voiceCardTips = MutableLiveData<GetVoiceCardTipsRsp>()

	fun uploadSincereFile(path: String, duration: Int) {
		FMLog.instance.debug(TAG, "uploadSincereFile $path, $duration")
		FileLoader.uploadFile(path).also {
			it.extParam["duration"] = duration
			it.listener = this
		}
	}

	override fun onUploadSuccess(uploadData: FileUploadData, respStr: String, extParam: Map<String, Any>) {
		val uploadUrl = FileLoader.getUploadUrl(respStr)
		FMLog.instance.debug(TAG, "updateSincere uploadSuccess $respStr, $uploadUrl")
		// A response with no URL that getUploadUrl can extract is reported as a network error,
		// with the same fixed message as a failed upload.
		uploadUrl?.let {
			// The value is read back as an Int; a missing or differently typed value falls back to
			// 0.
			val duration = extParam["duration"] as? Int ?: 0
			viewModelScope.launch {
				val param = ProfileEditRequest("sincere", sincere = uploadUrl, sincereDuration = duration)
				val result = userRepo.updateUserInfo(param)
				sincereResult.value = result
				// The cache is written only after a successful profile update; a failed update
				// leaves it untouched.
				if (result.isSuccess()) {
					SincereVoiceCache.saveCache("", 0)
				}
			}
		} ?: run {
			sincereResult.value = ApiResult.ApiError(ErrorInfo(ErrorCodes.CODE_NETWORK_ERROR, "上传失败"))
		}
	}

	override fun onUploadFailed(uploadData: FileUploadData, code: Int) {
		sincereResult.value = ApiResult.ApiError(ErrorInfo(code, "上传失败"))
		FMLog.instance.debug(TAG, "uploadFailed $code")
	}

	fun getVoiceCardTips() {
		viewModelScope.launch {
			val result = userRepo.getVoiceCardTips()

			if (result is ApiResult.ApiSuccess) {
				val rsp = result.data
				// Tips are published only for a successful result with non-empty tips. Otherwise
				// nothing is emitted and the layout keeps whatever tips it already had.
				if (rsp.result?.isSuccess() == true && rsp.tips.isNotEmpty()) {
					voiceCardTips.value = rsp
				}
			}
		}
	}

	companion object {
		private const val TAG = "AudioRecordDialogVM"
	}
}
