/*
 * Runs HttpMaster's request path against a local MockWebServer under Robolectric. Each test sets
 * the ping reply, sends a PingRequest through HttpMaster, and then reads the success or failure
 * field that the shared callback filled. start() must run before any request, because it starts
 * the server and makes the server's root URL HttpMaster's base URL. The networkListener given
 * there sets loggedOut, which the 401 test checks. The last test checks only ThreadUtils: that an
 * IO task runs off the main thread.
 */
package com.teltador.network

import android.os.Looper
import app.config4.AppEnvironment
import app.http.HttpCallback
import app.protocol.ProtocolRequest
import app.task.NGRunnable
import com.teltador.baseutil.thread.ThreadUtils
import com.teltador.baseutil.thread.excutor.task.NGRunnableEnum
import com.google.gson.reflect.TypeToken
import com.teltador.network.respon.HttpErrorRsp
import com.teltador.network.respon.HttpResponse
import network.http.HttpConfigure
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.http.GET
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The relative path resolves against the base URL passed to HttpMaster in start(), so the call
 * reaches the mock server at /api/ping.
 */
interface PingApi {
    @GET("api/ping")
    fun ping(): Call<HttpResponse<Map<String, String>>>
}

/**
 * HttpMaster runs this request: createCall builds the Retrofit call, and getResponseType makes the
 * response's data field parse as a string-to-string map.
 */
class PingRequest : ProtocolRequest() {
    override fun createCall(): Call<*> = HttpMaster.INSTANCE.createApi(PingApi::class.java).ping()
    override fun getResponseType() = object : TypeToken<Map<String, String>>() {}.type
}

@RunWith(RobolectricTestRunner::class)
class HttpMasterTest {
    /**
     * JUnit builds a new test instance for each test, so this server, the dispatcher and every
     * state field below start fresh each time.
     */
    private val server = MockWebServer()
    private var loggedOut = false
    /**
     * run() keeps polling while both fields are null and stops as soon as the callback sets either
     * one.
     */
    private var success: Any? = null
    private var failure: HttpErrorRsp? = null
    private val callback = object : HttpCallback<Any> {
        override fun onSuccess(from: DataFrom, data: Any) { success = data }
        override fun onFailure(from: DataFrom, rsp: HttpErrorRsp) { failure = rsp }
    }

    @Volatile private var pingBody = ""
    @Volatile private var pingCode = 200

    @Before
    fun start() {
        // Only the ping gets its answer: the app's own start-up requests (the remark list) reach this server too
        server.dispatcher = object : Dispatcher() {
            // Code and body are read at dispatch time, so a test that sets pingCode before calling
            // run() gets that status.
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/api/ping") MockResponse().setResponseCode(pingCode).setBody(pingBody) else MockResponse().setResponseCode(404)
        }
        server.start()
        AppEnvironment.init(RuntimeEnvironment.getApplication())
        // The interceptor passes each request on unchanged. The networkListener only records that
        // it was called.
        HttpMaster.INSTANCE.init(RuntimeEnvironment.getApplication(), { it.proceed(it.request()) },
            HttpConfigure(url = server.url("/").toString(), networkListener = { loggedOut = true }))
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Polls at most 1200 rounds of a 50 ms sleep plus a 50 ms main-looper advance, so about a
     * minute of wall time. After that it returns even if no callback came, and the assertions that
     * follow fail on the null fields.
     */
    private fun run(body: String) {
        pingBody = body
        HttpMaster.INSTANCE.request(PingRequest(), callback)
        // The app's clock runs with the wait, so a first call that timed out is retried
        repeat(1200) { if (success == null && failure == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
    }

    @Test
    fun codeTwoHundredDeliversTheResponse() {
        run("""{"code":200,"msg":"ok","data":{"pong":"yes"}}""")
        assertEquals("yes", (success as Map<*, *>)["pong"])
    }

    @Test
    fun unauthorizedBodyCodeFailsWithItsMessageAndLogsOut() {
        // The HTTP status stays at its default of 200, so the 401 here comes only from the body's
        // code field. HttpMaster is expected to turn it into a failure that carries the body's msg
        // and to call networkListener.
        run("""{"code":401,"msg":"token expired"}""")
        assertEquals(401, failure!!.code)
        assertEquals("token expired", failure!!.message)
        assertTrue(loggedOut)
    }

    @Test
    fun cacheOnlyWithNothingStoredFails() {
        // With ONLY_CACHE and a cache key under which nothing was saved, the request is expected
        // to fail. The test waits with start.waitFor instead of run(), so no ping body is set.
        HttpMaster.INSTANCE.request(PingRequest().apply { config.cacheKey = "nothing-stored" }, CachePolicy.ONLY_CACHE, callback)
        start.waitFor { failure != null }
        assertTrue("success=$success", success == null && failure != null)
    }

    @Test
    fun serverErrorFailsWithTheMessageItsBodyGives() {
        // The HTTP status is 500 and the body nests its error inside a text object. The assertions
        // expect the failure to carry the nested 503 and msg, not the 500.
        pingCode = 500
        run("""{"text":{"code":503,"msg":"server busy"}}""")
        assertEquals(503, failure!!.code)
        assertEquals("server busy", failure!!.message)
    }

    @Test
    fun anIoTaskRunsOffTheMainThread() {
        // The latch lets the test thread block until the task body has run, for at most five
        // seconds.
        val ran = CountDownLatch(1)
        var onMain = true
        ThreadUtils.executeOnIoTask(object : NGRunnable(NGRunnableEnum.IO) {
            override fun run() { onMain = ThreadUtils.isMainThread(); ran.countDown() }
        })
        // The main thread waits here, so a task posted to it never runs
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        // onMain is read only after await returned true, and the task wrote it before countDown,
        // so the test sees the value the task set.
        assertFalse(onMain)
    }
}
