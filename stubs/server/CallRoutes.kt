// Stand-in for the app's backend: calls (create with the callee's price against the caller's coins, enter/answer events, heartbeats that charge by the minute and end the call, closing its signalling channel, once the payer's coins run out, end report, history), RTC tokens, a report against the call partner paused by a call-monitor notice, seeded users who answer, refuse or call back, and random video matching with pair offers
package server

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo
import com.netease.nimlib.sdk.stub.ImStubServer

class CallRecord(val id: Long, val cname: String, val caller: Long, val callee: Long, val type: Int, val created: Long, val source: Int = 0, val payer: Long = caller) {
    var state = "ringing"
    var answered = 0L
    var ended = 0L
    var paidMinutes = 0
    var channel: String? = null
    var reminded = false

    /** The price a minute is the one of the side that does not pay. */
    fun price(): Int = callPrice(if (payer == caller) callee else caller, type)
}

object CallStore {
    private var owner: ServerState? = null
    private val calls = LinkedHashMap<String, CallRecord>()
    private val tokens = HashMap<Long, String>()
    private val waiting = HashSet<Long>()
    private val pairs = HashMap<Long, Long>()

    @Synchronized
    fun calls(): MutableMap<String, CallRecord> = reset().let { calls }

    /** Users waiting for a random match (their pairing status 1). */
    @Synchronized
    fun waiting(): MutableSet<Long> = reset().let { waiting }

    /** Pair offers not yet taken or ignored: user to the seeded partner offered. */
    @Synchronized
    fun pairs(): MutableMap<Long, Long> = reset().let { pairs }

    @Synchronized
    fun token(uid: Long): String = reset().let { tokens.getOrPut(uid) { StubServer.state.newToken() } }

    private fun reset() {
        val s = StubServer.state
        if (owner === s) return
        owner = s
        calls.clear()
        tokens.clear()
        waiting.clear()
        pairs.clear()
    }
}

/** Call types as the app sends them: 0 video, 1 voice (price types 1 and 2 on the me tab). */
private val defaultPrices = mapOf(0 to 10, 1 to 5)

/** Coins a minute the callee asks for this call type (set on the me tab; unset = the list's first paid price). */
fun callPrice(callee: Long, type: Int): Int = MeStore.of(callee).prices[type + 1]?.toIntOrNull() ?: defaultPrices[type] ?: 0

private fun User.coins(): Long = wallet.get("coin")?.asLong ?: 0L

private fun callUser(u: User): JsonObject = u.view(false)

private fun callJson(c: CallRecord, state: ServerState): JsonObject = JsonObject().apply {
    val price = c.price()
    addProperty("cname", c.cname)
    addProperty("request_id", "req-${c.id}")
    addProperty("call_type", c.type)
    addProperty("call_charges", price)
    addProperty("timeout_s", 30)
    addProperty("time", c.created)
    addProperty("pay_uid", c.payer)
    addProperty("room_source", c.source)
    addProperty("caller_room_price_info", "$price coins/min")
    addProperty("answerer_room_price_info", "")
    addProperty("time_limit", ((state.users[c.payer]?.coins() ?: 0L) / maxOf(price, 1)).toInt() * 60)
    addProperty("callee_ui_style", if ((state.users.getValue(c.caller).info.getAsJsonArray("pictures")?.size() ?: 0) > 0) 1 else 0)
    add("caller", callUser(state.users.getValue(c.caller)))
    add("answerer", callUser(state.users.getValue(c.callee)))
}

private fun busy(uid: Long): Boolean =
    CallStore.calls().values.any { (it.caller == uid || it.callee == uid) && (it.state == "ringing" || it.state == "connected") }

private fun end(c: CallRecord, state: String) {
    if (c.state == "ringing" || c.state == "connected") { c.state = if (c.state == "ringing" && state == "ended") "cancelled" else state; c.ended = System.currentTimeMillis() }
}

private fun newCall(caller: Long, callee: Long, type: Int, source: Int, payer: Long = caller): CallRecord {
    val calls = CallStore.calls()
    val id = calls.size + 1L
    val c = CallRecord(id, "call-$id-$caller-$callee", caller, callee, type, System.currentTimeMillis(), source, payer)
    calls[c.cname] = c
    return c
}

/** What a seeded user does with a call invite (seed "callAnswers": accept or refuse); others let it ring. */
private fun ServerState.answerOf(u: User): String? = callAnswers.get(u.uid.toString())?.asString

private val main by lazy { Handler(Looper.getMainLooper()) }

private fun channelInfo(c: CallRecord) = ChannelBaseInfo(c.channel, if (c.type == 0) ChannelType.VIDEO else ChannelType.AUDIO)

/** Signalling passed on by the IM stand-in: a seeded callee answers or refuses an invite after it rang a while; a callee joining the channel answers. */
fun onCallSignal(op: String, channelId: String?, from: String?, to: String?, customInfo: String?) {
    val st = StubServer.state
    if (op == "join") {
        val c = synchronized(st) { CallStore.calls().values.lastOrNull { it.channel != null && it.channel == channelId } } ?: return
        val other = synchronized(st) {
            if (st.users[c.callee]?.imAccid == from && c.state == "ringing") { c.state = "connected"; c.answered = System.currentTimeMillis() }
            if (st.users[c.callee]?.imAccid == from) c.caller else c.callee
        }
        if (other == c.caller || st.users[other]?.let { st.answerOf(it) } != null) main.postDelayed({ NERtcEx.getInstance().remoteUserJoined(other) }, 1500)
        return
    }
    if (op == "cancel") {
        val c = synchronized(st) { CallStore.calls().values.lastOrNull { it.channel != null && it.channel == channelId && it.state == "ringing" } } ?: return
        if (st.users[c.caller]?.imAccid != from) return
        synchronized(st) { end(c, "ended") }
        callBack(c)
        return
    }
    if (op != "invite" || channelId == null || from == null || to == null) return
    val cname = runCatching { JsonParser.parseString(customInfo).asJsonObject["cname"].asString }.getOrNull() ?: return
    val c = synchronized(st) { CallStore.calls()[cname]?.also { it.channel = channelId } } ?: return
    val callee = st.users[c.callee]?.takeIf { it.imAccid == to } ?: return
    val answer = st.answerOf(callee) ?: return
    main.postDelayed({
        val accepted = answer == "accept"
        synchronized(st) {
            if (c.state != "ringing") return@postDelayed
            if (accepted) { c.state = "connected"; c.answered = System.currentTimeMillis() } else end(c, "refused")
        }
        if (!accepted) callBack(c)
        ImStubServer.signal(from, InviteAckEvent(channelInfo(c), to, if (accepted) InviteAckStatus.ACCEPT else InviteAckStatus.REJECT, ""))
        if (accepted) {
            ImStubServer.signal(from, UserJoinEvent(channelInfo(c), to, ""))
            NERtcEx.getInstance().remoteUserJoined(callee.uid)
        }
    }, 1500)
}

/** A call the server ends (its payer's coins ran out) closes its signalling channel: each side hears it closed by the other, as the app ends a call. */
private fun closeChannel(c: CallRecord) {
    val st = StubServer.state
    val caller = st.users.getValue(c.caller).imAccid
    val callee = st.users.getValue(c.callee).imAccid
    ImStubServer.signal(caller, ChannelCloseEvent(channelInfo(c), callee, ""))
    ImStubServer.signal(callee, ChannelCloseEvent(channelInfo(c), caller, ""))
}

/** Runs [block] on the main thread [ms] later by the wall clock that the app's call guards and its user go by (the host's looper runs faster). */
internal fun later(ms: Long, block: () -> Unit) {
    val due = System.currentTimeMillis() + ms
    main.post(object : Runnable { override fun run() { if (System.currentTimeMillis() < due) main.postDelayed(this, 100) else block() } })
}

/** The seeded callee of a call the user placed that did not connect (refused, or cancelled while ringing) calls the user back once both are free, 2.5 s later. */
private fun callBack(missed: CallRecord) {
    later(2500) {
        val st = StubServer.state
        val c = synchronized(st) {
            if (CallStore.calls()[missed.cname] !== missed || busy(missed.caller) || busy(missed.callee)) return@later
            newCall(missed.callee, missed.caller, missed.type, 0).apply { channel = "back-ch-$id" }
        }
        val invite = callJson(c, st).apply { addProperty("channel_id", c.channel) }
        ImStubServer.signal(st.users.getValue(c.callee).imAccid, InvitedEvent(channelInfo(c), st.users.getValue(c.caller).imAccid, st.users.getValue(c.callee).imAccid, "req-${c.id}", invite.toString()))
    }
}

/** Moderation: a report against the user one is in a connected call with pauses that user's video in the call for 10 s, 3 s later (type-10 notice from their side, with a toast). */
fun reportedInCall(from: Long, target: Long) {
    val c = CallStore.calls().values.firstOrNull { it.state == "connected" && setOf(it.caller, it.callee) == setOf(from, target) } ?: return
    later(3000) {
        if (c.state != "connected") return@later
        val ntf = JsonObject().apply { addProperty("cname", c.cname); addProperty("target_uid", target); addProperty("video_disable", true); addProperty("video_disable_duration", 10); addProperty("toast", "Video paused after a report"); addProperty("toast_duration", 5) }
        val st = StubServer.state
        ImStubServer.deliverNotification(st.users.getValue(target).imAccid, st.users.getValue(from).imAccid, JsonObject().apply { addProperty("type", 10); addProperty("ntf_json", ntf.toString()) }.toString())
    }
}

/** A free seeded user who takes calls, of the other sex where there is one. */
private fun partnerFor(me: User): User? {
    val st = StubServer.state
    val free = st.users.values.filter { it.uid != me.uid && st.answerOf(it) == "accept" && !busy(it.uid) }
    return free.firstOrNull { it.info["sex"]?.asInt != me.info["sex"]?.asInt } ?: free.firstOrNull()
}

private fun pairNotice(p: User): String = JsonObject().apply {
    addProperty("type", 7)
    addProperty("ntf_json", JsonObject().apply {
        addProperty("uid", p.uid); addProperty("imId", p.imAccid); addProperty("online", 1)
        addProperty("nickname", p.info["username"]?.asString ?: ""); addProperty("avatar", p.info["avatar"]?.asString ?: "")
        addProperty("age", p.info["age"]?.asInt ?: 0); addProperty("callType", 0); addProperty("pair_type", 1); addProperty("pair_id", p.uid); addProperty("timeLimit", 10)
        addProperty("expense", "${callPrice(p.uid, 0)} coins/min")
    }.toString())
}.toString()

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
        if (r.int("room_source") == 5) CallStore.pairs().remove(r.me.uid, callee.uid)
        ok(callJson(newCall(r.me.uid, callee.uid, type, r.int("room_source")), st))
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
        val price = c.price()
        val payer = st.users.getValue(c.payer)
        while (c.paidMinutes < minutes) {
            if (payer.coins() < price) { end(c, "ended"); closeChannel(c); return@post fail(408, "Not enough coins, please recharge") }
            payer.wallet.addProperty("coin", payer.coins() - price)
            st.addLevelExp(payer, st.users[if (c.payer == c.caller) c.callee else c.caller], price.toLong())
            c.paidMinutes++
            // the coin notice (type 2) with the payer's new balance, as the app's coin displays expect
            ImStubServer.deliverNotification("system", payer.imAccid, JsonObject().apply { addProperty("type", 2); addProperty("coin", payer.coins()) }.toString())
        }
        if (!c.reminded && payer.coins() < 2L * price) {
            c.reminded = true
            val other = st.users.getValue(if (c.payer == c.caller) c.callee else c.caller)
            val remind = JsonObject().apply {
                addProperty("cname", c.cname)
                addProperty("finish_time", System.currentTimeMillis() / 1000 + payer.coins() / maxOf(price, 1) * 60 + 60)
                add("diamonds_goods_list", com.google.gson.JsonArray().apply {
                    st.goods.map { it.asJsonObject }.forEach { g -> add(JsonObject().apply { addProperty("goods_id", g["goods_id"].asString); addProperty("cash", (g["price"]?.asLong ?: 0L) * 100); addProperty("coins", g.coinsOf()) }) }
                })
            }
            ImStubServer.deliverNotification(other.imAccid, payer.imAccid, JsonObject().apply { addProperty("type", 24); addProperty("ntf_json", remind.toString()) }.toString())
        }
        ok()
    }

    // the call's connection report (content: the address and channel); the app only logs the answer
    post("/api/call/statistics") { _ -> ok() }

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

    get("/api/call/callExtraInfo") { r ->
        val c = CallStore.calls()[r.str("cname")] ?: return@get fail(404, "no such call")
        val price = c.price()
        ok(mapOf("type" to -1, "privilege" to mapOf("privilege_info" to "$price coins/min", "privilege_desc" to "Paid by the minute")))
    }

    get("/api/call/getVideoQuickMatchInfo") { r ->
        ok(mapOf("status" to (r.me.configs["VIDEO_QUICK_MATCH"]?.toInt() ?: 1), "waiting_pair_btn_visible" to 1, "start_pair_btn_tag" to "", "start_pair_btn_price" to "${defaultPrices.getValue(0)} coins/min"))
    }

    post("/api/call/setVideoQuickMatchStatus") { r ->
        r.me.configs["VIDEO_QUICK_MATCH"] = r.str("status") ?: return@post fail(400, "status needed")
        ok()
    }

    post("/api/call/startVideoQuickMatch") { r ->
        val me = r.me
        if (busy(me.uid)) return@post fail(30001, "already in a call")
        val partner = partnerFor(me)
        if (partner != null) {
            if (me.coins() < callPrice(partner.uid, 0)) return@post fail(408, "Not enough coins, please recharge")
            val c = newCall(partner.uid, me.uid, 0, 5, payer = me.uid).apply { channel = "pair-ch-$id" }
            val invite = callJson(c, StubServer.state).apply { addProperty("channel_id", c.channel) }
            main.postDelayed({ ImStubServer.signal(me.imAccid, InvitedEvent(channelInfo(c), partner.imAccid, me.imAccid, "req-${c.id}", invite.toString())) }, 1000)
        }
        ok(mapOf("max" to 1, "wait_timeout" to 10))
    }

    post("/api/call/waitVideoQuickMatch") { r ->
        val me = r.me
        if (r.int("status") != 1) {
            CallStore.waiting().remove(me.uid)
            return@post ok(mapOf("timeout" to 0, "timeout_tips" to ""))
        }
        CallStore.waiting().add(me.uid)
        partnerFor(me)?.also { CallStore.pairs()[me.uid] = it.uid }?.let { p ->
            later(3000) {
                if (CallStore.pairs()[me.uid] == p.uid && (me.uid in CallStore.waiting() || me.configs["VIDEO_QUICK_MATCH"] != "0")) ImStubServer.deliverNotification(p.imAccid, me.imAccid, pairNotice(p))
            }
        }
        ok(mapOf("timeout" to 60, "timeout_tips" to "No one matched yet"))
    }

    post("/api/call/ignorePairing") { r ->
        CallStore.pairs().remove(r.me.uid) ?: return@post fail(404, "no pair offered")
        ok()
    }

    get("/api/call/getCallHistory") { r ->
        val st = StubServer.state
        val mine = CallStore.calls().values.filter { it.caller == r.me.uid || it.callee == r.me.uid }.reversed()
        val size = maxOf(r.int("pageSize", 20), 1)
        val page = maxOf(r.int("page", 1), 1)
        if (page == 1) st.callHistorySeen(r.me.uid)
        val list = mine.drop((page - 1) * size).take(size).map { c ->
            val other = st.users.getValue(if (c.caller == r.me.uid) c.callee else c.caller)
            mapOf("id" to c.id, "user_info" to callUser(other), "is_online" to other.online, "call_type" to c.type,
                "time" to java.text.SimpleDateFormat("MM-dd HH:mm").format(c.created), "is_connected" to if (c.answered > 0) 1 else 0, "content" to c.state, "content_color" to "")
        }
        ok(mapOf("list" to list, "total_page" to (mine.size + size - 1) / size, "total" to mine.size))
    }
}
