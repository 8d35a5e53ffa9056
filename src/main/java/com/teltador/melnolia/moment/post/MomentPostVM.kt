/*
 * Posts a moment through a MomentPostTask and exposes the server result in postResult and failures
 * in errorData. post() sends a single video item to a background compression step, and every other
 * list goes straight to startUpload. That step later calls startUpload from its worker thread.
 * startUpload and onCleared are synchronized on the view model and share the cleared flag, so no
 * new task starts after the view model is cleared. Each upload replaces the previous task.
 */
package com.teltador.melnolia.moment.post

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.path.AppContextHolder
import app.config4.AppEnvironment
import app.cache.CacheFolders
import app.session.ChatSession
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.network.core.JBResponse
import com.teltador.melnolia.appbase.repositories.moment.MomentRepositories
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentPostData
import com.teltador.network.respon.HttpErrorRsp
import com.luck.picture.lib.config.PictureMimeType
import app.common.Md5
import kotlinx.coroutines.launch
import app.moment.actions.MomentPostTask
import app.moment.MomentPostMediaItem
import mediacopy.VideoCopier
import app.utils.VideoProcessUtil

class MomentPostVM : ViewModel() {
	companion object Companion {
		/**
		 * Runs on a worker thread. Any null media, path or cache file returns early without
		 * uploading or reporting an error.
		 */
		fun compressVideoAndPost(item: MomentPostMediaItem, vm: MomentPostVM, content: String) {
			val sourcePath = item.localMedia?.path ?: return
			val originalVideoInfo = item.localMedia ?: return

			// Hashing the source path gives the same cache names each time the same video is
			// posted, so any stale files are deleted first.
			val md5 = Md5.hash(sourcePath)
			val cacheFolders = CacheFolders
			val mediaCopyFile = cacheFolders.cacheFile(
				AppContextHolder.getAppContext(), "${md5}.mp4"
			) ?: return
			if (mediaCopyFile.exists()) {
				mediaCopyFile.delete()
			}
			VideoCopier.copy(
				AppEnvironment.applicationContext,
				Uri.parse(sourcePath),
				mediaCopyFile.absolutePath
			)
			item.videoFilePath = mediaCopyFile.absolutePath
			val videoProcessor = VideoProcessUtil
			val videoInfo = videoProcessor.getVideoInfo(mediaCopyFile.absolutePath)
			// The dimensions come from the picker's media data. The probed videoInfo is only
			// logged.
			item.videoDuration = originalVideoInfo.duration
			item.videoWidth = originalVideoInfo.width
			item.videoHeight = originalVideoInfo.height
			FMLog.debug(
				"MomentPostVM",
				"tryCompressVideoAndPost videoInfo=$videoInfo, width=${item.videoWidth}, height=${item.videoHeight}"
			)

			val compressFile = cacheFolders.cacheFile(ChatSession.dir,  "${md5}_small.mp4") ?: return
			if (compressFile.exists()) {
				compressFile.delete()
			}
			// A 360-high small copy is made. If compression fails, smallVideoFilePath is left
			// unset and the upload still goes ahead.
			val videoSizeCodes = 360
			if (videoProcessor.compressVideo(
					mediaCopyFile.absolutePath,
					item.videoWidth,
					toHeight = videoSizeCodes,
					compressFile.absolutePath
				)) {
				item.smallVideoFilePath = compressFile.absolutePath
			}

			var smallCommitSize = 720
			// Only videos wider than 720 get a second, scaled-down copy. For example, 1080x1920
			// gives toHeight 1920*720/1080 = 1280, and the item becomes 720x1280.
			if (item.videoWidth > smallCommitSize) {
				// 还需要大版本视频
				val compressFile = cacheFolders.cacheFile(ChatSession.dir, "${md5}_compress.mp4") ?: return
				if (compressFile.exists()) {
					compressFile.delete()
				}
				if (videoProcessor.compressVideo(
						mediaCopyFile.absolutePath,
						item.videoWidth,
						toHeight = item.videoHeight * smallCommitSize / item.videoWidth,
						compressFile.absolutePath
					)) {
					// Only on success does the upload path switch to the compressed file.
					// Otherwise it stays the full copy.
					item.videoFilePath = compressFile.absolutePath
					item.videoHeight = item.videoHeight * smallCommitSize / item.videoWidth
					item.videoWidth = smallCommitSize
				}
				// The resource list is empty, and the video travels as the onStart item.
				vm.startUpload(content, listOf(), item)
			} else {
				vm.startUpload(content, listOf(), item)
			}
		}
	}

	private var poster: MomentPostTask? = null
	private var cleared = false
	val momentRepo: MomentRepositories by lazy { MomentRepositories() }
	val postResult = MutableLiveData<ApiResult<JBResponse<Moment>>>()
	private val errorLiveData = MutableLiveData<HttpErrorRsp>()
	val errorData: LiveData<HttpErrorRsp> = errorLiveData
	/**
	 * onPostSuccess hands the uploaded data to the repository on viewModelScope and sets
	 * postResult there. Failures use postValue, which may be called from any thread.
	 */
	private val postListener = object : MomentPostTask.PostCallback {
		override fun onPostSuccess(postData: MomentPostData) {
			viewModelScope.launch {
				postResult.value = momentRepo.postMoment(postData)
			}
		}

		override fun onUploadFailed(message: String?, code: Int) {
			errorLiveData.postValue(HttpErrorRsp(code, message))
		}
	}

	@Synchronized
	fun startUpload(
		content: String,
		resList: List<MomentPostMediaItem>,
		onStart: MomentPostMediaItem? = null,
		onEnd: MomentPostMediaItem? = null
	) {
		// A task is never started after onCleared, even when compression finishes later.
		if (cleared) return
		// Destroying the old task first keeps only one upload running.
		poster?.destroy()
		poster = MomentPostTask(postListener)
		poster?.postMoment(content, resList.toMutableList(), onStart, onEnd)
	}

	fun post(content: String, resList: List<MomentPostMediaItem>) {
		// Only a single-item list is checked for video. Lists with several items are uploaded as
		// they are.
		if (resList.size == 1) {
			// 判断是否视频
			val item = resList.first()
			val mediaInfo = item.localMedia
			if (PictureMimeType.isHasVideo(mediaInfo?.mimeType)) {
				compressVideo(content, resList.first())
				return
			}
		}
		startUpload(content, resList)
	}

	@Synchronized
	override fun onCleared() {
		// Set under the same lock as startUpload, so a worker-thread upload cannot slip in after
		// clearing.
		cleared = true
		poster?.destroy()
		poster = null
	}

	private fun compressVideo(content: String, item: MomentPostMediaItem) {
		// Compression and copying run on the shared executor, not on the caller's thread.
		FMTaskExecutor.lazyInstance().submit { compressVideoAndPost(item, this, content) }
	}
}
