// Stand-in for the app's backend: chat-side calls (quick phrases per user)
package server

import com.google.gson.JsonObject

object ChatStore {
    const val PHRASE_LIMIT = 10
    private var owner: ServerState? = null
    private val phrases = HashMap<Long, MutableList<JsonObject>>()
    private var nextId = 1L

    @Synchronized
    fun phrases(uid: Long): MutableList<JsonObject> {
        if (owner !== StubServer.state) {
            owner = StubServer.state
            phrases.clear()
            nextId = 1
        }
        return phrases.getOrPut(uid) { ArrayList() }
    }

    @Synchronized
    fun newId(): Long = nextId++
}

fun Router.chatRoutes() {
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
