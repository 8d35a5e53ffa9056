package app.result

import com.teltador.network.respon.HttpErrorRsp

/** Call forms of ApiResponse for a list with a flag (read as isCompleted) and for a yes/no outcome (message home menu). */
val ApiResponse<*>.isSuccess: Boolean get() = status
val ApiResponse<*>.isCompleted: Boolean get() = isShowToast
val <T> ApiResponse<T>.list: T? get() = data

fun <T> ApiResultFactory.listSuccess(list: T?, flag: Boolean, error: HttpErrorRsp?): ApiResponse<T> =
    ApiResponse(true, list, 0, error, flag)

fun <T> ApiResultFactory.listFailure(list: T?, flag: Boolean, error: HttpErrorRsp?): ApiResponse<T> =
    ApiResponse(false, list, error?.code ?: 0, error, flag)

fun ApiResultFactory.booleanSuccess(value: Boolean, error: HttpErrorRsp?): ApiResponse<HttpErrorRsp> =
    ApiResponse(value, null, 0, error)

fun ApiResultFactory.booleanFailure(value: Boolean, error: HttpErrorRsp?): ApiResponse<HttpErrorRsp> =
    ApiResponse(value, error, error?.code ?: 0, error)
