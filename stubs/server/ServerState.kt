// Stand-in for the app's backend: its in-memory state (users, SMS codes, stored files, configs), seeded from stubs/server/seed.json
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.netease.nimlib.sdk.stub.ImStubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDateTime
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class StoredFile(val bytes: ByteArray, val contentType: String, val owner: Long)

class User(
    val uid: Long,
    var phone: String,
    var token: String?,
    val imAccid: String,
    val imToken: String,
    var hadInfo: Int,
    var reviewer: Int,
    /** The app-facing profile (UserInfo's JSON names: username, sex, age, avatar, ...). */
    val info: JsonObject,
    /** Balances: coin, points. */
    val wallet: JsonObject,
    val configs: MutableMap<String, String> = LinkedHashMap(),
) {
    var password: String? = null
    var online = 0
    var lastActive = 0L
    var launches = 0
    /** The platform's grade of a woman (seed `rank`), as the admin dashboard lists it. */
    var rank = ""
    /** The names this user gave others, by uid. */
    val remarks = LinkedHashMap<Long, String>()

    /** The profile as sent to the app; phone, IM token, name certificate and bank card only to the user itself. */
    fun view(self: Boolean): JsonObject = info.deepCopy().apply {
        addProperty("uid", uid)
        addProperty("imAccid", imAccid)
        addProperty("online", online)
        if (self) {
            addProperty("phone", phone)
            addProperty("imToken", imToken)
            MeStore.of(uid).idCert?.let { add("cert", it) }
            MeStore.of(uid).bankCard?.get("card_num")?.asString?.let { addProperty("bank_card", it.take(4) + "*".repeat(it.length - 8) + it.takeLast(4)) }
        }
    }
}

class ServerState private constructor(val baseUrl: String, seed: JsonObject) {
    val users = LinkedHashMap<Long, User>()
    val smsCodes = HashMap<String, String>()
    val files = HashMap<String, StoredFile>()
    val gifts: JsonArray = seed.arr("gifts")
    val goods: JsonArray = seed.arr("goods")
    val moments: JsonArray = seed.arr("moments")
    val appConfig: JsonObject = seed.getAsJsonObject("appConfig") ?: JsonObject()
    val userConfigs: JsonArray = seed.arr("userConfigs")
    val menus: JsonArray = seed.arr("menus")
    val upgrade: JsonObject = seed.getAsJsonObject("upgrade") ?: JsonObject()
    val randomNames: JsonObject = seed.getAsJsonObject("randomNames") ?: JsonObject()
    val protocols: JsonArray = seed.arr("protocols")
    val reports = ArrayList<String>()
    var activations = 0
    val recommend: JsonObject = seed.getAsJsonObject("recommend") ?: JsonObject()
    val callAnswers: JsonObject = seed.getAsJsonObject("callAnswers") ?: JsonObject()
    val chatReplies: JsonObject = seed.getAsJsonObject("chatReplies") ?: JsonObject()
    /** Coins a batch greeting earns (the batch greet list's free_diamond). */
    val batchGreetReward: Int = seed.get("batchGreetReward")?.asInt ?: 0
    /** The level screen's privileges and reward text, by kind (wealth, charm). */
    val levels: JsonObject = seed.getAsJsonObject("levels") ?: JsonObject()
    /** When the seed was loaded: the seeded declarations were submitted then. */
    val loadedAt: LocalDateTime = LocalDateTime.now()

    init {
        seed.getAsJsonObject("files")?.entrySet()?.forEach { (name, colour) ->
            files[name] = StoredFile(solidPng(colour.asString), "image/png", 0)
        }
        for (e in seed.arr("users")) {
            val o = e.asJsonObject
            add(User(o["uid"].asLong, o["phone"].asString, o.str("token"), o["imAccid"].asString, o["imToken"].asString,
                o["hadInfo"]?.asInt ?: 1, o["reviewer"]?.asInt ?: 0, o.getAsJsonObject("info") ?: JsonObject(),
                o.getAsJsonObject("wallet") ?: JsonObject())).apply { password = o.str("password"); rank = o.str("rank").orEmpty() }
        }
    }

    /** The accounts from the seed file (accounts made later are new users). */
    val seedUids: Set<Long> = HashSet(users.keys)

    fun add(u: User): User {
        users[u.uid] = u
        ImStubServer.registerAccount(u.imAccid, u.imToken)
        return u
    }

    fun userByToken(token: String): User? = users.values.firstOrNull { it.token == token }
    fun userByPhone(phone: String): User? = users.values.firstOrNull { it.phone == phone }

    /** A new account for a phone: no profile yet (hadInfo 0), an IM account registered with the IM stand-in. */
    fun newUser(phone: String): User {
        val uid = (users.keys.maxOrNull() ?: 10000L) + 1
        val wallet = JsonObject().apply { addProperty("coin", 0); addProperty("points", 0) }
        return add(User(uid, phone, null, "im$uid", newToken(), 0, 0, JsonObject(), wallet))
    }

    fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

    /** Stores a file and returns the URL it is served at. */
    fun storeFile(ext: String, bytes: ByteArray, contentType: String, owner: Long): String {
        val name = newToken().take(16) + (if (ext.isEmpty()) "" else ".$ext")
        files[name] = StoredFile(bytes, contentType, owner)
        return "$baseUrl/files/$name"
    }

    /** The user's config list: the seed's entries with the user's own values. */
    fun configsOf(u: User): JsonArray = JsonArray().apply {
        for (e in userConfigs) add(e.asJsonObject.deepCopy().apply {
            u.configs[get("key").asString]?.let { addProperty("value", it) }
        })
    }

    companion object {
        fun load(baseUrl: String): ServerState {
            val text = seedFile().readText()
            return ServerState(baseUrl, resolve(JsonParser.parseString(text), baseUrl).asJsonObject)
        }

        /** stubs/server/seed.json, found from the working directory upwards (or -Dstub.seed=path). */
        private fun seedFile(): File {
            System.getProperty("stub.seed")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            error("stubs/server/seed.json not found from ${File("").absolutePath}")
        }

        /** Seed paths "/files/x" and "/v2/x" become URLs on this server. */
        private fun resolve(e: JsonElement, base: String): JsonElement = when {
            e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, resolve(v, base)) } }
            e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(resolve(it, base)) } }
            e.isJsonPrimitive && e.asJsonPrimitive.isString && (e.asString.startsWith("/files/") || e.asString.startsWith("/v2/")) -> JsonPrimitive(base + e.asString)
            else -> e
        }

        private fun JsonObject.arr(name: String): JsonArray = getAsJsonArray(name) ?: JsonArray()
        private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

        /** A 64x64 PNG of one colour ("#RRGGBB"). */
        fun solidPng(colour: String, size: Int = 64): ByteArray {
            val rgb = colour.removePrefix("#").toInt(16)
            val row = ByteArray(1 + size * 3)
            for (x in 0 until size) {
                row[1 + x * 3] = (rgb shr 16).toByte(); row[2 + x * 3] = (rgb shr 8).toByte(); row[3 + x * 3] = rgb.toByte()
            }
            val raw = ByteArrayOutputStream()
            DeflaterOutputStream(raw).use { z -> repeat(size) { z.write(row) } }
            val ihdr = ByteArrayOutputStream().apply {
                write(int(size)); write(int(size)); write(byteArrayOf(8, 2, 0, 0, 0))
            }.toByteArray()
            return ByteArrayOutputStream().apply {
                write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
                chunk(this, "IHDR", ihdr); chunk(this, "IDAT", raw.toByteArray()); chunk(this, "IEND", ByteArray(0))
            }.toByteArray()
        }

        private fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())

        private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
            val t = type.toByteArray(Charsets.US_ASCII)
            val crc = CRC32().apply { update(t); update(data) }
            out.write(int(data.size)); out.write(t); out.write(data); out.write(int(crc.value.toInt()))
        }
    }
}
