/*
 * Wraps a call's outcome as status, data, code and server error; ApiResultFactory builds the
 * common shapes.
 */
package app.result

import com.teltador.network.respon.HttpErrorRsp

/** Result of an api call as the view models hold it. */
class ApiResponse<T>(
    val status: Boolean,
    val data: T?,
    val code: Int = 0,
    val error: HttpErrorRsp? = null,
    val isShowToast: Boolean = false,
) {
    val msg: String? get() = error?.message
    val isError: Boolean get() = !status
    val extra: Boolean get() = isShowToast
    /**
     * Renamed on the JVM so it does not clash with the isError() getter that the property above
     * already produces.
     */
    @JvmName("errorNow") fun isError(): Boolean = !status
    fun data(): T? = data
    fun error(): HttpErrorRsp? = error
}

object ApiResultFactory {
    /**
     * Only success fills in code 200; error and the two-argument create leave code at 0.
     */
    @JvmStatic fun <T> success(data: T?): ApiResponse<T> = ApiResponse(true, data, 200)
    @JvmStatic fun <T> error(data: T?): ApiResponse<T> = ApiResponse(false, data)
    @JvmStatic fun <T> create(error: HttpErrorRsp?): ApiResponse<T> = ApiResponse(false, null, error?.code ?: 0, error)
    @JvmStatic fun <T> create(status: Boolean, data: T?): ApiResponse<T> = ApiResponse(status, data)
    /**
     * Status is true exactly when no error is given, so create(list, 200, null) is a success.
     */
    @JvmStatic fun <T> create(data: T?, code: Int, error: HttpErrorRsp?): ApiResponse<T> =
        ApiResponse(error == null, data, code, error)
    @JvmStatic fun <T> create(status: Boolean, isShowToast: Boolean, data: T?, error: HttpErrorRsp?): ApiResponse<T> =
        ApiResponse(status, data, error?.code ?: 0, error, isShowToast)
}
