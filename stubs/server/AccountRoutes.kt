// Stand-in for the app's backend: SMS codes, login (SMS code, password)/register/sign-out, token check, own and others' profiles, heartbeat, reviewer flag
package server

import com.google.gson.JsonObject
import common.Result
import java.security.SecureRandom
import net.zalrelor.base.api.login.GetRegisterRandomReq
import net.zalrelor.base.api.login.GetRegisterRandomRsp
import net.zalrelor.base.api.sms.SendSmsReq
import net.zalrelor.base.api.sms.SendSmsRsp

private val random = SecureRandom()

fun Router.accountRoutes() {
    proto("Sms.SendSms", SendSmsReq.ADAPTER, open = true) { _, req ->
        if (req.phone <= 0) return@proto SendSmsRsp(Result(10005L, "phone needed"))
        val phone = req.phone.toString()
        val code = String.format("%06d", random.nextInt(1_000_000))
        StubServer.state.smsCodes[phone] = code
        println("SMS to $phone: $code")
        SendSmsRsp(Result(0L, ""))
    }

    post("/api/login", open = true) { r ->
        val s = StubServer.state
        val u = when (r.str("loginType")) {
            "sms" -> {
                val phone = r.str("phone").orEmpty()
                val sent = s.smsCodes[phone]
                if (sent == null || sent != r.str("verificationCode")) return@post fail(403, "wrong code")
                s.smsCodes.remove(phone)
                s.userByPhone(phone) ?: s.newUser(phone)
            }
            "account" -> {
                val account = r.str("account").orEmpty()
                val u = s.userByPhone(account) ?: account.toLongOrNull()?.let { s.users[it] }
                if (u?.password == null || u.password != r.str("password")) return@post fail(403, "wrong account or password")
                u
            }
            else -> return@post fail(403, "this login type is not available")
        }
        u.token = s.newToken()
        ok(JsonObject().apply {
            add("userInfo", u.view(true))
            addProperty("hadInfo", u.hadInfo)
            addProperty("token", u.token)
        })
    }

    post("/api/login/register") { r ->
        val u = r.me
        val uid = r.long("uid")
        if (uid != 0L && uid != u.uid) return@post fail(403, "not your account")
        val name = r.str("username")?.trim().orEmpty()
        val sex = r.int("sex")
        if (name.isEmpty()) return@post fail(400, "nickname needed")
        if (sex != 1 && sex != 2) return@post fail(400, "gender needed")
        u.info.addProperty("username", name)
        u.info.addProperty("sex", sex)
        u.info.addProperty("age", r.int("age"))
        r.str("avatar")?.takeIf { it.isNotEmpty() }?.let { u.info.addProperty("avatar", it) }
        if (u.hadInfo == 0) StubServer.state.introduce(u)
        u.hadInfo = 1
        ok(u.view(true))
    }

    post("/api/login/signOut") { r ->
        r.me.token = null
        r.me.online = 0
        ok()
    }

    post("/api/login/checkToken", open = true) { r ->
        if (r.user != null) ok(true) else fail(401, "login expired", false)
    }

    post("/api/user/info") { r ->
        val uid = r.long("uid")
        val u = if (uid == 0L) r.me else StubServer.state.users[uid] ?: return@post fail(404, "no such user")
        ok(userView(u, r.me))
    }

    post("/api/user/heartbeat") { r ->
        r.me.online = if (r.int("foreground") == 1) 1 else 0
        r.me.lastActive = System.currentTimeMillis()
        ok()
    }

    get("/api/common/isReviewer", open = true) { r ->
        ok(mapOf("isExamine" to (StubServer.state.users[r.long("uid")]?.reviewer ?: 0)))
    }

    proto("Login.GetRegisterRandomInfo", GetRegisterRandomReq.ADAPTER, open = true) { _, _ ->
        val n = StubServer.state.randomNames
        fun list(k: String) = n.getAsJsonArray(k)?.map { it.asString } ?: emptyList()
        GetRegisterRandomRsp(Result(0L, ""), male_names = list("male"), female_names = list("female"),
            male_names_prefix = list("malePrefix"), female_names_prefix = list("femalePrefix"),
            male_icons = list("maleIcons"), female_icons = list("femaleIcons"))
    }
}
