package com.teltador.fileloader.download

import app.download.FileDownloadListener
import app.kvo.KvoSource
import com.teltador.baseutil.event.kvo.KvoFieldAnnotation

/** One download: where from, where to, its state (0 new, 1 running, 2 failed, 4 done) and progress. */
class FileDownloadData(
    val url: String,
    val savePath: String,
) : KvoSource() {
    val extParam: MutableMap<String, Any> = HashMap()
    var listener: FileDownloadListener? = null
    @field:KvoFieldAnnotation(name = "kvo_download_status") @Volatile var status: Int = 0
    @field:KvoFieldAnnotation(name = "kvo_download_progress") @Volatile var progress: Int = 0
}
