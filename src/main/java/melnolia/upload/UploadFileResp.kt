/*
 * Gson target for the upload reply's data object; url stays null when absent.
 */
package melnolia.upload

import com.google.gson.annotations.SerializedName

data class UploadFileResp(
    @SerializedName("url")
    val url: String? = null
)
