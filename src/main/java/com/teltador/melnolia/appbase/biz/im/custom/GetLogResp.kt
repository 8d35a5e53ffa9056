/*
 * Holds the reply to a log request, which is the file's URL and its length.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetLogResp(
    @SerializedName("fileUrl") val fileUrl: String? = "",
    @SerializedName("fileLen") val fileLen: Long = 0
) : Serializable
