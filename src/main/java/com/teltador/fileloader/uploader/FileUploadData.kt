package com.teltador.fileloader.uploader

import app.upload.UploadListener

/**
 * One file to upload and, once done, the server's answer. status: 0 waiting, 1 uploading,
 * 2 failed, 4 done.
 */
class FileUploadData(
    val localUrl: String,
    val params: Map<String, String> = emptyMap(),
    var listener: UploadListener? = null,
    val sendTime: Long = 0L
) {
    @Volatile
    var status: Int = 0
    var response: String? = null
    var rspUrl: String = ""
    val extParam: MutableMap<String, Any> = HashMap()

    val localPath: String
        get() = localUrl
}
