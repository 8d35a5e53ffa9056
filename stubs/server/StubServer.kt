// Stand-in for the app's backend (no real server can be reached here): OkHttp's MockWebServer on 127.0.0.1 with a route table over in-memory state seeded from seed.json
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** One request as the handlers see it: query and form fields merged, the caller resolved from its token. */
class Req(val raw: RecordedRequest, val path: String, val body: ByteArray, val params: Map<String, List<String>>, val user: User?) {
    fun header(name: String): String? = raw.getHeader(name)
    fun str(name: String): String? = params[name]?.firstOrNull()
    fun int(name: String, def: Int = 0): Int = str(name)?.toIntOrNull() ?: def
    fun long(name: String, def: Long = 0L): Long = str(name)?.toLongOrNull() ?: def
    fun list(name: String): List<String> = params[name] ?: params["$name[]"] ?: emptyList()
    val me: User get() = user ?: error("route needs a logged-in user")
}

typealias Handler = (Req) -> MockResponse

/** The route table: JSON routes by "METHOD /path", protobuf routes by the y-gm-m header ("Service.Method"). */
class Router {
    internal class Route(val open: Boolean, val handler: Handler)

    internal val json = HashMap<String, Route>()
    internal val proto = HashMap<String, Route>()

    fun get(path: String, open: Boolean = false, handler: Handler) { json["GET $path"] = Route(open, handler) }
    fun post(path: String, open: Boolean = false, handler: Handler) { json["POST $path"] = Route(open, handler) }

    fun <T : Any> proto(method: String, adapter: ProtoAdapter<T>, open: Boolean = false, handler: (Req, T) -> Message<*, *>) {
        proto[method] = Route(open) { req -> protoReply(handler(req, adapter.decode(req.body))) }
    }
}

val gson: Gson = GsonBuilder().serializeNulls().create()

/** The app's envelope {code,msg,data,timestamp}; code 200 is success. */
fun ok(data: Any? = null, msg: String = ""): MockResponse = envelope(200, msg, data)

fun fail(code: Int, msg: String, data: Any? = null): MockResponse = envelope(code, msg, data)

private fun envelope(code: Int, msg: String, data: Any?): MockResponse {
    val o = JsonObject()
    o.addProperty("code", code)
    o.addProperty("msg", msg)
    o.add("data", gson.toJsonTree(data))
    o.addProperty("timestamp", System.currentTimeMillis())
    return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o))
}

fun protoReply(message: Message<*, *>): MockResponse =
    MockResponse().setHeader("Content-Type", "application/protobuf").setBody(Buffer().write(message.encode()))

fun bytesReply(bytes: ByteArray, contentType: String): MockResponse =
    MockResponse().setHeader("Content-Type", contentType).setBody(Buffer().write(bytes))

object StubServer {
    private var server: MockWebServer? = null
    private val router = Router().apply {
        accountRoutes()
        configRoutes()
        fileRoutes()
        startRoutes()
        messageRoutes()
        messageTabRoutes()
        recommendRoutes()
        payRoutes()
        meRoutes()
        userRoutes()
        callRoutes()
        momentRoutes()
        chatRoutes()
        giftRoutes()
        reportRoutes()
        videoShowRoutes()
    }

    /** The state of the running server (seeded anew at each start). */
    @JvmStatic
    lateinit var state: ServerState
        private set

    @JvmStatic
    var baseUrl: String = ""
        private set

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the base URL, e.g. http://127.0.0.1:8080 (no trailing slash). */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        shutdown()
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        s.start(InetAddress.getByName("127.0.0.1"), port)
        baseUrl = "http://127.0.0.1:${s.port}"
        state = ServerState.load(baseUrl)
        hookImMessages()
        server = s
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun shutdown() {
        server?.shutdown()
        server = null
    }

    /** The last SMS code sent to a phone and not yet used. */
    @JvmStatic
    fun lastSmsCode(phone: String): String? = state.smsCodes[phone]

    private fun handle(r: RecordedRequest): MockResponse {
        val path = normalize(r.requestUrl?.encodedPath ?: r.path ?: "/")
        val body = r.body.readByteArray()
        val gm = r.getHeader("y-gm-m")
        return try {
            synchronized(state) {
                if (r.method == "GET" && path.startsWith("/files/")) return serveFile(path.removePrefix("/files/"), r.requestUrl?.query)
                val route = if (gm != null) router.proto[gm] else router.json["${r.method} $path"]
                if (route == null) {
                    println("stub server: no route for ${gm ?: "${r.method} $path"}")
                    return fail(404, "no route: ${gm ?: path}").setResponseCode(404)
                }
                val params = parseParams(r, body)
                val token = r.getHeader("token")?.ifEmpty { null } ?: r.getHeader("y-token")?.ifEmpty { null }
                    ?: params["token"]?.firstOrNull()
                val user = token?.let { state.userByToken(it) }
                if (!route.open && user == null) {
                    return if (gm != null) MockResponse().setResponseCode(401) else fail(401, "login expired")
                }
                route.handler(Req(r, path, body, params, user))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fail(500, "server error: $e").setResponseCode(500)
        }
    }

    private fun serveFile(name: String, query: String?): MockResponse {
        val f = state.files[name] ?: return MockResponse().setResponseCode(404)
        if (isSnapshot(query)) return bytesReply(videoSnapshot(f.bytes, query!!), "image/jpeg")
        return bytesReply(f.bytes, f.contentType)
    }

    private fun normalize(p: String): String = p.replace(Regex("/+"), "/").let { if (it.length > 1) it.removeSuffix("/") else it }

    private fun parseParams(r: RecordedRequest, body: ByteArray): Map<String, List<String>> {
        val out = LinkedHashMap<String, MutableList<String>>()
        r.requestUrl?.let { url ->
            for (n in url.queryParameterNames) out.getOrPut(n) { mutableListOf() }.addAll(url.queryParameterValues(n).filterNotNull())
        }
        if (r.getHeader("Content-Type")?.contains("x-www-form-urlencoded") == true && body.isNotEmpty()) {
            for (pair in String(body, Charsets.UTF_8).split('&')) {
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
                val v = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
                out.getOrPut(k) { mutableListOf() }.add(v)
            }
        }
        return out
    }

    /** Runs the server alone: `server.StubServer [port]`; prints its URL and SMS codes, stops on Ctrl-C. */
    @JvmStatic
    fun main(args: Array<String>) {
        println("stub server at ${start(args.firstOrNull()?.toInt() ?: 0)}")
        Runtime.getRuntime().addShutdownHook(Thread { shutdown() })
        CountDownLatch(1).await()
    }
}
