package app.upload

import okhttp3.MediaType

/**
 * Where and how uploads are posted: url, body type, form fields sent with every file.
 */
class HttpRequest(
    val url: String,
    val mediaType: MediaType,
    val params: Map<String, String>,
    val cb: UploadCallback
)
