/*
 * Turns an audio URL into a file path in the app's cache directory and hands that path to a
 * callback, downloading the file first only if it is not already there. buildLocalPath names the
 * file by the MD5 of the URL plus ".amr". loadAudio uses that path and delegates downloads to
 * FileDownloader, whose listener reports the path or null.
 */
package com.teltador.melnolia.me.sayhisetting

import com.teltador.fileloader.download.FileDownloadData
import app.common.Md5
import app.cache.CacheFolders
import app.download.FileDownloader
import app.download.FileDownloadListener
import app.path.AppContextHolder
import java.io.File

object SayHiAudioCache {

    fun buildLocalPath(url: String?): String? {
        if (url == null) {
            return null
        }
        // Hashing the URL gives the same URL the same file name every time, so a second load finds
        // the cached file.
        val fileName = Md5.encode(url) + ".amr"
        val folder = CacheFolders.getCacheDir(AppContextHolder.getContext())
        return File(folder, fileName).absolutePath
    }

    fun loadAudio(url: String, callback: ((path: String?) -> Unit)?) {
        val localPath = buildLocalPath(url)
        if (localPath == null) {
            callback?.invoke(null)
            return
        }
        val file = File(localPath)
        if (file.exists()) {
            callback?.invoke(localPath)
            return
        }
        FileDownloader.download(url, localPath, callback = AudioDownloadCallback(callback, localPath))
    }

    private class AudioDownloadCallback(
        private val callback: ((path: String?) -> Unit)?,
        private val targetPath: String
    ) : FileDownloadListener {
        /**
         * The failure code is ignored, and the caller receives only null.
         */
        override fun onDownloadFailed(data: FileDownloadData, code: Int) {
            callback?.invoke(null)
        }

        override fun onDownloadSuccess(data: FileDownloadData, url: String, savePath: String) {
            // Reports the path computed by buildLocalPath, not the savePath the downloader passes
            // in.
            callback?.invoke(targetPath)
        }
    }
}
