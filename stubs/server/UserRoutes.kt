// Stand-in for the app's backend: profile edits, photo wall, follows/fans, blocks, hiding online status, WeChat contact, search and visits
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import common.Result
import java.util.WeakHashMap
import net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusReq
import net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusRsp
import net.zalrelor.base.api.userinfo.GetHideOnlineStatusListReq
import net.zalrelor.base.api.userinfo.GetHideOnlineStatusListRsp
import net.zalrelor.base.api.userinfo.GetVoiceCardTipsReq
import net.zalrelor.base.api.userinfo.GetVoiceCardTipsRsp
import net.zalrelor.base.api.userinfo.GetWechatInfoReq
import net.zalrelor.base.api.userinfo.GetWechatInfoRsp
import net.zalrelor.base.api.userinfo.HideOnlineStatusReq
import net.zalrelor.base.api.userinfo.HideOnlineStatusRsp
import net.zalrelor.base.api.userinfo.SetWechatInfoReq
import net.zalrelor.base.api.userinfo.SetWechatInfoRsp
import net.zalrelor.base.api.userinfo.UserInfo as PbUserInfo

/** Who follows whom (with the time), who blocked whom, who hides online status from whom, WeChat contacts. */
class Relations {
    val follows = LinkedHashMap<Long, LinkedHashMap<Long, Long>>()
    val blocks = LinkedHashMap<Long, LinkedHashSet<Long>>()
    val hidden = LinkedHashMap<Long, LinkedHashSet<Long>>()
    val wechat = HashMap<Long, Pair<String, String>>()
    val visits = ArrayList<Pair<Long, Long>>()
    val tags = HashMap<Long, MutableList<Int>>()
    val greeted = LinkedHashSet<Pair<Long, Long>>()
    val backpackUsed = HashMap<Long, Int>()

    fun follows(a: Long, b: Long) = follows[a]?.containsKey(b) == true

    /** 0 none, 1 a follows b, 2 b follows a, 3 both. */
    fun relation(a: Long, b: Long): Int = (if (follows(a, b)) 1 else 0) + (if (follows(b, a)) 2 else 0)

    fun blocked(a: Long, b: Long) = blocks[a]?.contains(b) == true
}

private val relationsByState = WeakHashMap<ServerState, Relations>()

val ServerState.relations: Relations get() = relationsByState.getOrPut(this) { Relations() }

private const val PAGE = 20
private const val MAX_PICTURES = 8
private const val MAX_TAGS = 5

/** The tag catalogue: type 1 personality, 2 interests. */
private val TAGS = listOf(1 to "Cheerful", 1 to "Calm", 1 to "Funny", 1 to "Kind", 2 to "Music", 2 to "Travel", 2 to "Games", 2 to "Films")
    .mapIndexed { i, (type, title) -> mapOf("id" to i + 1, "title" to title, "type" to type) }

private fun tagsOf(uid: Long, type: Int) = StubServer.state.relations.tags[uid].orEmpty()
    .mapNotNull { id -> TAGS.firstOrNull { it["id"] == id } }.filter { type == 0 || it["type"] == type }

/** Levels from the experience kept on the user (wealth_exp, charm_exp): 100 a level. */
private fun levelOf(exp: Long): Long = exp / 100 + 1

private fun levelInfo(u: User, key: String): Map<String, Any> {
    val exp = u.info.get(key)?.asInt ?: 0
    val level = levelOf(exp.toLong())
    val tips = StubServer.state.levels.getAsJsonObject(key.removeSuffix("_exp"))
    return mapOf("current_level" to "Lv$level", "next_level" to "Lv${level + 1}", "current_experience" to exp % 100,
        "next_level_experience" to 100, "level_up_tips" to (tips?.get("level_up_tips") ?: JsonArray()), "reward_tips" to (tips?.get("reward_tips")?.asString ?: ""))
}

/** Spent coins raise the payer's wealth and the receiver's charm experience; a level reached is pushed by IM (type 23). */
fun ServerState.addLevelExp(payer: User, receiver: User?, coins: Long) {
    gainExp(payer, "wealth_exp", "wealth", coins)
    if (receiver != null) gainExp(receiver, "charm_exp", "charm", coins)
}

private fun ServerState.gainExp(u: User, key: String, name: String, coins: Long) {
    val exp = u.info.get(key)?.asLong ?: 0L
    u.info.addProperty(key, exp + coins)
    val level = levelOf(exp + coins)
    if (level == levelOf(exp)) return
    if (key == "wealth_exp") u.info.addProperty("level", level)
    push(u, 23, mapOf("level" to level, "level_icon" to "", "icon" to "", "message" to "Your $name level is now <b>Lv$level</b>", "privilege_desc" to ""))
}

/** A profile as one user sees it: another user's also carries the relation and whether it is blocked. */
fun userView(u: User, me: User?): JsonObject = u.view(u === me).apply {
    if (me != null && u !== me) {
        val rel = StubServer.state.relations
        addProperty("relation", rel.relation(me.uid, u.uid))
        addProperty("is_black", if (rel.blocked(me.uid, u.uid)) 1 else 0)
        addProperty("can_private_chat", (me.uid to u.uid) in rel.greeted || (u.uid to me.uid) in rel.greeted)
        if (rel.hidden[u.uid]?.contains(me.uid) == true) addProperty("online", 0)
    }
}

private fun page(list: List<Any>, page: Int, key: String): JsonObject = JsonObject().apply {
    val p = page.coerceAtLeast(1)
    add(key, gson.toJsonTree(list.drop((p - 1) * PAGE).take(PAGE)))
    addProperty("total", list.size)
    addProperty("total_page", (list.size + PAGE - 1) / PAGE)
}

private fun ok0() = Result(0L, "")

/** Each user starts with three roses in the backpack; the ones not used yet. */
fun ServerState.unusedBackpackGifts(uid: Long) = 3 - (relations.backpackUsed[uid] ?: 0)

fun Router.userRoutes() {
    post("/api/user/edit") { r ->
        val u = r.me
        val info = u.info
        r.str("username")?.let {
            if (it.isBlank()) return@post fail(400, "nickname needed")
            info.addProperty("username", it.trim())
        }
        for ((field, key) in listOf("avatar" to "avatar", "province" to "province", "city" to "city", "occupation" to "occupation",
            "emotional_state" to "emotional_state", "income" to "income", "declaration" to "declaration",
            "sincere" to "audioSincere", "constellation" to "constellation", "zodiacs" to "zodiacs")) {
            r.str(field)?.let { info.addProperty(key, it) }
        }
        r.str("age")?.toIntOrNull()?.let {
            if (it !in 18..100) return@post fail(400, "age out of range")
            info.addProperty("age", it)
        }
        r.str("height")?.toFloatOrNull()?.let { info.addProperty("height", it) }
        r.str("weight")?.toFloatOrNull()?.let { info.addProperty("weight", it) }
        r.str("sincereDuration")?.toIntOrNull()?.let { info.addProperty("audioSincereDuration", it) }
        ok(mapOf("uid" to u.uid, "avatar_toast" to false, "message" to "", "nickname_status" to 1,
            "declaration_status" to 1, "sincere_status" to 1, "avatar_status" to 1), "saved")
    }

    post("/api/updateUserPhoto") { r ->
        val body = JsonParser.parseString(String(r.body, Charsets.UTF_8)).asJsonObject
        val urls = body.getAsJsonArray("picture")?.map { it.asString }.orEmpty()
        val pictures = r.me.info.getAsJsonArray("pictures") ?: JsonArray().also { r.me.info.add("pictures", it) }
        val current = pictures.map { it.asString }.toMutableList()
        when (body.get("operation")?.asString) {
            "add" -> {
                if (current.size + urls.size > MAX_PICTURES) return@post fail(400, "at most $MAX_PICTURES pictures")
                current += urls
            }
            "del" -> current -= urls.toSet()
            else -> return@post fail(400, "unknown operation")
        }
        r.me.info.add("pictures", gson.toJsonTree(current))
        ok(mapOf("picture" to current))
    }

    fun follow(r: Req, on: Boolean): okhttp3.mockwebserver.MockResponse {
        val s = StubServer.state
        val target = s.users[r.long("upper_uid")] ?: return fail(404, "no such user")
        if (target === r.me) return fail(400, "cannot follow yourself")
        val rel = s.relations
        if (on) {
            if (rel.blocked(target.uid, r.me.uid)) return fail(403, "blocked by this user")
            rel.follows.getOrPut(r.me.uid) { LinkedHashMap() }[target.uid] = System.currentTimeMillis() / 1000
        } else {
            rel.follows[r.me.uid]?.remove(target.uid)
        }
        return ok(mapOf("relation" to rel.relation(r.me.uid, target.uid), "follow_num" to (rel.follows[r.me.uid]?.size ?: 0)))
    }
    post("/api/community/followUser") { r -> follow(r, true) }
    post("/api/community/unfollowUser") { r -> follow(r, false) }

    // type 1: the ones I follow, 2: my fans, 3: friends (both ways)
    get("/api/community/getFansFollowers") { r ->
        val s = StubServer.state
        val rel = s.relations
        val me = r.me.uid
        val items = s.users.values.filter { it.uid != me }.mapNotNull { u ->
            val time = when (r.int("type")) {
                1 -> rel.follows[me]?.get(u.uid)
                2 -> rel.follows[u.uid]?.get(me)
                else -> if (rel.relation(me, u.uid) == 3) rel.follows[me]?.get(u.uid) else null
            } ?: return@mapNotNull null
            time to mapOf("id" to u.uid, "follow_time" to time.toString(), "user_info" to userView(u, r.me))
        }.sortedByDescending { it.first }.map { it.second }
        ok(page(items, r.int("page", 1), "data"))
    }

    // type 1 blocks, any other type unblocks
    post("/api/user/blackUser") { r ->
        val s = StubServer.state
        val target = s.users[r.long("block_uid")] ?: return@post fail(404, "no such user")
        if (target === r.me) return@post fail(400, "cannot block yourself")
        val set = s.relations.blocks.getOrPut(r.me.uid) { LinkedHashSet() }
        if (r.int("type") == 1) set += target.uid else set -= target.uid
        ok(msg = if (r.int("type") == 1) "User blocked" else "User unblocked")
    }

    get("/api/user/getBlackedUserList") { r ->
        val s = StubServer.state
        val list = s.relations.blocks[r.me.uid].orEmpty().mapNotNull { s.users[it] }.map { userView(it, r.me) }
        ok(page(list, r.int("page", 1), "list"))
    }

    get("/api/user/getUserStatus") { r ->
        val u = StubServer.state.users[r.long("uid")] ?: return@get fail(404, "no such user")
        ok(mapOf("is_delete" to 0, "is_banned" to 0, "banned_tips" to "",
            "is_black" to if (StubServer.state.relations.blocked(r.me.uid, u.uid)) 1 else 0))
    }

    get("/api/user/search") { r ->
        val key = r.str("keyword")?.trim().orEmpty()
        if (key.isEmpty()) return@get ok(page(emptyList(), 1, "list"))
        val list = StubServer.state.users.values.filter {
            it !== r.me && (it.uid.toString() == key || it.info.get("username")?.asString?.contains(key, true) == true)
        }.map { userView(it, r.me) }
        ok(page(list, 1, "list"))
    }

    post("/api/user/visit/visitUser") { r ->
        val u = StubServer.state.users[r.long("visit_user_id")] ?: return@post fail(404, "no such user")
        if (u !== r.me) {
            StubServer.state.relations.visits += r.me.uid to u.uid
            StubServer.state.visitTimes[r.me.uid to u.uid] = System.currentTimeMillis() / 1000
            StubServer.state.push(u, 14, mapOf("im_id" to r.me.imAccid, "icon" to r.me.info.get("avatar")?.asString.orEmpty(),
                "name" to r.me.info.get("username")?.asString.orEmpty(), "content" to "visited your profile"))
        }
        ok()
    }

    proto("Userinfo.HideOnlineStatus", HideOnlineStatusReq.ADAPTER) { r, req ->
        if (StubServer.state.users[req.to_uid] == null) return@proto HideOnlineStatusRsp(Result(10004L, "no such user"))
        val set = StubServer.state.relations.hidden.getOrPut(r.me.uid) { LinkedHashSet() }
        if (req.hide) set += req.to_uid else set -= req.to_uid
        HideOnlineStatusRsp(ok0())
    }

    proto("Userinfo.GetHideOnlineStatusList", GetHideOnlineStatusListReq.ADAPTER) { r, _ ->
        val s = StubServer.state
        GetHideOnlineStatusListRsp(ok0(), s.relations.hidden[r.me.uid].orEmpty().mapNotNull { s.users[it] }.map {
            PbUserInfo(it.uid, it.info.get("username")?.asString.orEmpty(), it.info.get("avatar")?.asString.orEmpty(), false,
                sex = it.info.get("sex")?.asInt ?: 0, age = it.info.get("age")?.asLong ?: 0L)
        })
    }

    proto("Userinfo.CheckIsHideOnlineStatus", CheckIsHideOnlineStatusReq.ADAPTER) { r, req ->
        CheckIsHideOnlineStatusRsp(ok0(), StubServer.state.relations.hidden[r.me.uid]?.contains(req.to_uid) == true)
    }

    proto("Userinfo.GetWechatInfo", GetWechatInfoReq.ADAPTER) { r, _ ->
        val (id, shot) = StubServer.state.relations.wechat[r.me.uid] ?: ("" to "")
        GetWechatInfoRsp(ok0(), wechat = id, status = if (id.isEmpty()) 0 else 1, screenshot = shot)
    }

    proto("Userinfo.SetWechatInfo", SetWechatInfoReq.ADAPTER) { r, req ->
        if (req.wechat.isBlank()) return@proto SetWechatInfoRsp(Result(10005L, "WeChat ID needed"))
        StubServer.state.relations.wechat[r.me.uid] = req.wechat.trim() to req.screenshot
        SetWechatInfoRsp(ok0())
    }

    proto("Userinfo.GetVoiceCardTips", GetVoiceCardTipsReq.ADAPTER) { _, _ -> GetVoiceCardTipsRsp(ok0(), "Say a few words about yourself") }

    get("/api/user/getTagList") { r -> ok(mapOf("data" to TAGS.filter { it["type"] == r.int("type") }, "total" to TAGS.size, "total_page" to 1)) }

    get("/api/user/getUserTags") { r ->
        ok(mapOf("interest_max" to MAX_TAGS, "personality_max" to MAX_TAGS, "list" to tagsOf(r.long("uid", r.me.uid), r.int("type"))))
    }

    post("/api/user/setUserTags") { r ->
        val type = r.int("type")
        val ids = r.str("tags").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }.distinct()
        if (ids.any { id -> TAGS.none { it["id"] == id && it["type"] == type } }) return@post fail(400, "unknown tag")
        if (ids.size > MAX_TAGS) return@post fail(400, "at most $MAX_TAGS tags")
        val mine = StubServer.state.relations.tags.getOrPut(r.me.uid) { ArrayList() }
        mine.removeAll { id -> TAGS.any { it["id"] == id && it["type"] == type } }
        mine += ids
        ok()
    }

    post("/api/user/checkCanSayHi") { r ->
        val s = StubServer.state
        val to = s.users[r.long("to_user_id")] ?: return@post fail(404, "no such user")
        when {
            s.relations.blocked(to.uid, r.me.uid) -> ok(mapOf("can_say_hi" to "N", "desc" to "blocked by this user"), "Blocked by this user")
            (r.me.uid to to.uid) in s.relations.greeted -> ok(mapOf("can_say_hi" to "N", "desc" to "already greeted"), "Already greeted")
            else -> ok(mapOf("can_say_hi" to "Y", "desc" to ""))
        }
    }

    post("/api/user/batchSayHi") { r ->
        val s = StubServer.state
        val targets = r.list("uids").mapNotNull { it.toLongOrNull()?.let(s.users::get) }.filter { it !== r.me }
        if (targets.isEmpty()) return@post fail(400, "no one to greet")
        targets.forEach { s.relations.greeted += r.me.uid to it.uid; s.sayHi(r.me, it) }
        if (r.int("is_batch") == 1) r.me.wallet.addProperty("coin", (r.me.wallet.get("coin")?.asLong ?: 0L) + s.batchGreetReward)
        ok(mapOf("is_empty" to if (MeStore.of(r.me.uid).greetings.isEmpty()) 1 else 0))
    }

    get("/api/user/getAllSayHiSettings") { r ->
        val g = MeStore.of(r.me.uid).greetings
        ok(mapOf("text" to g.filter { it.get("type").asInt == 1 }, "img" to g.filter { it.get("type").asInt == 2 }, "audio" to g.filter { it.get("type").asInt == 3 }))
    }

    post("/api/user/getWealthLevelInfo") { r -> ok(levelInfo(r.me, "wealth_exp")) }
    post("/api/user/getCharmLevelInfo") { r -> ok(levelInfo(r.me, "charm_exp")) }

    get("/api/user/getCallButtonInfo") { r ->
        val to = StubServer.state.users[r.long("to_uid")] ?: return@get fail(404, "no such user")
        ok(mapOf("title" to "Video call", "subtitle" to "${to.info.get("username")?.asString.orEmpty()} is free", "subtitle_show_duration" to 3))
    }

    // backpack: type 1 unused, 3 used, 2 expired
    get("/api/user/backpack_list") { r ->
        val used = StubServer.state.relations.backpackUsed[r.me.uid] ?: 0
        StubServer.state.backpackSeen(r.me.uid)
        val num = when (r.int("type")) { 1 -> StubServer.state.unusedBackpackGifts(r.me.uid); 3 -> used; else -> 0 }
        val items = if (num <= 0) emptyList() else listOf(mapOf("icon" to "", "name" to "Rose", "desc" to "a gift", "time" to "",
            "expire_time" to "", "used_time" to "", "jump_url" to "", "num" to num, "button" to "Use"))
        ok(mapOf("list" to items, "rule_url" to "", "name" to "", "jump_url" to ""))
    }
}
