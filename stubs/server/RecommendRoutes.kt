// Stand-in for the app's backend: recommend and video tabs (sub-tabs, user lists with paging and filters), banners, top menus, TV wall, user guide and the new-user reward
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import common.Result
import net.zalrelor.base.api.userguide.GetGuideInfoReq
import net.zalrelor.base.api.userguide.GetGuideInfoRsp
import net.zalrelor.gm.srv.commonapi.RecommendTopMenu
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuReq
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuRsp

/** Who has had the new-user reward, kept per server run. */
private class RewardState(val state: ServerState) {
    val received = HashSet<Long>()
}

private var rewards: RewardState? = null

private fun rewardState(): RewardState =
    rewards?.takeIf { it.state === StubServer.state } ?: RewardState(StubServer.state).also { rewards = it }

private fun rec(name: String): JsonArray = StubServer.state.recommend.getAsJsonArray(name) ?: JsonArray()

private fun rewardDue(u: User): Boolean {
    val s = StubServer.state
    if (u.uid in rewardState().received) return false
    return u.uid !in s.seedUids || rec("rewardDue").any { it.asLong == u.uid }
}

/** Other users for a list tab, as the asking user sees them (whether they can chat already): age range, "nearby" = same city, "new_user" = newest first; 20 a page by default. */
private fun recommendUsers(r: Req): List<JsonObject> {
    val me = r.me
    val ages = r.list("ageRange").mapNotNull { it.toIntOrNull() }
    val minAge = ages.getOrNull(0) ?: 0
    val maxAge = ages.getOrNull(1) ?: Int.MAX_VALUE
    val city = me.info.get("current_city")?.asString
    var list = StubServer.state.users.values.filter { u ->
        val age = u.info.get("age")?.asInt ?: 0
        u !== me && u.hadInfo == 1 && age in minAge..maxAge
    }
    when (r.str("tabId")) {
        "nearby" -> list = list.filter { it.info.get("current_city")?.asString == city }
        "new_user" -> list = list.sortedByDescending { it.uid }
    }
    return list.map { u -> userView(u, me).apply { addProperty("action", 2) } }
}

fun Router.recommendRoutes() {
    get("/api/user/getRecommendTabList") { ok(rec("tabs")) }

    get("/api/user/getVideoTabList") { ok(rec("videoTabs")) }

    post("/api/user/getRecommendUserList") { r ->
        val page = r.int("page", 1).coerceAtLeast(1)
        val size = r.int("pageSize", 20).coerceAtLeast(1)
        val all = recommendUsers(r)
        ok(mapOf("list" to all.drop((page - 1) * size).take(size), "tab_name" to null))
    }

    get("/api/ad/getBannerList") { r ->
        val position = r.int("position")
        ok(rec("banners").filter { (it.asJsonObject.get("position")?.asInt ?: 0) == position })
    }

    get("/api/user/getFreeCallCoupon") { r -> ok(mapOf("free_num" to (r.me.info.get("free_call_num")?.asInt ?: 0))) }

    get("/api/tvwall/getList") { ok(StubServer.state.recommend.getAsJsonObject("tvWall") ?: JsonObject()) }

    post("/api/user/getRewardList") { r ->
        val me = r.me
        if (!rewardDue(me)) return@post ok(mapOf("list" to emptyList<Any>()))
        rewardState().received.add(me.uid)
        val list = rec("rewards")
        val coins = list.sumOf { it.asJsonObject.get("amount")?.asString?.toIntOrNull() ?: 0 }
        me.wallet.addProperty("coin", (me.wallet.get("coin")?.asInt ?: 0) + coins)
        ok(mapOf("list" to list))
    }

    proto("Commonapi.RecommendTopMenu", RecommendTopMenuReq.ADAPTER) { _, _ ->
        RecommendTopMenuRsp(Result(0L, ""), rec("topMenus").map {
            val o = it.asJsonObject
            RecommendTopMenu(o.get("type")?.asInt ?: 0, o.get("icon")?.asString.orEmpty(), o.get("jump_url")?.asString.orEmpty())
        })
    }

    proto("Userguide.GetGuideInfo", GetGuideInfoReq.ADAPTER) { _, _ -> GetGuideInfoRsp(Result(0L, ""), null, false) }
}
