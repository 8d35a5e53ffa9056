package app.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.config4.AppEnvironment
import java.io.File
import mediacopy.VideoCopier

/** Video helpers over the platform's MediaMetadataRetriever; no encoder is used, so compressVideo leaves the video as it is. */
object VideoProcessUtil {
    fun getVideoInfo(path: String): String? = retrieve(path) { r ->
        val w = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val h = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        "width=$w, height=$h, duration=$d"
    }

    fun compressVideo(srcPath: String, fromWidth: Int, toHeight: Int, destPath: String): Boolean = false

    /**
     * Uses the frame at time 0. Returns false when there is no frame, when the retriever fails
     * (the elvis turns retrieve's null into false), or when compress fails. It scales only when
     * both target sizes are positive.
     */
    fun generateWebpFromVideo(path: String, duration: Long, width: Int, height: Int, outPath: String): Boolean =
        retrieve(path) { r ->
            val frame = r.getFrameAtTime(0) ?: return@retrieve false
            val scaled = if (width > 0 && height > 0) Bitmap.createScaledBitmap(frame, width, height, true) else frame
            File(outPath).outputStream().use { scaled.compress(Bitmap.CompressFormat.WEBP, 80, it) }
        } ?: false

    interface ProcessListener {
        fun onSuccess(out: String, duration: Long, width: Int, height: Int)
        fun onFailure()
    }

    fun processFile(path: String, completeListener: ProcessListener) {
        val info = retrieve(path) { r ->
            fun num(key: Int) = r.extractMetadata(key)?.toLongOrNull() ?: 0L
            Triple(num(MediaMetadataRetriever.METADATA_KEY_DURATION), num(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                num(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt())
        }
        val file = if (path.startsWith("content://")) copyToCache(path) else File(path)
        // Fails when the metadata could not be read, the content copy failed, or the local file is
        // missing. On success it reports the local path, not the original uri.
        if (info == null || file == null || !file.exists()) completeListener.onFailure()
        else completeListener.onSuccess(file.path, info.first, info.second, info.third)
    }

    private fun copyToCache(uri: String): File? {
        val context = AppEnvironment.applicationContext
        // The cache name comes from the uri's last segment ("null" when it has none). The File is
        // returned only when the copy reports success.
        return File(context.cacheDir, "video_${Uri.parse(uri).lastPathSegment}.mp4").takeIf { VideoCopier.copy(context, Uri.parse(uri), it.path) }
    }

    private fun <T> retrieve(path: String, block: (MediaMetadataRetriever) -> T): T? {
        val r = MediaMetadataRetriever()
        return try {
            if (path.startsWith("content://")) r.setDataSource(AppEnvironment.applicationContext, Uri.parse(path)) else r.setDataSource(path)
            block(r)
        } catch (e: Exception) {
            null
        } finally {
            r.release()
        }
    }
}
