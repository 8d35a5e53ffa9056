package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.zalrelor.base.api.sms.SendSmsReq
import net.zalrelor.base.api.sms.SendSmsRsp
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class StubServerTest {
    private val client = OkHttpClient()
    private lateinit var base: String

    @Before fun setUp() { base = StubServer.start() }
    @After fun tearDown() = StubServer.shutdown()

    private fun sendSms(phone: String): String {
        val body = SendSmsReq.ADAPTER.encode(SendSmsReq(1, phone.toLong())).toRequestBody("application/protobuf".toMediaType())
        // The path is always "/"; the y-gm-s and y-gm-m headers pick the protobuf service and
        // method.
        val req = Request.Builder().url("$base/").post(body)
            .header("y-gm-s", "net.zalrelor.base.api.sms").header("y-gm-m", "Sms.SendSms").build()
        // A non-zero errcode fails the test before any code is read.
        client.newCall(req).execute().use { assertEquals(0L, SendSmsRsp.ADAPTER.decode(it.body.bytes()).result.errcode) }
        return StubServer.lastSmsCode(phone)!!
    }

    /**
     * The token, when given, goes in a "token" header; the fields are form-encoded.
     */
    private fun post(path: String, token: String? = null, vararg fields: Pair<String, String>): JsonObject {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val req = Request.Builder().url(base + path).post(form).apply { token?.let { header("token", it) } }.build()
        // Throws if the body is not a JSON object.
        return client.newCall(req).execute().use { JsonParser.parseString(it.body.string()).asJsonObject }
    }

    private fun login(phone: String, code: String) =
        post("/api/login", null, "loginType" to "sms", "phone" to phone, "verificationCode" to code)

    @Test fun smsCodeThenLoginSucceeds() {
        val code = sendSms("13800000001")
        // Six characters long.
        assertEquals(6, code.length)
        val rsp = login("13800000001", code)
        assertEquals(200, rsp["code"].asInt)
        val token = rsp["data"].asJsonObject["token"].asString
        assertEquals(true, post("/api/login/checkToken", token)["data"].asBoolean)
        // Logging in again with the same code gives 403, so a code is spent by its first use.
        assertEquals(403, login("13800000001", code)["code"].asInt)
    }

    @Test fun wrongCodeFails() {
        val code = sendSms("13800000002")
        // A code certain to differ from the real one: 111111 only when the real code is 000000.
        val rsp = login("13800000002", if (code == "000000") "111111" else "000000")
        assertEquals(403, rsp["code"].asInt)
        // Without a token header, checkToken answers 401.
        assertEquals(401, post("/api/login/checkToken")["code"].asInt)
    }

    @Test fun newUserNeedsProfileKnownUserDoesNot() {
        // 13800000003 is seeded as uid 10003 with a profile, so hadInfo is 1.
        val known = login("13800000003", sendSms("13800000003"))["data"].asJsonObject
        assertEquals(1, known["hadInfo"].asInt)
        assertEquals(10003L, known["userInfo"].asJsonObject["uid"].asLong)

        // An unseeded phone gets a new uid, hadInfo 0 and a non-empty imAccid.
        val fresh = login("13900000009", sendSms("13900000009"))["data"].asJsonObject
        assertEquals(0, fresh["hadInfo"].asInt)
        val uid = fresh["userInfo"].asJsonObject["uid"].asLong
        assertNotEquals(10003L, uid)
        assertTrue(fresh["userInfo"].asJsonObject["imAccid"].asString.isNotEmpty())
        val token = fresh["token"].asString
        // Registering needs the new user's token and uid.
        assertEquals(200, post("/api/login/register", token, "uid" to "$uid", "sex" to "1", "age" to "25", "username" to "Ken")["code"].asInt)

        // A second login needs a fresh code and now finds the profile under the same uid.
        val again = login("13900000009", sendSms("13900000009"))["data"].asJsonObject
        assertEquals(1, again["hadInfo"].asInt)
        assertEquals(uid, again["userInfo"].asJsonObject["uid"].asLong)
    }

    @Test fun uploadedFileIsServedBack() {
        val bytes = byteArrayOf(1, 2, 3, 4)
        // Unlike the form posts, the upload sends its token as a form field rather than a header.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", "token-10001")
            .addFormDataPart("file", "a.jpg", bytes.toRequestBody("image/jpeg".toMediaType())).build()
        val rsp = client.newCall(Request.Builder().url("$base/api/uploadFile").post(form).build()).execute()
            .use { JsonParser.parseString(it.body.string()).asJsonObject }
        val url = rsp["data"].asJsonObject["url"].asString
        // The returned URL is absolute and serves back exactly the uploaded bytes.
        client.newCall(Request.Builder().url(url).build()).execute().use { assertArrayEquals(bytes, it.body.bytes()) }
    }
}
