/*
 * OkHttp interceptor that signs each request, adds common identity headers, then times the call
 * for optional statistics. intercept gathers the request's own parameters through buildParamMap,
 * adds a timestamp and a random code, and asks HttpHelper.buildSignedQuery for the signature.
 * rcode, ts and sign then go into the URL query for GET and DELETE, or into a form body for POST
 * and PUT. addCommonHeaders fills headers before the rebuilt request proceeds down the chain. No
 * state is kept between calls.
 */
package app.net.http

import app.account.AccountManager
import app.common.EncodingUtils
import app.common.LanguageUtil
import app.config4.AppEnvironment
import app.network.NetworkInfo
import app.time.ServerClock
import app.statistics.StatisticsUtil
import app.utils.BuildConfigUtil
import com.teltador.baseutil.log.FMLog
import log.LogMarker
import zg.DebugConfig
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap
import java.util.Locale

/**
 * 为请求增加公共参数和请求头
 */
class NetworkInterceptor : Interceptor {

    private val signEnabled = true

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // 公共参数构建
        val ts = "${ServerClock.getServerTime()}"
        val randomCode = HttpHelper.generateRandomCode()
        val params = buildParamMap(request)
        // These are added after the request's own parameters, so they replace any same-named ones
        // in the signed map; the same ts and rcode values are sent below.
        params.put("ts", ts)
        params.put("rcode", randomCode)
        val sign = HttpHelper.buildSignedQuery(params)
        FMLog.debug("NetworkInterceptor", "intercept url: ${request.url}")
        // Setting the scheme and host to their current values leaves the URL unchanged; the
        // builder is only used to append query parameters.
        val urlBuilder: HttpUrl.Builder = request.url.newBuilder().scheme(request.url.scheme)
            .host(request.url.host)
        var requestBody = request.body
        // Other methods, such as PATCH or HEAD, pass through unsigned but still get the common
        // headers.
        when (request.method.uppercase(Locale.getDefault())) {
            "GET", "DELETE" -> { // 公共参数加到URL上
                if (signEnabled) {
                    urlBuilder.addQueryParameter("rcode", randomCode)
                    urlBuilder.addQueryParameter("ts", ts)
                    urlBuilder.addQueryParameter("sign", sign)
                }
            }
            "PUT", "POST" -> {
                if (signEnabled) {
                    val formBody: FormBody = FormBody.Builder()
                        .add("rcode", randomCode)
                        .add("ts", ts)
                        .add("sign", sign)
                        .build()
                    // A null body gets no signing fields. An empty body with no content type is
                    // replaced by a form holding only rcode, ts and sign. A non-empty
                    // form-urlencoded body gets them appended after &. Any other body, such as
                    // JSON, is sent unchanged, and its fields were not signed because
                    // buildParamMap reads only FormBody.
                    val originalBody = request.body
                    if (originalBody != null) {
                        if (originalBody.contentType() == null && originalBody.contentLength() <= 0) {
                            // add common param
                            val postBodyStr = bodyToString(formBody)
                            requestBody = postBodyStr.toRequestBody(
                                "application/x-www-form-urlencoded;charset=UTF-8".toMediaType()
                            )
                        } else if (originalBody.contentType() != null && originalBody.contentType()!!.subtype == "x-www-form-urlencoded"
                            && originalBody.contentLength() > 0
                        ) {
                            // merger sign
                            var postBodyStr = bodyToString(requestBody)
                            postBodyStr += if (postBodyStr.isNotEmpty()) "&" else ""
                            postBodyStr += bodyToString(formBody)
                            FMLog.debugWhenEnabled("NetworkInterceptor", "postBodyStr: $postBodyStr")
                            requestBody = postBodyStr.toRequestBody(
                                "application/x-www-form-urlencoded;charset=UTF-8".toMediaType()
                            )
                        }
                    }
                }
            }
        }
        val requestBuilder: Request.Builder = request.newBuilder()
            .method(request.method, requestBody)
            .url(urlBuilder.build())
        addCommonHeaders(requestBuilder)
        val newRequest = requestBuilder.build()
        // The duration covers the rest of the chain, including network time, but not the signing
        // above.
        val startTime = System.currentTimeMillis()
        val response = chain.proceed(newRequest)
        val costTime = System.currentTimeMillis() - startTime
        // Events are posted only when DebugConfig or the app debug flag is on. Then a failed call
        // or one over 5000 ms is reported, and in app debug mode every call is. Example:
        // DebugConfig on, debug off, and a successful 1200 ms call posts nothing.
        if ((DebugConfig.isEnabled() || AppEnvironment.isDebug()) &&
                (!response.isSuccessful || costTime > 5000 || AppEnvironment.isDebug())
            ) { // 请求失败或超时时做打点统计，调试模式下全部统计
            try {
                val responseUrl = response.request.url.toString()
                // URLs without api/ are not reported. Otherwise the label is the text from api/ to
                // the end, query included, then the network type and the bucket, for example
                // api/user-net-[3, 6] for 4000 ms.
                val index = responseUrl.indexOf("api/")
                if (index >= 0) {
                    val api = responseUrl.substring(index, responseUrl.length)
                    val networkType = NetworkInfo.getNetworkType()
                    FMLog.debugWhenEnabled("NetworkInterceptor", "intercept success=${response.isSuccessful}, api=$api, duration=$costTime, networkType=$networkType")
                    val paramMap = HashMap<String, String>()
                    paramMap["api"] = api
                    paramMap["net"] = networkType
                    paramMap["duration"] = durationBucket(costTime)
                    StatisticsUtil.postEventWithLabel("http_request_stat2", "$api-$networkType-${durationBucket(costTime)}")
                }
            } catch (e: Exception) {
                FMLog.error("NetworkInterceptor", "", e)
            }
        }
        return response
    }

    /**
     * addHeader appends, so a same-named header already on the request is kept alongside the new
     * one. Both token headers prefer AccountManager's token, then HttpHelper's, then an empty
     * string.
     */
    fun addCommonHeaders(builder: Request.Builder) {
        val language = LanguageUtil.getLanguage()
        builder.addHeader("UA", HttpHelper.getUserAgent())
            .addHeader("trid", HttpHelper.generateTraceId())
            .addHeader("y-app-vn", HttpHelper.getVersionName())
            .addHeader("y-app-vc", HttpHelper.getVersionCode())
            .addHeader("humec", HttpHelper.getChannel())
            .addHeader("humev", HttpHelper.getHumeVersion())
            .addHeader("y-device", HttpHelper.getEncodedUaInfo())
            .addHeader("y-language", language)
            .addHeader("y-os-type", "android")
            .addHeader("y-uid", "${AccountManager.getUid()}")
            .addHeader("y-app-id", "${BuildConfigUtil.buildType}")
            .addHeader("y-app-channel-id", "${BuildConfigUtil.channelId}")
            .addHeader("y-token", AccountManager.getToken() ?: HttpHelper.getToken() ?: "")
            .addHeader("token", AccountManager.getToken() ?: HttpHelper.getToken() ?: "")
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body, or an
     * IOException (which is also logged), gives an empty string.
     */
    fun bodyToString(body: RequestBody?): String {
        return try {
            val buffer = Buffer()
            body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            e.printStackTrace()
            FMLog.dump(LogMarker)
            ""
        }
    }

    /**
     * Flattens the parameters to sign. GET and DELETE use the decoded query parameters, POST and
     * PUT use FormBody fields, and any other method or body type gives an empty map. Keys ending
     * in [] get indexes, so ids[]=1&ids[]=2 becomes ids[0]=1 and ids[1]=2. The counter restarts at
     * 0 when a different [] key appears and is not reset by plain keys. A repeated plain key keeps
     * its last value.
     */
    @Throws(IOException::class)
    fun buildParamMap(request: Request): HashMap<String, String> {
        val params = HashMap<String, String>()
        var preKey: String? = null
        var preKeyIndex = 0
        when (request.method.uppercase(Locale.getDefault())) {
            "GET", "DELETE" -> {
                val size = request.url.querySize
                for (i in 0 until size) {
                    val value: String? = request.url.queryParameterValue(i)
                    // A query name without a value, such as ?flag, is left out of the signed map.
                    if (value != null) {
                        val key = request.url.queryParameterName(i)
                        if (key.endsWith("[]")) {
                            if (preKey != null && key == preKey) {
                                preKeyIndex++
                            } else {
                                preKeyIndex = 0
                                preKey = key
                            }
                            val newKey = key.substring(0, key.length - 2)
                            params[newKey + "[" + preKeyIndex + "]"] = value
                        } else {
                            params[key] = value
                        }
                    }
                }
            }
            "POST", "PUT" -> {
                val body = request.body
                FMLog.debugWhenEnabled(
                    "NetworkInterceptor", "contentType=${body?.contentType()}, subType" +
                            "${body?.contentType()?.subtype}, ${body?.contentLength()}"
                )
                if (body is FormBody) {
                    for (i in 0 until body.size) {
                        try {
                            var value = body.encodedValue(i)
                            // A name or value is URL-decoded only when EncodingUtils.isDecoded
                            // returns false. A pair whose decoding throws
                            // UnsupportedEncodingException is skipped.
                            if (!EncodingUtils.isDecoded(value)) {
                                value = URLDecoder.decode(value, "UTF-8")
                            }
                            var key = body.encodedName(i)
                            if (!EncodingUtils.isDecoded(key)) {
                                key = URLDecoder.decode(key, "UTF-8")
                            }
                            if (key.endsWith("[]")) {
                                if (preKey != null && key == preKey) {
                                    preKeyIndex++
                                } else {
                                    preKeyIndex = 0
                                    preKey = key
                                }
                                val newKey = key.substring(0, key.length - 2)
                                params[newKey + "[" + preKeyIndex + "]"] = value
                            } else {
                                params[key] = value
                            }
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        return params
    }

    /**
     * Boundaries: 2999 ms gives <3s, 3000 to 5999 gives [3, 6], 6000 to 9999 gives [6, 10], and
     * 10000 or more gives >10s; negative values fall into <3s.
     */
    fun durationBucket(cost: Long): String =
        when {
            cost < 3000 -> "<3s"
            cost in 3000..5999 -> "[3, 6]"
            cost in 6000..9999 -> "[6, 10]"
            else -> ">10s"
        }

    companion object
}
