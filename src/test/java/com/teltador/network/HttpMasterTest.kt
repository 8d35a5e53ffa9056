package com.teltador.network

import android.os.Looper
import app.config4.AppEnvironment
import app.http.HttpCallback
import app.protocol.ProtocolRequest
import com.google.gson.reflect.TypeToken
import com.teltador.network.respon.HttpErrorRsp
import com.teltador.network.respon.HttpResponse
import network.http.HttpConfigure
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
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

interface PingApi {
    @GET("api/ping")
    fun ping(): Call<HttpResponse<Map<String, String>>>
}

class PingRequest : ProtocolRequest() {
    override fun createCall(): Call<*> = HttpMaster.INSTANCE.createApi(PingApi::class.java).ping()
    override fun getResponseType() = object : TypeToken<Map<String, String>>() {}.type
}

@RunWith(RobolectricTestRunner::class)
class HttpMasterTest {
    private val server = MockWebServer()
    private var loggedOut = false
    private var success: Any? = null
    private var failure: HttpErrorRsp? = null
    private val callback = object : HttpCallback<Any> {
        override fun onSuccess(from: DataFrom, data: Any) { success = data }
        override fun onFailure(from: DataFrom, rsp: HttpErrorRsp) { failure = rsp }
    }

    @Before
    fun start() {
        server.start()
        AppEnvironment.init(RuntimeEnvironment.getApplication())
        HttpMaster.INSTANCE.init(RuntimeEnvironment.getApplication(), { it.proceed(it.request()) },
            HttpConfigure(url = server.url("/").toString(), networkListener = { loggedOut = true }))
    }

    @After
    fun stop() = server.shutdown()

    private fun run() {
        HttpMaster.INSTANCE.request(PingRequest(), callback)
        // The app's clock runs with the wait, so a first call that timed out (a loaded machine may take long over a new JVM's first call) is retried
        repeat(1200) { if (success == null && failure == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
    }

    @Test
    fun codeTwoHundredDeliversTheResponse() {
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","data":{"pong":"yes"}}"""))
        run()
        assertEquals("yes", (success as Map<*, *>)["pong"])
        assertEquals("/api/ping", server.takeRequest().path)
    }

    @Test
    fun unauthorizedBodyCodeFailsWithItsMessageAndLogsOut() {
        server.enqueue(MockResponse().setBody("""{"code":401,"msg":"token expired"}"""))
        run()
        assertEquals(401, failure!!.code)
        assertEquals("token expired", failure!!.message)
        assertTrue(loggedOut)
    }
}
