/*
 * Download callbacks with default bodies, so a listener overrides only what it needs. A success
 * with extra params passes through onDownloadSuccessExt, downloadSuccessExt and the four-argument
 * onDownloadSuccess, and ends in the three-argument one. A failure passes from the three-argument
 * onDownloadFailed through downloadFailedExt to the two-argument one. Overriding any step ends the
 * chain there, and extParam is dropped at the last step.
 */
package app.download

import com.teltador.fileloader.download.FileDownloadData

/** Download callbacks (main thread); the dispatcher calls the Ext / extParam forms, which fall back to the plain ones. */
interface FileDownloadListener {
    fun onDownloadStart(data: FileDownloadData) {}
    fun onDownloadProgress(data: FileDownloadData, progress: Int) {}
    fun onDownloadSuccess(data: FileDownloadData, url: String, savePath: String) {}
    fun onDownloadSuccess(data: FileDownloadData, url: String, savePath: String, extParam: Map<String, Any>) =
        onDownloadSuccess(data, url, savePath)
    fun onDownloadSuccessExt(data: FileDownloadData, url: String, savePath: String, extParam: Map<String, Any>) =
        downloadSuccessExt(data, url, savePath, extParam)
    fun downloadSuccessExt(data: FileDownloadData, url: String, savePath: String, extParam: Map<String, Any>) =
        onDownloadSuccess(data, url, savePath, extParam)
    fun onDownloadFailed(data: FileDownloadData, code: Int) {}
    fun onDownloadFailed(data: FileDownloadData, code: Int, extParam: Map<String, Any>) = downloadFailedExt(data, code, extParam)
    fun downloadFailedExt(data: FileDownloadData, code: Int, extParam: Map<String, Any>) = onDownloadFailed(data, code)
}
