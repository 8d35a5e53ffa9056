// Stand-in for the app's backend: a user's own video show (/api/user/videoShow adds an uploaded video or deletes it; profiles then carry it as video_show)
package server

import com.google.gson.JsonObject

private fun ownFile(url: String, uid: Long): Boolean =
    StubServer.state.files[url.substringBefore('?').substringAfterLast("/files/", "")]?.owner == uid

fun Router.videoShowRoutes() {
    post("/api/user/videoShow") { r ->
        val me = r.me
        when (r.str("operation")) {
            "add" -> {
                val video = r.str("video").orEmpty()
                if (!ownFile(video, me.uid)) return@post fail(400, "upload the video first")
                val show = JsonObject().apply {
                    addProperty("video", video)
                    addProperty("webp", r.str("video_webp").orEmpty())
                    addProperty("display", 1)
                    addProperty("status", 1)
                }
                me.info.add("video_show", show)
                ok(show)
            }
            "del" -> {
                me.info.remove("video_show")
                ok(JsonObject())
            }
            else -> fail(400, "unknown operation")
        }
    }
}
