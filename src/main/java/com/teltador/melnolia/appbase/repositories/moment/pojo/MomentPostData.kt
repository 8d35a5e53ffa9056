/*
 * Tracks a moment being posted: its local images, video and audio, the remote URLs filled in as
 * uploads finish, and an observed status. updateUrl records each finished upload by its local
 * path, isResourceUploadComplete gates the post, and the getters build the video URLs with the
 * video's duration and size.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.baseutil.log.FMLog
import app.uri.UriQueryParser
import app.moment.MomentPostMediaItem
import app.kvo.KvoObject

data class MomentPostData(
        val id: Long = 0,
        val content: String = "",
        val imgList: MutableList<MomentPostMediaItem> = mutableListOf(),
        val video: MomentPostMediaItem? = null,
        val audio: MomentPostMediaItem? = null
) : KvoObject() {

    var videoUrl: String? = null

    var smallVideoUrl: String? = null

    var audioUrl: String? = null

    @KvoFieldAnnotation(name = KVO_STATUS)
    var status = STATUS_IDLE


    /**
     * Null unless both a video item and its uploaded small URL exist; otherwise appends the
     * duration, w and h query params in that order.
     */
    fun getPostSmallVideoUrl(): String? {
        val video = this.video
        return if (video != null && smallVideoUrl != null) {
            var url = smallVideoUrl!!
            url = UriQueryParser.appendParam(url, "duration", video.videoDuration.toString())
            url = UriQueryParser.appendParam(url, "w", video.videoWidth.toString())
            url = UriQueryParser.appendParam(url, "h", video.videoHeight.toString())
            url
        } else null
    }

    fun getPostVideoUrl(): String? {
        val video = this.video
        return if (video != null && videoUrl != null) {
            var url = videoUrl!!
            url = UriQueryParser.appendParam(url, "duration", video.videoDuration.toString())
            url = UriQueryParser.appendParam(url, "w", video.videoWidth.toString())
            url = UriQueryParser.appendParam(url, "h", video.videoHeight.toString())
            url
        } else null
    }

    fun updateStatus(status: Int) {
        setValue(KVO_STATUS, status)
    }

    /**
     * Branches are tried in order, so a path equal to both video file paths sets only videoUrl,
     * and a path matching nothing is ignored; among images only the first match by compressPath is
     * updated.
     */
    fun updateUrl(path: String, url: String) {
        when {
            video?.videoFilePath == path -> {
                videoUrl = url
            }
            video?.smallVideoFilePath == path -> {
                smallVideoUrl = url
            }
            else -> {
                imgList.firstOrNull {
                    it.localMedia?.compressPath == path
                }?.let {
                    it.imgUrl = url
                }
            }
        }
    }

    /**
     * Only the main video URL and every image URL count; smallVideoUrl and audioUrl are not
     * checked, so a post with no video and no images returns true.
     */
    fun isResourceUploadComplete(): Boolean {
        FMLog.instance.debug(TAG, "isResourceUploadComplete $this")
        if (video != null && videoUrl.isNullOrEmpty()) {
            return false
        }
        for (item in imgList) {
            if (item.imgUrl.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    companion object {
        const val TAG = "MomentPostData"

        const val KVO_STATUS = "kvo_status"

        const val STATUS_IDLE = 0
        const val STATUS_POSTING = 1
        const val STATUS_FAILED = 2
        const val STATUS_SUCCESS = 3
    }
}
