package melnolia.upload

import ud.c_2

/**
 * Only url is read from the response data. It stays null when absent.
 */
data class UploadFileResp(
    @c_2("url")
    val url: String? = null
)
