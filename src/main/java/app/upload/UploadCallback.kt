package app.upload

/**
 * Reads the server's answer to an upload.
 */
interface UploadCallback {
    fun parseUrl(response: String?): String?

    fun isSuccess(response: String?): Boolean
}
