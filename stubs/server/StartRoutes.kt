// Stand-in for the app's backend: the calls of the app's start (launch report, activation, crash/device reports, protocols, remark names) and the web pages it opens
package server

import okhttp3.mockwebserver.MockResponse

fun Router.startRoutes() {
    post("/api/user/startup") { r ->
        r.me.launches++
        r.me.lastActive = System.currentTimeMillis()
        ok()
    }

    get("/api/appActivation", open = true) { _ ->
        StubServer.state.activations++
        ok()
    }

    post("/api/common/crashReport", open = true) { r ->
        StubServer.state.reports.add(r.str("info").orEmpty())
        ok()
    }

    get("/api/common/getAppUserProtocol", open = true) { r ->
        val p = StubServer.state.protocols.firstOrNull { it.asJsonObject["type"]?.asInt == r.int("type") }
            ?: return@get fail(404, "no such protocol")
        ok(p)
    }

    get("/api/user/getRemarkList") { r ->
        ok(r.me.remarks.map { (uid, name) -> mapOf("uid" to uid, "remark_name" to name) })
    }

    post("/api/user/setUserRemark") { r ->
        val to = r.long("to_uid")
        if (StubServer.state.users[to] == null) return@post fail(404, "no such user")
        val name = r.str("remark")?.trim().orEmpty()
        if (name.isEmpty()) r.me.remarks.remove(to) else r.me.remarks[to] = name
        ok()
    }

    // Settings -> Third protocol, Personal collection list, the recharge screen's agreement
    for ((path, title, text) in listOf(
        Triple("/v2/thirdpart_sdk.html", "Third-party SDKs", "NetEase IM (messages), NERTC (calls), Umeng (statistics), FaceUnity (beauty), push SDKs (notifications)."),
        Triple("/v2/user_info_checklist.html", "Personal information collected", "Phone number (login), profile and photos (shown to others), location (nearby), device id (security)."),
        Triple("/v2/recharge.html", "Recharge agreement", "Coins are bought for use in the app and are not refunded (stand-in page)."))) {
        get(path, open = true) { _ -> page(title, text) }
    }

    for ((path, title) in listOf("/v2/privacy.html" to "Privacy policy", "/v2/user_server.html" to "User agreement")) {
        get(path, open = true) { _ -> page(title, "The terms of the app (stand-in page).") }
    }
    get("/", open = true) { _ -> page("Melnolia", "The app's web pages (stand-in page).") }
    get("/v2/deregister.html", open = true) { _ -> page("Account cancellation", "Once cancelled, the account and its data are removed and cannot be restored (stand-in page).") }
}

fun page(title: String, text: String): MockResponse = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
    .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>")
