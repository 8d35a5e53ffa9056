/*
 * Caches API service objects and runs requests with retries, turning each outcome into an
 * ApiResult. safeApiCall maps a suspending JBResponse call through toResult; safePbApiCall runs a
 * blocking Retrofit Call on the IO dispatcher and judges it by HTTP status. Both retry only after
 * IOException or HttpException, logging through FMLog.
 */
package com.teltador.melnolia.appbase.network.core

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiError
import com.teltador.melnolia.appbase.network.core.ApiResult.ApiSuccess
import com.teltador.network.HttpMaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException
import java.io.IOException

object NetCenter {

    @JvmField val instance: NetCenter = this

    /**
     * Keyed by class name and used only inside the synchronized getService, so each service is
     * created once and reused.
     */
    private val serviceCache = hashMapOf<String, Any>()

    @Synchronized
    fun <K> getService(serviceClass: Class<K>): K {
        var service = serviceCache[serviceClass.name]
        if (service != null) {
            return service as K
        }
        service = HttpMaster.INSTANCE.createApi(serviceClass)
        serviceCache.put(serviceClass.name, service as Any)
        return service
    }

    /**
     * 通用安全调用方法
     * @param apiCall 实际的网络请求逻辑 (挂起函数)
     */
    suspend fun <T> safeApiCall(
        maxRetries: Int = 0,
        apiCall: suspend () -> JBResponse<T>
    ): ApiResult<JBResponse<T>> = coroutineScope {
        var lastError: ErrorInfo? = null
        // Makes maxRetries + 1 attempts; the default 0 means one.
        repeat(maxRetries + 1) { attempt ->
            try {
                // A parsed JBResponse returns at once, even when non-200, and is never retried.
                return@coroutineScope apiCall().toResult()
            } catch (e: IOException) {
                FMLog.instance.error("NetCenter", "safeApiCall IOException", e)
                lastError = ErrorInfo.fromCode()
                // Only attempt 0 waits a second; with maxRetries 2, attempts 1 and 2 follow with
                // no wait.
                if (attempt < 1) delay(1000L)
            } catch (e: HttpException) {
                FMLog.instance.error("NetCenter", "safeApiCall HttpException ${e.code()}, ${e.message()}", e)
                lastError = ErrorInfo.fromCode(e.code())
                if (attempt < 1) delay(1000L)
            } catch (e: Exception) {
                FMLog.instance.error("NetCenter", "safeApiCall Exception", e)
                return@coroutineScope ApiError(ErrorInfo.fromCode())
            }
        }
        // Reached only when every attempt threw IOException or HttpException.
        return@coroutineScope ApiError(lastError ?: ErrorInfo.fromCode())
    }

    suspend fun <T> safePbApiCall(
        maxRetries: Int = 0,
        apiCall: () -> Call<T>
    ): ApiResult<T> = coroutineScope {
        // execute() blocks, so the retry loop runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            var lastError: ErrorInfo? = null
            repeat(maxRetries + 1) { attempt ->
                try {
                    // A new Call is built per attempt, since a Retrofit Call executes only once.
                    val response = apiCall().execute()
                    // A 2xx with a null body or any non-2xx status becomes ApiError with that
                    // status, without retry.
                    return@withContext if (response.isSuccessful) {
                        response.body()?.let { ApiSuccess(it) }
                            ?: ApiError(ErrorInfo.fromCode(response.code()))
                    } else {
                        ApiError(ErrorInfo.fromCode(response.code()))
                    }
                } catch (e: IOException) {
                    FMLog.instance.error("NetCenter", "safePbApiCall IOException", e)
                    lastError = ErrorInfo.fromCode()
                    if (attempt < 1) delay(1000L)
                } catch (e: HttpException) {
                    FMLog.instance.error("NetCenter", "safePbApiCall HttpException ${e.code()}, ${e.message()}", e)
                    lastError = ErrorInfo.fromCode(e.code())
                    if (attempt < 1) delay(1000L)
                } catch (e: Exception) {
                    FMLog.instance.error("NetCenter", "safePbApiCall Exception", e)
                    return@withContext ApiError(ErrorInfo.fromCode())
                }
            }
            return@withContext ApiError(lastError ?: ErrorInfo.fromCode())
        }
    }
}
