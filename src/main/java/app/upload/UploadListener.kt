package app.upload

import com.teltador.fileloader.uploader.FileUploadData

/**
 * Told on the main thread how an upload ended.
 */
interface UploadListener {
    fun onUploadSuccess(uploadData: FileUploadData, respStr: String) {}

    fun onUploadSuccess(uploadData: FileUploadData, respStr: String, extParam: Map<String, Any>) =
        onUploadSuccess(uploadData, respStr)

    fun onUploadFailed(uploadData: FileUploadData, code: Int) {}
}
