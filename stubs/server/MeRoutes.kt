// Stand-in for the app's backend: the me tab's calls (check-in, tasks, verification, invites, greetings, prices, password, help, account, admin review)
package server

import com.google.gson.JsonObject
import common.Result
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import net.zalrelor.base.api.helpcenter.HelpCenterQuestion
import net.zalrelor.base.api.helpcenter.HelpCenterReq
import net.zalrelor.base.api.helpcenter.HelpCenterRsp
import net.zalrelor.base.api.helpcenter.HelpCenterTab
import net.zalrelor.base.api.invite.AvailableDate
import net.zalrelor.base.api.invite.DataItem
import net.zalrelor.base.api.invite.GetDownloadAvailableDateReq
import net.zalrelor.base.api.invite.GetDownloadAvailableDateRsp
import net.zalrelor.base.api.invite.GetInviteUserListReq
import net.zalrelor.base.api.invite.GetInviteUserListRsp
import net.zalrelor.base.api.invite.GetMyActiveDataReq
import net.zalrelor.base.api.invite.GetMyActiveDataRsp
import net.zalrelor.base.api.invite.InviteUser
import net.zalrelor.base.api.invite.SearchUserByUidReq
import net.zalrelor.base.api.invite.SearchUserByUidRsp
import net.zalrelor.base.api.taskcenter.ETaskStatus
import net.zalrelor.base.api.taskcenter.ETaskType
import net.zalrelor.base.api.taskcenter.GetTaskListReq
import net.zalrelor.base.api.taskcenter.GetTaskListRsp
import net.zalrelor.base.api.taskcenter.TaskItem
import net.zalrelor.base.api.userguide.CheckHasSetPasswordReq
import net.zalrelor.base.api.userguide.CheckHasSetPasswordRsp
import net.zalrelor.base.api.userguide.ResetPasswordReq
import net.zalrelor.base.api.userguide.ResetPasswordRsp
import net.zalrelor.base.api.userguide.SetPasswordReq
import net.zalrelor.base.api.userguide.SetPasswordRsp
import net.zalrelor.base.api.userinfo.UserInfo as PbUser

/** What the me tab's calls change, per user; made anew with each server state. */
class MeData(val uid: Long) {
    val checkIns = ArrayList<LocalDate>()
    var inviter: Long = 0
    var invitedAt: LocalDateTime? = null
    val greetings = ArrayList<JsonObject>()
    val prices = HashMap<Int, String>()
    var bankCard: JsonObject? = null
    var idCert: JsonObject? = null
    var avatarAuthPhoto: String? = null
    /** When the avatar check was sent, in seconds. */
    var avatarAuthTime = 0L
    val feedback = ArrayList<String>()
}

object MeStore {
    private var owner: ServerState? = null
    private val data = HashMap<Long, MeData>()
    private var nextId = 1L
    val userExamines = ArrayList<JsonObject>()

    @Synchronized
    fun of(uid: Long): MeData {
        reset()
        return data.getOrPut(uid) { MeData(uid) }
    }

    fun all(): Collection<MeData> = reset().let { data.values }

    fun newId(): Long = nextId++

    /** A new server state starts with no me data; its users' declarations wait for review. */
    private fun reset() {
        val s = StubServer.state
        if (owner === s) return
        owner = s
        data.clear()
        nextId = 1
        userExamines.clear()
        for (u in s.users.values) {
            val text = u.info.str("declaration") ?: continue
            userExamines.add(JsonObject().apply {
                addProperty("id", newId()); addProperty("uid", u.uid); addProperty("type", 5)
                addProperty("new_content", text); addProperty("original_content", ""); addProperty("status", 0)
                addProperty("examine_time", ""); addProperty("reject_id", 0); addProperty("admin_id", 0)
                addProperty("remark", ""); addProperty("txt", text); addProperty("created_at", s.loadedAt.format(stamp))
            })
        }
    }
}

private val day: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
private val compactDay: DateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE
private val stamp: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val checkInCoins = listOf(10, 10, 20, 20, 30, 30, 50)
private val priceLists = mapOf(
    1 to listOf(0 to "Free", 10 to "10 coins/min", 20 to "20 coins/min", 50 to "50 coins/min"),
    2 to listOf(0 to "Free", 5 to "5 coins/min", 10 to "10 coins/min"),
    3 to listOf(0 to "Free", 1 to "1 coin/msg", 2 to "2 coins/msg"),
)
private val priceTitles = mapOf(1 to "Video call", 2 to "Voice call", 3 to "Message")
private val greetingTitles = mapOf(1 to "Text", 2 to "Picture", 3 to "Voice")
private const val GREETING_MAX = 5

private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
private fun JsonObject.flag(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asString.let { it == "1" || it == "true" }
private fun User.name(): String = info.str("username").orEmpty()
private fun inviteCode(u: User): String = "M" + u.uid
private fun addCoins(u: User, n: Int) = u.wallet.addProperty("coin", (u.wallet.get("coin")?.asInt ?: 0) + n)

/** The check digit of an 18-digit ID number (ISO 7064 MOD 11-2). */
private fun idCheckDigit(idNo: String): Char =
    "10X98765432"[idNo.take(17).mapIndexed { i, c -> (c - '0') * listOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3)[i % 10] }.sum() % 11]

/** Consecutive days checked in up to today (or yesterday when today is not checked yet). */
private fun streak(d: MeData): Int {
    var date = LocalDate.now().let { if (it in d.checkIns) it else it.minusDays(1) }
    var n = 0
    while (date in d.checkIns) { n++; date = date.minusDays(1) }
    return n
}

private fun checkInInfo(d: MeData): JsonObject {
    val today = LocalDate.now() in d.checkIns
    val days = streak(d).let { if (it == 0) 0 else (it - 1) % 7 + 1 }
    return JsonObject().apply {
        addProperty("days_already_checked", days)
        addProperty("today_already_checked", if (today) 1 else 0)
        add("boxes", gson.toJsonTree(checkInCoins.mapIndexed { i, c ->
            mapOf("checked" to if (i < days) 1 else 0, "icon" to "", "name" to "Day ${i + 1}", "detail" to "$c coins")
        }))
    }
}

private fun reward(title: String, reward: String) = JsonObject().apply {
    addProperty("title", title); addProperty("icon", ""); addProperty("reward", reward); addProperty("message", "")
    addProperty("button", "OK"); addProperty("button_jump_url", ""); addProperty("tips", ""); addProperty("tips_jump_url", "")
}

private fun task(tp: ETaskType, done: Boolean, title: String, detail: String, jump: String) =
    TaskItem(tp.value, if (done) ETaskStatus.TS_DONE.value else ETaskStatus.TS_NORMAL.value, title, detail,
        if (done) "Done" else "Go", jump, "", "")

private fun pbUser(u: User) = PbUser(u.uid, u.name(), u.info.str("avatar").orEmpty(), u.info.flag("idAuth"), u.info.flag("avatarAuth"),
    sex = u.info.get("sex")?.asInt ?: 0)

private fun invitees(me: User): List<Pair<User, MeData>> =
    MeStore.all().filter { it.inviter == me.uid }.mapNotNull { d -> StubServer.state.users[d.uid]?.let { it to d } }
        .sortedByDescending { it.second.invitedAt }

private fun inviteUser(u: User, d: MeData) = InviteUser(pbUser(u), d.invitedAt?.format(stamp).orEmpty(), "0",
    listOf(DataItem("Joined", d.invitedAt?.format(day).orEmpty()), DataItem("Checked in", MeStore.of(u.uid).checkIns.size.toString())))

private fun greeting(d: MeData, id: Long) = d.greetings.firstOrNull { it.get("id").asLong == id }

private fun Req.reviewer(): User? = user?.takeIf { it.reviewer == 1 }

fun Router.meRoutes() {
    // check-in: once a day, a growing reward over seven days
    get("/api/user/getCheckInInfo") { r -> ok(checkInInfo(MeStore.of(r.me.uid))) }

    post("/api/user/checkIn") { r ->
        val d = MeStore.of(r.me.uid)
        val today = LocalDate.now()
        if (today in d.checkIns) return@post fail(1001, "already checked in today")
        d.checkIns.add(today)
        val coins = checkInCoins[(streak(d) - 1) % 7]
        addCoins(r.me, coins)
        ok(reward("Checked in", "$coins coins"))
    }

    proto("Taskcenter.GetTaskList", GetTaskListReq.ADAPTER) { r, _ ->
        val u = r.me
        val d = MeStore.of(u.uid)
        val daily = listOf(task(ETaskType.TT_CHECKIN, LocalDate.now() in d.checkIns, "Check in", "Daily coins", ""),
            task(ETaskType.TT_VIEW_PRICE_SETTING, d.prices.isNotEmpty(), "Set call price", "Earn from calls", "/setting/priceSetting"))
        val newbie = listOf(task(ETaskType.TT_UPLOAD_AVATAR, !u.info.str("avatar").isNullOrEmpty(), "Upload avatar", "20 coins", "/user/edit"),
            task(ETaskType.TT_BIND_PHONE, u.phone.isNotEmpty(), "Bind phone", "20 coins", "/setting/phoneAuth"),
            task(ETaskType.TT_REAL_NAME_VERIFY, u.info.flag("idAuth"), "Verify name", "50 coins", "/setting/authCenter?id_only=1"),
            task(ETaskType.TT_AVATAR_AUTH, u.info.flag("avatarAuth"), "Verify avatar", "50 coins", "/setting/avatarAuth"))
        GetTaskListRsp(Result(0L, ""), daily, newbie)
    }

    // verification
    get("/api/user/getUserAuthReward") { ok(mapOf("phone_auth_reward" to 20, "id_auth_reward" to 50, "avatar_auth_reward_diamonds" to 50,
        "avatar_auth_reward_points" to 0, "id_auth_reward_points" to 0, "user_photo_upload_reward_tips" to "", "user_info_fill_reward_tips" to "")) }

    get("/api/user/checkAuthentication") { r ->
        val u = r.me
        // the app's auth codes: 10005 phone, 10010 name by ID number (the auth centre's id_only mode), 10008 avatar
        val (done, title, code) = when (r.int("type")) {
            1 -> Triple(u.phone.isNotEmpty(), "Bind your phone first", 10005)
            2 -> Triple(u.info.flag("idAuth"), "Verify your name first", 10010)
            else -> Triple(u.info.flag("avatarAuth"), "Verify your avatar first", 10008)
        }
        ok(mapOf("auth_code" to if (done) 0 else code, "auth_title" to if (done) "" else title, "auth_message" to "",
            "auth_positive_Button" to "Go", "auth_negative_button" to "Later",
            "auth_positive_jump_url" to if (code == 10010) "/setting/authCenter?id_only=1" else "/setting/authCenter"))
    }

    post("/api/user/bindPhone") { r ->
        val s = StubServer.state
        val phone = r.str("phone").orEmpty()
        if (r.str("access_token").orEmpty().isNotEmpty()) return@post fail(403, "one-click login is not available")
        if (!phone.matches(Regex("1\\d{10}"))) return@post fail(400, "wrong phone number")
        val sent = s.smsCodes[phone]
        if (sent == null || sent != r.str("code")) return@post fail(403, "wrong code")
        val other = s.userByPhone(phone)
        if (other != null && other !== r.me) return@post fail(409, "phone already bound to another account")
        s.smsCodes.remove(phone)
        val first = r.me.phone.isEmpty()
        r.me.phone = phone
        if (first) addCoins(r.me, 20)
        ok(mapOf("phone" to phone, "reward_detail" to if (first) "20 coins" else ""))
    }

    post("/api/user/certify/idAuth") { r ->
        val name = r.str("name")?.trim().orEmpty()
        val idNo = r.str("idNo")?.trim().orEmpty().uppercase()
        if (name.isEmpty()) return@post fail(400, "name needed")
        if (!idNo.matches(Regex("\\d{17}[\\dX]")) || idCheckDigit(idNo) != idNo.last()) return@post fail(400, "wrong id number")
        if (r.me.info.flag("idAuth")) return@post fail(409, "already verified")
        val cert = mapOf("name" to name, "idNo" to idNo.take(3) + "*".repeat(11) + idNo.takeLast(4))
        r.me.info.addProperty("idAuth", 1)
        MeStore.of(r.me.uid).idCert = gson.toJsonTree(cert).asJsonObject
        addCoins(r.me, 50)
        StubServer.state.push(r.me, 17, emptyMap())  // the app's notice to fetch its own profile again
        ok(cert + ("diamonds" to 50))
    }

    post("/api/user/certify/faceAuth") { fail(503, "face check is not available") }

    post("/api/user/certify/avatarAuth") { r ->
        val photo = r.str("photo").orEmpty()
        if (photo.isEmpty()) return@post fail(400, "photo needed")
        if (r.me.info.flag("avatarAuth")) return@post fail(409, "already verified")
        MeStore.of(r.me.uid).apply { avatarAuthPhoto = photo; avatarAuthTime = System.currentTimeMillis() / 1000 }
        ok(mapOf("reward_detail" to "50 coins after review"))
    }

    // invites
    post("/api/user/getInviteActInfo") { ok(mapOf("code_visible" to 1, "activity_visible" to 1)) }

    get("/api/user/getInviteSummary") { r ->
        val list = invitees(r.me)
        val today = list.count { it.second.invitedAt?.toLocalDate() == LocalDate.now() }
        ok(mapOf("invite_code" to inviteCode(r.me), "rule_url" to StubServer.baseUrl + "/files/invite_rule.html",
            "tips" to mapOf("recharge_rate" to "10%", "recharge_label" to "Of their top-ups", "earning_rate" to "5%", "earning_label" to "Of their earnings"),
            "summary" to mapOf("total_invite" to list.size.toString(), "total_invite_label" to "Invited", "today_invite" to today.toString(),
                "today_invite_label" to "Today", "today_points" to "0", "today_points_label" to "Points today", "week_points" to "0", "week_points_label" to "Points this week")))
    }

    get("/api/user/getInviteShareInfo") { r ->
        val code = inviteCode(r.me)
        val web = "${StubServer.baseUrl}/invite?code=$code"
        ok(mapOf("invite_code" to code, "share_list" to listOf(mapOf("web" to web, "copy_web" to "Join me, code $code: $web",
            "title" to "Join me", "desc" to "Use my code $code", "share_QR_code_icon" to StubServer.baseUrl + "/files/a2.png",
            "poster_tips" to "Scan to join", "poster_icon" to StubServer.baseUrl + "/files/a1.png", "thumb_image" to ""))))
    }

    post("/api/user/getInviteDailyReport") { r -> ok(mapOf("url" to "${StubServer.baseUrl}/invite/report?day=${r.int("day")}")) }

    post("/api/user/invite/bindInvitationCode") { r ->
        val code = r.str("user_invite")?.trim().orEmpty().uppercase()
        val d = MeStore.of(r.me.uid)
        if (d.inviter != 0L) return@post fail(409, "an invitation code is already bound")
        val inviter = StubServer.state.users.values.firstOrNull { inviteCode(it) == code } ?: return@post fail(404, "no such invitation code")
        if (inviter === r.me) return@post fail(400, "this is your own code")
        d.inviter = inviter.uid
        d.invitedAt = LocalDateTime.now()
        ok()
    }

    proto("Invite.GetMyActiveData", GetMyActiveDataReq.ADAPTER) { r, _ ->
        val list = invitees(r.me)
        GetMyActiveDataRsp(Result(0L, ""), listOf(DataItem("Invited", list.size.toString()),
            DataItem("Checked in today", list.count { LocalDate.now() in it.second.checkIns }.toString())))
    }

    proto("Invite.GetDownloadAvailableDate", GetDownloadAvailableDateReq.ADAPTER) { r, _ ->
        val dates = invitees(r.me).mapNotNull { it.second.invitedAt?.toLocalDate() }.distinct()
        GetDownloadAvailableDateRsp(Result(0L, ""), dates.mapIndexed { i, d -> AvailableDate(i + 1L, d.format(day)) })
    }

    proto("Invite.GetInviteUserList", GetInviteUserListReq.ADAPTER) { r, req ->
        val all = invitees(r.me).filter { d -> req.date.isEmpty() || d.second.invitedAt?.let { it.format(day) == req.date || it.format(compactDay) == req.date } == true }
        val page = maxOf(req.page, 1L).toInt()
        val size = 20
        GetInviteUserListRsp(Result(0L, ""), all.drop((page - 1) * size).take(size).map { (u, d) -> inviteUser(u, d) },
            all.size > page * size, false)
    }

    proto("Invite.SearchUserByUid", SearchUserByUidReq.ADAPTER) { r, req ->
        val hit = invitees(r.me).firstOrNull { it.first.uid == req.uid }
        if (hit == null) SearchUserByUidRsp(Result(10004L, "not among your invited users"))
        else SearchUserByUidRsp(Result(0L, ""), inviteUser(hit.first, hit.second))
    }

    // greetings: text 1, picture 2, voice 3; new ones wait for review (status 0)
    get("/api/user/getSayHiSettingsInfo") { r ->
        val d = MeStore.of(r.me.uid)
        ok((1..3).map { t -> mapOf("type" to t, "num" to d.greetings.count { it.get("type").asInt == t }, "total" to GREETING_MAX, "title" to greetingTitles[t]) })
    }

    get("/api/user/getSayHiSettingsByType") { r -> ok(MeStore.of(r.me.uid).greetings.filter { it.get("type").asInt == r.int("type") }) }

    post("/api/user/addSayHiSetting") { r ->
        val d = MeStore.of(r.me.uid)
        val type = r.int("type")
        val content = r.str("content")?.trim().orEmpty()
        if (type !in 1..3) return@post fail(400, "unknown greeting type")
        if (content.isEmpty()) return@post fail(400, "content needed")
        if (d.greetings.count { it.get("type").asInt == type } >= GREETING_MAX) return@post fail(409, "at most $GREETING_MAX greetings")
        val item = JsonObject().apply {
            addProperty("id", MeStore.newId()); addProperty("type", type); addProperty("content", content); addProperty("status", 0)
            addProperty("width", r.int("width")); addProperty("height", r.int("height"))
            // the app sends a voice greeting's length in whole seconds; the server keeps (and lists, and the app sends on) milliseconds
            addProperty("dur", if (type == 3) r.int("dur") * 1000 else r.int("dur"))
            addProperty("sumbit_time", LocalDateTime.now().format(stamp))
        }
        d.greetings.add(item)
        ok(item)
    }

    post("/api/user/delSayHiSetting") { r ->
        val d = MeStore.of(r.me.uid)
        val item = greeting(d, r.long("id")) ?: return@post fail(404, "no such greeting")
        d.greetings.remove(item)
        ok()
    }

    // call and message prices
    get("/api/user/getPriceSettingsList") { r ->
        val type = r.int("type")
        val current = MeStore.of(r.me.uid).prices[type] ?: "0"
        val list = priceLists[type] ?: return@get fail(400, "unknown price type")
        ok(list.mapIndexed { i, (p, text) -> mapOf("id" to "$type-$i", "price" to p, "text" to text, "is_selected" to (p.toString() == current)) })
    }

    post("/api/user/setUserPrice") { r ->
        val type = r.int("type")
        val list = priceLists[type] ?: return@post fail(400, "unknown price type")
        val price = r.int("price", -1)
        if (list.none { it.first == price }) return@post fail(400, "price not offered")
        if (type == 1 && price > 0 && !r.me.info.flag("avatarAuth")) return@post fail(403, "verify your avatar to charge for video calls")
        MeStore.of(r.me.uid).prices[type] = price.toString()
        ok()
    }

    get("/api/user/getPriceInfo") { r ->
        val d = MeStore.of(r.me.uid)
        ok(mapOf("info" to "Callers pay this per minute", "items" to (1..3).map { t ->
            val p = d.prices[t] ?: "0"
            mapOf("title" to priceTitles[t], "type" to t, "price" to (priceLists[t]!!.firstOrNull { it.first.toString() == p }?.second ?: p))
        }))
    }

    // password, help, account
    proto("Userguide.CheckHasSetPassword", CheckHasSetPasswordReq.ADAPTER) { r, _ ->
        CheckHasSetPasswordRsp(Result(0L, ""), r.me.password != null)
    }

    proto("Userguide.SetPassword", SetPasswordReq.ADAPTER) { r, req ->
        val u = r.me
        when {
            u.password != null -> SetPasswordRsp(Result(10009L, "password already set"))
            req.password.length < 6 -> SetPasswordRsp(Result(10001L, "at least 6 characters"))
            else -> { u.password = req.password; SetPasswordRsp(Result(0L, "")) }
        }
    }

    proto("Userguide.ResetPassword", ResetPasswordReq.ADAPTER) { r, req ->
        val u = r.me
        when {
            u.password == null || u.password != req.old_password -> ResetPasswordRsp(Result(10002L, "wrong old password"))
            req.new_password.length < 6 -> ResetPasswordRsp(Result(10001L, "at least 6 characters"))
            else -> { u.password = req.new_password; ResetPasswordRsp(Result(0L, "")) }
        }
    }

    proto("Helpcenter.GetHelpCenterInfo", HelpCenterReq.ADAPTER, open = true) { _, _ ->
        HelpCenterRsp(Result(0L, ""), listOf(
            HelpCenterTab("Account", listOf(HelpCenterQuestion("How do I bind a phone?", "Me > Settings > Account security."),
                HelpCenterQuestion("How do I log out?", "Me > Settings > Log out."))),
            HelpCenterTab("Coins", listOf(HelpCenterQuestion("How do I get coins?", "Check in daily and finish tasks.")))))
    }

    post("/api/user/feedback") { r ->
        val text = r.str("content")?.trim().orEmpty()
        if (text.isEmpty()) return@post fail(400, "content needed")
        MeStore.of(r.me.uid).feedback.add(text)
        ok()
    }

    post("/api/pay/bindBankCard") { r ->
        val name = r.str("account")?.trim().orEmpty()
        val card = r.str("card_num")?.replace(" ", "").orEmpty()
        if (name.isEmpty()) return@post fail(400, "name needed")
        if (!card.matches(Regex("\\d{12,19}"))) return@post fail(400, "wrong card number")
        MeStore.of(r.me.uid).bankCard = JsonObject().apply { addProperty("account", name); addProperty("card_num", card) }
        ok()
    }

    post("/api/login/cancellation") { r ->
        val u = r.me
        if (r.long("uid") != u.uid) return@post fail(403, "not your account")
        StubServer.state.users.remove(u.uid)
        u.token = null
        ok()
    }

    // admin review (reviewers only), at the backend's /admin/index/ paths
    fun admin(name: String, handler: (Req, User) -> okhttp3.mockwebserver.MockResponse) {
        val h: Handler = { r -> r.reviewer()?.let { handler(r, it) } ?: fail(403, "reviewers only") }
        get("/admin/index/$name", handler = h)
        post("/admin/index/$name", handler = h)
    }

    fun ids(r: Req) = r.str("ids").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()

    fun withUser(o: JsonObject, uid: Long) = o.deepCopy().apply {
        StubServer.state.users[uid]?.let { addProperty("username", it.name()); addProperty("sex", it.info.get("sex")?.asInt ?: 0); addProperty("age", it.info.get("age")?.asInt ?: 0) }
    }

    admin("l4_dashboard_traffic_distribute_vKELpT") { _, _ ->
        val women = StubServer.state.users.values.filter { it.online == 1 && it.info.get("sex")?.asInt == 2 }
        ok(mapOf("rank_info" to women.filter { it.rank.isNotEmpty() }.groupingBy { it.rank }.eachCount().toSortedMap().map { (rank, n) -> mapOf("rank" to rank, "cnt" to "$n") },
            "user_info" to women.map { mapOf("uid" to it.uid, "username" to it.name(), "avatar" to it.info.str("avatar").orEmpty(), "rank" to it.rank) }))
    }

    admin("l4_admin_get_pending_user_info_VkZ") { _, _ ->
        ok(MeStore.all().let { MeStore.userExamines.filter { it.get("status").asInt == 0 }.map { withUser(it, it.get("uid").asLong) } })
    }
    admin("l4_admin_batch_allow_user_info_VkZ") { r, admin ->
        val ids = ids(r)
        MeStore.userExamines.filter { it.get("id").asLong in ids }.forEach { it.addProperty("status", 1); it.addProperty("admin_id", admin.uid) }
        ok()
    }
    admin("l4_admin_batch_reject_user_info_VkZ") { r, admin ->
        val ids = ids(r)
        MeStore.userExamines.filter { it.get("id").asLong in ids }.forEach {
            it.addProperty("status", 2); it.addProperty("admin_id", admin.uid)
            it.addProperty("reject_id", r.int("reject_id")); it.addProperty("remark", r.str("remark").orEmpty())
            StubServer.state.users[it.get("uid").asLong]?.info?.addProperty("declaration", "")
        }
        ok()
    }

    fun pendingGreetings() = MeStore.all().flatMap { d -> d.greetings.filter { it.get("status").asInt == 0 }.map { d to it } }

    admin("l4_admin_get_pending_say_hello_info_VkZ") { _, _ ->
        ok(pendingGreetings().map { (d, g) -> withUser(JsonObject().apply {
            addProperty("id", g.get("id").asLong); addProperty("uid", d.uid); addProperty("type", g.get("type").asInt)
            addProperty("content", g.get("content").asString); addProperty("is_deleted", 0); addProperty("robot_status", 0)
            addProperty("man_status", 0); addProperty("is_default", 0); addProperty("txt", g.get("content").asString)
            addProperty("sumbit_time", g.get("sumbit_time").asString)
        }, d.uid) })
    }
    admin("l4_admin_batch_allow_say_hello_info_VkZ") { r, _ ->
        val ids = ids(r)
        pendingGreetings().filter { it.second.get("id").asLong in ids }.forEach { it.second.addProperty("status", 1) }
        ok()
    }
    admin("l4_admin_batch_reject_say_hello_info_VkZ") { r, _ ->
        val ids = ids(r)
        pendingGreetings().filter { it.second.get("id").asLong in ids }.forEach { (d, g) ->
            d.greetings.remove(g)
            StubServer.state.users[d.uid]?.let { u -> StubServer.state.push(u, 20, mapOf("title" to "Greeting rejected",
                "message" to "Your greeting was not approved: ${g.get("content").asString}", "positive" to "OK")) }
        }
        ok()
    }

    admin("l4_admin_get_pending_verify_info_VkZ") { _, _ ->
        ok(MeStore.all().filter { it.avatarAuthPhoto != null }.map { d -> withUser(JsonObject().apply {
            addProperty("id", d.uid); addProperty("user_id", d.uid); addProperty("avatar", StubServer.state.users[d.uid]?.info?.str("avatar").orEmpty())
            addProperty("photo", d.avatarAuthPhoto); addProperty("score", "0"); addProperty("result", 0); addProperty("status", 0)
            addProperty("client_ip", ""); addProperty("remark", ""); addProperty("create_time", d.avatarAuthTime); addProperty("examine_time", 0L)
        }, d.uid) })
    }
    admin("l4_admin_batch_allow_verify_info_VkZ") { r, _ ->
        for (uid in ids(r)) {
            val d = MeStore.of(uid)
            if (d.avatarAuthPhoto == null) continue
            d.avatarAuthPhoto = null
            StubServer.state.users[uid]?.let { it.info.addProperty("avatarAuth", 1); addCoins(it, 50) }
        }
        ok()
    }
    admin("l4_admin_batch_reject_verify_info_VkZ") { r, _ ->
        for (uid in ids(r)) MeStore.of(uid).avatarAuthPhoto = null
        ok()
    }
}
