package com.teltador.melnolia.appbase.biz.im.custom

import java.io.Serializable
import ud.c_2

data class GetLogReq(
    @c_2("logType") val logType: String,
    @c_2("name") val name: String? = "", // log name
    @c_2("type") val type: Int, // 0:文件信息 1:文件URL
    @c_2("path") val path: String? = null
) : Serializable {
    /**
     * Values for type; name defaults to empty but path to null.
     */
    companion object {
        const val TYPE_INFO = 0
        const val TYPE_URL = 1
    }
}
