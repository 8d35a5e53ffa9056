/*
 * Wraps a request outcome as either ApiSuccess holding data or ApiError holding ErrorInfo and
 * optional data; errorMessage returns the error's msg, or null on success.
 */
package com.teltador.melnolia.appbase.network.core

import com.teltador.network.respon.HttpErrorRsp

/**
 * 应用层统一的请求结果封装类
 */
sealed class ApiResult<T> {
    var value: Any? = null
    data class ApiSuccess<T>(val data: T) : ApiResult<T>() {
        override fun toString(): String = "Success(data=$data)"
    }

    // 统一错误返回，包含错误信息及可选的响应数据
    data class ApiError<T>(val err: ErrorInfo, val data: T? = null) : ApiResult<T>() {
        val error: ErrorInfo get() = err

        /**
         * Carries code, msg and the possibly null data into an HttpErrorRsp.
         */
        fun toErrorRsp() : HttpErrorRsp {
            return HttpErrorRsp(
                err.code, err.msg, data
            )
        }

        override fun toString(): String = "Error(err=$err, data=$data)"
    }

    fun isSuccess() = this is ApiSuccess
    fun isError() = this is ApiError<T>
    fun errorMessage() : String? {
        val apiError = (this as? ApiError)?.err
        return apiError?.msg
    }
}
