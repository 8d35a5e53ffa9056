/*
 * Uploads a moment's pending local media and reports whether the post can go ahead. postMoment
 * builds a MomentPostData, collects the files that still need uploading and starts one FileLoader
 * upload per file. All of those uploads share a countdown and a failure flag. The callback gets
 * onPostSuccess after every upload succeeds, or onUploadFailed on the first failure, and later
 * results are ignored. destroy stops any further callbacks.
 */
package app.moment.actions

import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.uploader.FileUploadData
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentPostData
import app.moment.MomentPostMediaItem
import melnolia.upload.FileLoader
import melnolia.upload.UploadResponse
import app.upload.UploadListener
import util.ext.isNotBlank
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class MomentPostTask(callback: PostCallback?) {
    /**
     * Value type for one upload job: equality and hashCode use both path and isVideo.
     */
    class MomentUpdateMedia(path: String, isVideo: Boolean) {
        val path: String = path
        val isVideo: Boolean = isVideo

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is MomentUpdateMedia) return false
            return path == o.path && isVideo == o.isVideo
        }

        override fun hashCode(): Int {
            var result = path.hashCode()
            result = 31 * result + if (isVideo) 1 else 0
            return result
        }

        override fun toString(): String {
            return "MomentUpdateMedia(path=" + path + ", isVideo=" + isVideo + ")"
        }
    }

    companion object {
        private const val TAG: String = "MomentPostTask"
    }

    interface PostCallback {
        fun onUploadFailed(message: String?, type: Int)
        fun onPostSuccess(postData: MomentPostData)
    }

    var callback: PostCallback? = callback
        private set

    private var destroyed = false

    /**
     * After this, any upload result that still arrives is dropped by the destroyed check in both
     * listener methods.
     */
    fun destroy() {
        destroyed = true
        this.callback = null
    }

    fun postMoment(
        content: String,
        imageList: MutableList<MomentPostMediaItem>,
        mediaVideo: MomentPostMediaItem?,
        mediaCover: MomentPostMediaItem?
    ) {
        val postData = MomentPostData(
            System.currentTimeMillis(),
            content,
            imageList,
            mediaVideo,
            mediaCover
        )
        postData.updateStatus(1)

        val uploadItems: MutableList<MomentUpdateMedia> = ArrayList()
        for (item in imageList) {
            val media = item.localMedia
            if (media == null) continue
            // Images that already carry an imgUrl, lack localMedia, or have no compressPath are
            // not uploaded. An image that is uploaded is sent from its compressPath.
            if (item.imgUrl.isNullOrEmpty() && media.compressPath != null) {
                uploadItems.add(MomentUpdateMedia(media.compressPath, false))
            }
        }
        // The video and its small video are queued separately, each only when its path passes
        // isNotBlank, so a video item adds zero, one or two uploads.
        if (mediaVideo != null) {
            if (mediaVideo.videoFilePath.isNotBlank()) {
                uploadItems.add(
                    MomentUpdateMedia(
                        mediaVideo.videoFilePath ?: "",
                        true
                    )
                )
            }
            if (mediaVideo.smallVideoFilePath.isNotBlank()) {
                uploadItems.add(
                    MomentUpdateMedia(
                        mediaVideo.smallVideoFilePath ?: "",
                        true
                    )
                )
            }

        }
        // When there is nothing to upload, success is reported synchronously, before postMoment
        // returns.
        if (uploadItems.isEmpty()) {
            this.callback?.onPostSuccess(postData)
            return
        }

        // Counts list entries, not distinct paths, so a path queued twice needs two successes.
        val count = AtomicInteger(uploadItems.size)
        val hasFailed = AtomicBoolean(false)

        val uploadListener = object : UploadListener {
            override fun onUploadSuccess(
                uploadData: FileUploadData,
                respStr: String,
                extParam: Map<String, Any>
            ) {
                FMLog.debug(
                    TAG,
                    "uploadSuccessExt destroy=" + this@MomentPostTask.destroyed + ", hasFailed=" + hasFailed.toString()
                )
                if (this@MomentPostTask.destroyed || hasFailed.get()) return
                // Records the returned URL against the local path before the countdown, so the
                // final success sees every URL.
                postData.updateUrl(uploadData.localPath, uploadData.rspUrl)
                if (count.decrementAndGet() == 0 && !hasFailed.get()) this@MomentPostTask.callback?.onPostSuccess(
                    postData
                )
            }

            override fun onUploadFailed(uploadData: FileUploadData, result: Int) {
                FMLog.info(
                    TAG,
                    "uploadFailed " + uploadData + ", destroy=" + this@MomentPostTask.destroyed + ", hasFailed=" + hasFailed
                )
                // Only the first failure is reported; the flag also makes any later success return
                // early.
                if (this@MomentPostTask.destroyed || hasFailed.get()) return
                hasFailed.set(true)
                postData.updateStatus(2)
                var uploadResponse: UploadResponse? =
                    FileLoader.parseResult(uploadData.response)
                // Prefers the message parsed from the server response and falls back to the raw
                // response text when parsing gives null or no message.
                this@MomentPostTask.callback?.onUploadFailed(
                    uploadResponse?.message ?: uploadData.response,
                    result
                )
            }
        }

        for (item in uploadItems) {
            if (item.isVideo) FileLoader.uploadFile(item.path, listener = uploadListener)
            else FileLoader.uploadImage(item.path, listener = uploadListener)
        }
    }
}
