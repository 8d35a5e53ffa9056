/*
 * Yields the error's msg on failure, or the wrapped response's msg on success.
 */
package com.teltador.melnolia.appbase.network.core

val <T> ApiResult<JBResponse<T>>.errorMessage: String?
    get() {
        return if (this is ApiResult.ApiError) err.msg
        else if (this is ApiResult.ApiSuccess) data.msg else null
    }
