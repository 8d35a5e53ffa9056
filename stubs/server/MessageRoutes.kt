// Stand-in for the app's backend: message-side calls (profiles by IM account, pokes that reach the peer through the IM stand-in)
package server

import com.google.gson.JsonObject
import com.netease.nimlib.sdk.stub.ImStubServer

fun Router.messageRoutes() {
    get("/api/user/getUsersByImIds") { r ->
        val ids = r.list("accids").toSet()
        ok(StubServer.state.users.values.filter { it.imAccid in ids }.map { it.view(it === r.me) })
    }

    // the points status of messages by server id: the stand-in charges no message, so none has one
    post("/api/im/getImMsgPointsStatus") { _ -> ok(emptyList<Any>()) }

    post("/api/user/poke") { r ->
        val peer = StubServer.state.users.values.firstOrNull { it.imAccid == r.str("accid") } ?: return@post fail(404, "no such user")
        val ntf = JsonObject().apply {
            addProperty("type", 4)
            addProperty("message", "${r.me.info.get("username")?.asString ?: r.me.uid} poked you")
            addProperty("ntf_json", JsonObject().apply { addProperty("server_id", r.long("server_id")) }.toString())
        }
        ImStubServer.deliverNotification(r.me.imAccid, peer.imAccid, ntf.toString())
        ok()
    }
}
