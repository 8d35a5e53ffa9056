/*
 * Describes a log request: logType, name and an optional path pick the log, and type chooses
 * whether file info or a file URL comes back.
 */
package com.teltador.melnolia.appbase.biz.im.custom

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetLogReq(
    @SerializedName("logType") val logType: String,
    @SerializedName("name") val name: String? = "", // log name
    @SerializedName("type") val type: Int, // 0:文件信息 1:文件URL
    @SerializedName("path") val path: String? = null
) : Serializable {
    companion object {
        /**
         * These are the values for type: TYPE_INFO asks for file info and TYPE_URL asks for the
         * file's URL.
         */
        const val TYPE_INFO = 0
        const val TYPE_URL = 1
    }
}
