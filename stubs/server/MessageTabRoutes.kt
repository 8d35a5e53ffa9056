// Stand-in for the app's backend: the message tab's calls (who visited me: unread count, list, clearing)
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.WeakHashMap

private val seenByState = WeakHashMap<ServerState, HashMap<Long, Int>>()
private val ServerState.visitsSeen: HashMap<Long, Int> get() = seenByState.getOrPut(this) { HashMap() }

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
        ok(JsonObject().apply { add("list", JsonArray().apply { newest.forEach { add(userView(it, r.me)) } }) })
    }

    post("/api/user/visit/clearVisitMeList") { r ->
        StubServer.state.relations.visits.removeAll { it.second == r.me.uid }
        StubServer.state.visitsSeen[r.me.uid] = 0
        ok()
    }
}
