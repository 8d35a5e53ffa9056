package app.upload

/**
 * Reads the server's answer to an upload.
 */
interface UploadCallback {
    fun parseUrl(s: String?): String?

    fun isSuccess(s: String?): Boolean
}
