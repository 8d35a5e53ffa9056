/*
 * Holds helpers for the upload endpoint and for local cache files. uploadFile and uploadImage
 * build a FileUploadData and pass it to FileDownloader. buildRequest prepares the multipart
 * request with the account token and a FileLoaderCallback, whose checks route server replies
 * through isResponseSuccess and getUploadUrl. cachedFile and cachedFilePath map a url to a file
 * named by its Md5.hash in the chosen cache folder.
 */
package melnolia.upload

import app.account.AccountManager
import app.url.UrlConstant
import app.cache.CacheDir
import app.cache.CacheFolders
import app.upload.UploadListener
import com.teltador.baseutil.log.FMLog
import com.teltador.fileloader.uploader.FileUploadData
import app.common.GsonUtil
import app.common.Md5
import java.io.File
import app.download.FileDownloader
import app.upload.HttpRequest
import app.upload.UploadCallback
import okhttp3.MultipartBody
import org.json.JSONObject

object FileLoader {

    private const val TAG = "MelnoLiaLoader"

    /**
     * Success needs a code of 200 and a data url starting with http. A reply with code 200 and a
     * url beginning with https returns true. A code of 500, a relative url or a missing data field
     * gives false. Null, empty or malformed text also returns false, after logging.
     */
    fun isResponseSuccess(s: String?):Boolean {
        if (s.isNullOrEmpty()) {
            FMLog.error(TAG, "checkSuccess isNullOrEmpty")
            return false
        }

        try {
            val outer = org.json.JSONObject(s)
            val code = outer.optInt("code")
            val dataJson = outer.optString("data")
            val data = GsonUtil.fromJson(dataJson, UploadFileResp::class.java)
            FMLog.debug(TAG, "checkSuccess data=" + data)
            if (code == 200 && data?.url?.startsWith("http") == true) {
                return true
            }
        } catch (e: Exception) {
            FMLog.error(TAG, "checkSuccess error", e)
        }

        return false
    }

    /**
     * A missing token is sent as an empty string rather than being omitted.
     */
    fun buildRequest(): HttpRequest {
        val url = UrlConstant.instance.getUploadFileUrl()
        val mediaType = MultipartBody.FORM

        val params = mapOf(
            "token" to (AccountManager.token ?: "")
        )

        return HttpRequest(url,  mediaType, params, cb = FileLoaderCallback())
    }

    /**
     * Returns null for null or unparseable text. A missing code becomes 0, and a missing msg
     * becomes an empty string.
     */
    fun parseResult(data: String?): UploadResponse? {
        if (data == null) {
            return null
        }

        try {
            val json = org.json.JSONObject(data)
            return UploadResponse(json.optInt("code"), json.optString("msg", ""))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The name depends only on the url, so the same url always maps to the same file in that
     * folder. cachedFilePath builds the same file and returns its absolute path.
     */
    fun cachedFile(cacheDir: CacheDir, url: String): File {
        val fileName = Md5.hash(url)
        val cachePath = CacheFolders.getDir(cacheDir)
        return File(cachePath, fileName)
    }

    fun cachedFilePath(cacheDir: CacheDir, url: String): String {
        val fileName = Md5.hash(url)
        val cachePath = CacheFolders.getDir(cacheDir)
        return File(cachePath, fileName).absolutePath
    }

    /**
     * Parses the same way as isResponseSuccess but ignores the code. It returns the url whenever
     * it starts with http and null otherwise.
     */
    fun getUploadUrl(s: String?): String? {
        if (s.isNullOrEmpty()) {
            FMLog.error(TAG, "getUploadUrl isNullOrEmpty")
            return null
        }
        try {
            val outer = JSONObject(s)
            val dataJson = outer.optString("data")
            val data = GsonUtil.fromJson(dataJson, UploadFileResp::class.java)
            FMLog.debug(TAG, "getUploadUrl data=" + data)
            if (data?.url?.startsWith("http") == true) {
                return data?.url
            }
        } catch (e: Exception) {
            FMLog.error(TAG, "getUploadUrl error", e)
        }

        return null
    }

    fun uploadFile(localPath: String, from:String = "", listener: UploadListener?=null): FileUploadData {
        val data = FileUploadData(
            localUrl = localPath,
            params = mapOf("file_type" to "file", "from" to from),
            listener = listener
        )
        FileDownloader.upload(data)
        return data
    }

    /**
     * Differs from uploadFile by tagging file_type as image and stamping sendTime with the current
     * time.
     */
    fun uploadImage(localPath: String, from:String="", listener: UploadListener?=null) : FileUploadData{
        val data = FileUploadData(
            sendTime = System.currentTimeMillis(),
            localUrl = localPath,
            params = mapOf("file_type" to "image", "from" to from),
            listener = listener
        )
        FileDownloader.upload(data)
        return data
    }

    class FileLoaderCallback : UploadCallback {
        override fun parseUrl(s: String?): String? {
            return getUploadUrl(s)
        }

        override fun isSuccess(s: String?): Boolean {
            return isResponseSuccess(s);
        }
    }
}
