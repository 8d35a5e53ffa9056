/*
 * Models the server's JSON envelope and converts it to an ApiResult by its code.
 */
package com.teltador.melnolia.appbase.network.core

import androidx.annotation.Keep
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiError
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiSuccess

/**
 * 标准 JSON 响应结构
 */
@Keep
data class JBResponse<T>(
    val code: Int,
    val msg: String,
    val data: T?,
    val timestamp: Long = System.currentTimeMillis()
) {

    fun toResult(): ApiResult<JBResponse<T>> {
        // Only 200 succeeds; e.g. code 500 becomes ApiError carrying code, msg and this response.
        return if (code == 200) {
            ApiSuccess(this)
        } else {
            ApiError(ErrorInfo(code, msg), this)
        }
    }
}
