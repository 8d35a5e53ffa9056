package com.teltador.melnolia.appbase.biz.im.custom

import java.io.Serializable
import ud.c_2

/**
 * With no arguments, fileUrl is empty and fileLen is 0.
 */
data class GetLogResp(
    @c_2("fileUrl") val fileUrl: String? = "",
    @c_2("fileLen") val fileLen: Long = 0
) : Serializable
