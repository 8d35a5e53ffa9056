// Stand-in for the app's backend: chat-side calls (quick phrases per user, WeChat exchange requests and answers, seeded users answering questions, AI chat tips)
package server

import com.google.gson.JsonObject
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.stub.ImStubServer
import common.Result
import net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleReq
import net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleRsp
import net.zalrelor.base.api.userinfo.GetAiChatTipsReq
import net.zalrelor.base.api.userinfo.GetAiChatTipsRsp
import net.zalrelor.base.api.userinfo.ReplyExchangeWechatReq
import net.zalrelor.base.api.userinfo.ReplyExchangeWechatRsp

object ChatStore {
    const val PHRASE_LIMIT = 10
    private var owner: ServerState? = null
    private val phrases = HashMap<Long, MutableList<JsonObject>>()
    private var nextId = 1L
    private val answered = HashMap<Pair<Long, Long>, Int>()

    @Synchronized
    fun phrases(uid: Long): MutableList<JsonObject> {
        reset()
        return phrases.getOrPut(uid) { ArrayList() }
    }

    /** How many questions [from] has answered [to] so far (then one more). */
    @Synchronized
    fun nextAnswer(from: Long, to: Long): Int = reset().let { answered.merge(from to to, 1, Int::plus)!! - 1 }

    private fun reset() {
        if (owner === StubServer.state) return
        owner = StubServer.state
        phrases.clear()
        answered.clear()
        nextId = 1
    }

    @Synchronized
    fun newId(): Long = nextId++
}

/** A seeded user answers a question (a text the user sends them that ends with "?") 2 s later with their next seed "chatReplies" line, unless one blocked the other; the line "[wechat]" asks for the WeChat exchange instead. */
fun answerQuestion(m: IMMessage) {
    val st = StubServer.state
    if (m.msgType != MsgTypeEnum.text || m.content?.trim()?.endsWith("?") != true) return
    val me = st.users.values.firstOrNull { it.imAccid == m.fromAccount } ?: return
    val peer = st.users.values.firstOrNull { it.imAccid == m.sessionId && it.uid in st.seedUids } ?: return
    val lines = st.chatReplies.getAsJsonArray(peer.uid.toString())?.takeIf { it.size() > 0 } ?: return
    val line = lines[ChatStore.nextAnswer(peer.uid, me.uid) % lines.size()].asString
    later(2000) {
        if (StubServer.state !== st || st.relations.blocked(me.uid, peer.uid) || st.relations.blocked(peer.uid, me.uid)) return@later
        if (line == "[wechat]") ExchangeStore.request(peer.uid, me.uid)
        else MessageBuilder.createTextMessage(me.imAccid, SessionTypeEnum.P2P, line).also { ImStubServer.deliver(peer.imAccid, me.imAccid, it); noteChatMessage(it) }
    }
}

fun Router.chatRoutes() {
    wechatExchangeRoutes()

    post("/api/user/getUserInfoByImId") { r ->
        val u = StubServer.state.users.values.firstOrNull { it.imAccid == r.str("to_im_accid") } ?: return@post fail(404, "no such user")
        ok(userView(u, r.me))
    }

    // AI chat tips: openers while the pair has not written to each other yet, none once they have
    proto("Userinfo.GetAiChatTips", GetAiChatTipsReq.ADAPTER) { r, req ->
        val st = StubServer.state
        val peer = st.users[req.to_uid] ?: return@proto GetAiChatTipsRsp(Result(10100L, "no such user"))
        val name = peer.info.get("username")?.asString.orEmpty()
        val talked = st.wrote(r.me.uid, peer.uid) || st.wrote(peer.uid, r.me.uid)
        GetAiChatTipsRsp(Result(0L, ""), if (talked) emptyList() else listOf("Hi $name, nice to meet you", "Hello, how is your day going?"))
    }

    post("/api/user/getCommonPhrases") { r ->
        val list = ChatStore.phrases(r.me.uid)
        ok(JsonObject().apply {
            addProperty("current", list.size)
            addProperty("limit", ChatStore.PHRASE_LIMIT)
            add("list", com.google.gson.JsonArray().apply { list.forEach { add(it) } })
        })
    }

    post("/api/user/addCommonPhrases") { r ->
        val content = r.str("content")?.trim().orEmpty()
        val list = ChatStore.phrases(r.me.uid)
        when {
            content.isEmpty() -> fail(1001, "empty phrase")
            list.size >= ChatStore.PHRASE_LIMIT -> fail(1002, "at most ${ChatStore.PHRASE_LIMIT} phrases")
            else -> {
                list.add(JsonObject().apply {
                    addProperty("id", ChatStore.newId())
                    addProperty("content", content)
                    addProperty("status", 1)
                })
                ok()
            }
        }
    }

    post("/api/user/phrasesPinToTop") { r ->
        val list = ChatStore.phrases(r.me.uid)
        val p = list.firstOrNull { it["id"].asLong == r.long("id") } ?: return@post fail(404, "no such phrase")
        list.remove(p)
        list.add(0, p)
        ok()
    }

    post("/api/user/delCommonPhrases") { r ->
        val list = ChatStore.phrases(r.me.uid)
        if (!list.removeIf { it["id"].asLong == r.long("id") }) return@post fail(404, "no such phrase")
        ok()
    }
}

class WechatExchange(val id: String, val from: Long, val to: Long) {
    var status = 0
}

object ExchangeStore {
    private var owner: ServerState? = null
    private val exchanges = LinkedHashMap<String, WechatExchange>()

    @Synchronized
    fun all(): MutableMap<String, WechatExchange> {
        if (owner !== StubServer.state) {
            owner = StubServer.state
            exchanges.clear()
        }
        return exchanges
    }

    fun request(from: Long, to: Long): WechatExchange {
        val s = StubServer.state
        val ex = WechatExchange("ex${all().size + 1}", from, to)
        all()[ex.id] = ex
        val info = JsonObject().apply {
            addProperty("title", "Exchange WeChat?")
            addProperty("content", "${s.users[from]?.info?.get("username")?.asString.orEmpty()} asks for your WeChat")
            addProperty("exchange_id", ex.id)
            addProperty("operation", "reply")
        }
        val attach = JsonObject().apply { addProperty("type", 1109); add("data", info) }
        ImStubServer.deliverCustom(s.users[from]!!.imAccid, s.users[to]!!.imAccid, "[WeChat]", attach.toString())
        return ex
    }
}

fun Router.wechatExchangeRoutes() {
    proto("Userinfo.CheckExchangeWechatVisible", CheckExchangeWechatVisibleReq.ADAPTER) { r, req ->
        CheckExchangeWechatVisibleRsp(Result(0L, ""), StubServer.state.users[req.to_uid] != null && StubServer.state.relations.wechat[r.me.uid] != null)
    }

    proto("Userinfo.ReplyExchangeWechat", ReplyExchangeWechatReq.ADAPTER) { r, req ->
        val ex = ExchangeStore.all()[req.exchange_id]
        if (ex == null || ex.to != r.me.uid || ex.status != 0) return@proto ReplyExchangeWechatRsp(Result(10100L, "no such request"))
        val wechat = StubServer.state.relations.wechat[r.me.uid]?.first.orEmpty()
        if (req.is_agree && wechat.isEmpty()) return@proto ReplyExchangeWechatRsp(Result(10003L, "Set your WeChat first"))
        ex.status = if (req.is_agree) 1 else 2
        ReplyExchangeWechatRsp(Result(0L, ""))
    }
}
