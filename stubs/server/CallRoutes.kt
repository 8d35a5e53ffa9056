// Stand-in for the app's backend: calls (create with the callee's price against the caller's coins, enter/answer events, heartbeats that charge by the minute, end report, history) and RTC tokens
package server

import com.google.gson.JsonObject

class CallRecord(val id: Long, val cname: String, val caller: Long, val callee: Long, val type: Int, val created: Long) {
    var state = "ringing"
    var answered = 0L
    var ended = 0L
    var paidMinutes = 0
}

object CallStore {
    private var owner: ServerState? = null
    private val calls = LinkedHashMap<String, CallRecord>()
    private val tokens = HashMap<Long, String>()

    @Synchronized
    fun calls(): MutableMap<String, CallRecord> = reset().let { calls }

    @Synchronized
    fun token(uid: Long): String = reset().let { tokens.getOrPut(uid) { StubServer.state.newToken() } }

    private fun reset() {
        val s = StubServer.state
        if (owner === s) return
        owner = s
        calls.clear()
        tokens.clear()
    }
}

private val defaultPrices = mapOf(1 to 10, 2 to 5)

/** Coins a minute the callee asks for this call type (set on the me tab; unset = the list's first paid price). */
fun callPrice(callee: Long, type: Int): Int = MeStore.of(callee).prices[type]?.toIntOrNull() ?: defaultPrices[type] ?: 0

private fun User.coins(): Long = wallet.get("coin")?.asLong ?: 0L

private fun callUser(u: User): JsonObject = u.view(false)

private fun callJson(c: CallRecord, state: ServerState): JsonObject = JsonObject().apply {
    val price = callPrice(c.callee, c.type)
    addProperty("cname", c.cname)
    addProperty("request_id", "req-${c.id}")
    addProperty("call_type", c.type)
    addProperty("call_charges", price)
    addProperty("timeout_s", 30)
    addProperty("time", c.created)
    addProperty("pay_uid", c.caller)
    addProperty("caller_room_price_info", "$price coins/min")
    addProperty("answerer_room_price_info", "")
    addProperty("time_limit", ((state.users[c.caller]?.coins() ?: 0L) / maxOf(price, 1)).toInt() * 60)
    add("caller", callUser(state.users.getValue(c.caller)))
    add("answerer", callUser(state.users.getValue(c.callee)))
}

private fun busy(uid: Long): Boolean =
    CallStore.calls().values.any { (it.caller == uid || it.callee == uid) && (it.state == "ringing" || it.state == "connected") }

private fun end(c: CallRecord, state: String) {
    if (c.state == "ringing" || c.state == "connected") { c.state = if (c.state == "ringing" && state == "ended") "cancelled" else state; c.ended = System.currentTimeMillis() }
}

fun Router.callRoutes() {
    post("/api/rtc/getToken") { r -> ok(mapOf("token" to CallStore.token(r.me.uid), "uid" to r.me.uid)) }

    post("/api/call/createCall") { r ->
        val st = StubServer.state
        val type = r.int("type")
        val callee = st.users[r.long("toUid")] ?: return@post fail(404, "user not found")
        if (callee.uid == r.me.uid) return@post fail(400, "cannot call yourself")
        if (type !in defaultPrices) return@post fail(400, "unknown call type")
        if (busy(callee.uid)) return@post fail(30001, "the user is busy")
        if (r.me.coins() < callPrice(callee.uid, type)) return@post fail(408, "Not enough coins, please recharge")
        val calls = CallStore.calls()
        val id = calls.size + 1L
        val c = CallRecord(id, "call-$id-${r.me.uid}-${callee.uid}", r.me.uid, callee.uid, type, System.currentTimeMillis())
        calls[c.cname] = c
        ok(callJson(c, st))
    }

    post("/api/call/reportCallEvent") { r ->
        val c = CallStore.calls()[r.str("cname")] ?: return@post fail(404, "no such call")
        when (r.int("event")) {
            2 -> if (c.callee == r.me.uid && c.state == "ringing") { c.state = "connected"; c.answered = System.currentTimeMillis() }
        }
        ok()
    }

    post("/api/call/heartbeat") { r ->
        val st = StubServer.state
        val c = CallStore.calls()[r.str("cname")] ?: return@post fail(404, "no such call")
        if (c.state != "connected") return@post fail(400, "call not connected")
        val minutes = ((System.currentTimeMillis() - c.answered) / 60_000L).toInt() + 1
        val price = callPrice(c.callee, c.type)
        val payer = st.users.getValue(c.caller)
        while (c.paidMinutes < minutes) {
            if (payer.coins() < price) { end(c, "ended"); return@post fail(408, "Not enough coins, please recharge") }
            payer.wallet.addProperty("coin", payer.coins() - price)
            c.paidMinutes++
        }
        ok()
    }

    post("/api/call/reportCallInfo") { r ->
        val c = CallStore.calls()[r.str("cname")] ?: return@post fail(404, "no such call")
        val refused = c.state == "ringing" && c.callee == r.me.uid
        end(c, if (refused) "refused" else "ended")
        ok()
    }

    post("/api/call/getRoomInfo") { r ->
        val c = CallStore.calls()[r.str("room_name")] ?: return@post fail(404, "no such call")
        val inRoom = when (c.state) { "ringing" -> listOf(c.caller); "connected" -> listOf(c.caller, c.callee); else -> emptyList() }
        ok(callJson(c, StubServer.state).apply { addProperty("state", c.state); add("room_list", com.google.gson.Gson().toJsonTree(inRoom)) })
    }

    get("/api/call/getCallHistory") { r ->
        val st = StubServer.state
        val mine = CallStore.calls().values.filter { it.caller == r.me.uid || it.callee == r.me.uid }.reversed()
        val size = maxOf(r.int("pageSize", 20), 1)
        val page = maxOf(r.int("page", 1), 1)
        val list = mine.drop((page - 1) * size).take(size).map { c ->
            val other = st.users.getValue(if (c.caller == r.me.uid) c.callee else c.caller)
            mapOf("id" to c.id, "user_info" to callUser(other), "is_online" to other.online, "call_type" to c.type,
                "time" to c.created / 1000, "is_connected" to if (c.answered > 0) 1 else 0, "content" to c.state, "content_color" to "")
        }
        ok(mapOf("list" to list, "total_page" to (mine.size + size - 1) / size, "total" to mine.size))
    }
}
