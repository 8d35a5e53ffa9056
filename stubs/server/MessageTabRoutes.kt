// Stand-in for the app's backend: the message tab's calls (who visited me, recent chats, intimacy, batch greet list, a conversation's peer online and nearby, anti-fraud reminder) and its pushes through the IM stand-in
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.stub.ImStubServer
import java.util.WeakHashMap

private val seenByState = WeakHashMap<ServerState, HashMap<Long, Int>>()
private val ServerState.visitsSeen: HashMap<Long, Int> get() = seenByState.getOrPut(this) { HashMap() }
private val visitTimesByState = WeakHashMap<ServerState, HashMap<Pair<Long, Long>, Long>>()
/** When each visitor last came to each profile (seconds). */
val ServerState.visitTimes: HashMap<Pair<Long, Long>, Long> get() = visitTimesByState.getOrPut(this) { HashMap() }

private class ChatLog {
    val sent = java.util.concurrent.CopyOnWriteArrayList<Triple<Long, Long, Long>>()
    val removed: MutableSet<Pair<Long, Long>> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    val greetings: MutableSet<Triple<Long, Long, Long>> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
private val chatLogs = WeakHashMap<ServerState, ChatLog>()
private val ServerState.chatLog: ChatLog get() = chatLogs.getOrPut(this) { ChatLog() }
private const val RECENT_MS = 3L * 24 * 3600 * 1000

/** What each user last saw: the call history (time) and the backpack (a flag), for their red points. */
private class RedPoints {
    val callsSeenAt = java.util.concurrent.ConcurrentHashMap<Long, Long>()
    val backpackSeen: MutableSet<Long> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
private val redPointsByState = WeakHashMap<ServerState, RedPoints>()
private val ServerState.redPoints: RedPoints get() = redPointsByState.getOrPut(this) { RedPoints() }
fun ServerState.callHistorySeen(uid: Long) { redPoints.callsSeenAt[uid] = System.currentTimeMillis() }
fun ServerState.backpackSeen(uid: Long) { redPoints.backpackSeen += uid }

/** A greeting as the app's greeting message (custom type 1004: content, custom 1), marked by [mark] (say_hi_from_server, system_matchmaking). */
private fun greeting(to: User, text: String, mark: String): IMMessage {
    val data = JsonObject().apply { addProperty("content", text); addProperty("custom", 1); addProperty("contact_content", text) }
    val attach = JsonObject().apply { addProperty("type", 1004); add("data", data) }
    return MessageBuilder.createCustomMessage(to.imAccid, SessionTypeEnum.P2P, text, ImStubServer.parseAttachment(attach.toString()))
        .apply { setRemoteExtension(mapOf<String, Any>(mark to 1)) }
}

/** A greeting the server sends for [from] (batchSayHi): one of their approved text greetings, or a plain hello. */
fun ServerState.sayHi(from: User, to: User) {
    val text = MeStore.of(from.uid).greetings.filter { it.get("type").asInt == 1 && it.get("status").asInt == 1 }
        .randomOrNull()?.get("content")?.asString ?: "Hi, nice to meet you"
    val hi = greeting(to, text, "say_hi_from_server")
    ImStubServer.deliver(from.imAccid, to.imAccid, hi)
    noteChatMessage(hi)
}

/** Matchmaking introduces a newly registered user: each user of the other sex gets a greeting from them (system_matchmaking), which counts as their greeting. */
fun ServerState.introduce(new: User) {
    val sex = new.info.get("sex")?.asInt ?: return
    for (to in users.values.filter { it !== new && (it.info.get("sex")?.asInt ?: sex) != sex }) {
        relations.greeted += new.uid to to.uid
        ImStubServer.deliver(new.imAccid, to.imAccid, greeting(to, "Hi, nice to meet you", "system_matchmaking"))
    }
}

fun noteChatMessage(m: IMMessage) {
    val s = StubServer.state
    val from = s.users.values.firstOrNull { it.imAccid == m.fromAccount } ?: return
    val to = s.users.values.firstOrNull { it.imAccid == m.sessionId } ?: return
    val entry = Triple(from.uid, to.uid, System.currentTimeMillis())
    s.chatLog.sent += entry
    if (m.remoteExtension?.let { it["say_hi_from_app"] == 1 || it["say_hi_from_server"] == 1 } == true) s.chatLog.greetings += entry
    s.chatLog.removed -= from.uid to to.uid
}

/** Whether [from] has written to [to] (any message the IM stand-in passed on). */
fun ServerState.wrote(from: Long, to: Long): Boolean = chatLog.sent.any { it.first == from && it.second == to }

fun ServerState.push(to: User, type: Int, payload: Map<String, Any?>) {
    val content = JsonObject().apply {
        addProperty("type", type)
        addProperty("ntf_json", com.google.gson.Gson().toJson(payload))
    }
    ImStubServer.deliverNotification("system", to.imAccid, content.toString())
}

private fun ServerState.partners(me: User, since: Long): List<Pair<User, Int>> =
    chatLog.sent.filter { it.third >= since && (it.first == me.uid || it.second == me.uid) }
        .groupBy { if (it.first == me.uid) it.second else it.first }
        .entries.sortedByDescending { e -> e.value.maxOf { it.third } }
        .mapNotNull { e -> users[e.key]?.let { it to e.value.count { m -> m !in chatLog.greetings } } }

private fun visitorsOf(me: User): List<User> =
    StubServer.state.relations.visits.filter { it.second == me.uid }.mapNotNull { StubServer.state.users[it.first] }

fun Router.messageTabRoutes() {
    get("/api/user/visit/unreadInfo") { r ->
        val visitors = visitorsOf(r.me)
        val last = visitors.lastOrNull()
        ok(JsonObject().apply {
            addProperty("count", visitors.size - (StubServer.state.visitsSeen[r.me.uid] ?: 0))
            if (last != null) {
                addProperty("uid", last.uid)
                addProperty("username", last.info.get("username")?.asString ?: "")
                addProperty("avatar", last.info.get("avatar")?.asString ?: "")
                addProperty("im_id", last.imAccid)
                addProperty("online", last.online)
            }
        })
    }

    get("/api/user/visit/getVisitMeList") { r ->
        val visitors = visitorsOf(r.me)
        StubServer.state.visitsSeen[r.me.uid] = visitors.size
        val size = r.int("size", 20).coerceAtLeast(1)
        val newest = visitors.asReversed().distinctBy { it.uid }.drop((r.int("page", 1).coerceAtLeast(1) - 1) * size).take(size)
        ok(JsonObject().apply { add("list", JsonArray().apply { newest.forEach { add(userView(it, r.me).apply {
            addProperty("visit_time", StubServer.state.visitTimes[it.uid to r.me.uid] ?: 0L) }) } }) })
    }

    post("/api/user/visit/clearVisitMeList") { r ->
        StubServer.state.relations.visits.removeAll { it.second == r.me.uid }
        StubServer.state.visitsSeen[r.me.uid] = 0
        ok()
    }

    post("/api/user/getRecentChatList") { r ->
        val recent = StubServer.state.partners(r.me, System.currentTimeMillis() - RECENT_MS)
        ok(mapOf("im_accids" to recent.map { it.first.imAccid }))
    }

    get("/api/user/getIntimacyUserList") { r ->
        val s = StubServer.state
        val rows = s.partners(r.me, 0).filter { (u, _) -> (r.me.uid to u.uid) !in s.chatLog.removed }
        val size = r.int("pageSize", 20).coerceAtLeast(1)
        val list = rows.drop((r.int("page", 1).coerceAtLeast(1) - 1) * size).take(size).map { (u, n) ->
            JsonObject().apply {
                addProperty("id", u.uid)
                add("user_info", userView(u, r.me))
                addProperty("is_online", u.online)
                addProperty("intimacy", n * 0.5f)
            }
        }
        ok(mapOf("list" to list, "tips" to "", "total_page" to (rows.size + size - 1) / size, "total" to rows.size))
    }

    post("/api/user/getUsersIntimacyList") { r ->
        val s = StubServer.state
        val ids = r.list("to_user_id").mapNotNull { it.toLongOrNull() }.toSet()
        val imIds = r.list("to_user_im_id").toSet()
        val counts = s.partners(r.me, 0).associate { (u, n) -> u.uid to n }
        val list = s.users.values.filter { it.uid in ids || it.imAccid in imIds }.map { u ->
            JsonObject().apply {
                addProperty("user_id", u.uid)
                addProperty("imAccid", u.imAccid)
                addProperty("intimacy", (counts[u.uid] ?: 0) * 0.5f)
            }
        }
        ok(mapOf("data" to list))
    }

    get("/api/user/delIntimacyUser") { r ->
        val u = StubServer.state.users[r.long("id")] ?: return@get fail(404, "no such user")
        StubServer.state.chatLog.removed += r.me.uid to u.uid
        ok()
    }

    get("/api/user/getBatchSayHiUserList") { r ->
        val s = StubServer.state
        val sex = r.me.info.get("sex")?.asInt ?: 0
        val list = s.users.values.filter { u ->
            u !== r.me && u.hadInfo == 1 && u.info.get("sex")?.asInt != sex && (r.me.uid to u.uid) !in s.relations.greeted
        }.map { userView(it, r.me) }
        ok(mapOf("list" to list, "tips" to "Say hi to them", "can_say_hi" to 1,
            "expire" to System.currentTimeMillis() / 1000 + 3600, "free_diamond" to s.batchGreetReward))
    }

    // a conversation's peer, asked by uid or IM account: online (as userView shows it to me) and city
    post("/api/user/getConversationExtraInfo") { r ->
        val s = StubServer.state
        val byUid = r.list("uids").mapNotNull { it.toLongOrNull()?.let(s.users::get) }.map { it.uid to it }
        val byIm = r.list("imids").mapNotNull { id -> s.users.values.firstOrNull { it.imAccid == id } }.map { 0L to it }
        ok((byUid + byIm).map { (uid, u) -> mapOf("uid" to uid, "imid" to u.imAccid, "online" to userView(u, r.me).get("online").asInt,
            "current_city" to u.info.get("current_city")?.asString.orEmpty()) })
    }

    // nearby: in my city
    post("/api/user/checkNearby") { r ->
        val city = r.me.info.get("current_city")?.asString.orEmpty()
        ok(r.list("imids").mapNotNull { id -> StubServer.state.users.values.firstOrNull { it.imAccid == id } }.map { u ->
            val theirs = u.info.get("current_city")?.asString.orEmpty()
            mapOf("imid" to u.imAccid, "is_nearby" to if (city.isNotEmpty() && theirs == city) 1 else 0, "current_city" to theirs)
        })
    }

    get("/api/user/antiFraudReminder") { _ ->
        ok(mapOf("img" to "${StubServer.state.baseUrl}/files/a1.png", "jump_url" to "${StubServer.state.baseUrl}/v2/privacy.html"))
    }

    post("/api/user/getTrafficLimitTips") { _ -> ok(mapOf("limit_tips" to "", "jump_url" to "")) }

    // type 1: backpack gifts not seen yet (the chat's gift button); type 2: calls received since the call history was last opened
    get("/api/user/getRedPointCount") { r ->
        val s = StubServer.state
        val count = when (r.int("type")) {
            1 -> if (r.me.uid in s.redPoints.backpackSeen) 0 else s.unusedBackpackGifts(r.me.uid)
            2 -> CallStore.calls().values.count { it.callee == r.me.uid && it.created > (s.redPoints.callsSeenAt[r.me.uid] ?: 0L) }
            else -> 0
        }
        ok(mapOf("count" to count.coerceAtLeast(0)))
    }

    // the chat's input hint follows who has written to whom
    post("/api/user/getChatInputHint") { r ->
        val s = StubServer.state
        val to = s.users[r.long("to")] ?: return@post fail(404, "no such user")
        val name = to.info.get("username")?.asString.orEmpty()
        val mine = s.chatLog.sent.any { it.first == r.me.uid && it.second == to.uid }
        val theirs = s.chatLog.sent.any { it.first == to.uid && it.second == r.me.uid }
        ok(mapOf("hint" to when {
            !mine && !theirs -> "Say hi to $name"
            !theirs -> "$name has not replied yet"
            !mine -> "Reply to $name"
            else -> ""
        }))
    }
}
