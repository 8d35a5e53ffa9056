// Stand-in for the app's backend: moments (feed tabs with paging, likes, posting, deleting), their comments and the moment notices
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

class MomentRec(val id: Long, val uid: Long, val content: String, val time: Long, val images: JsonArray, val videos: JsonArray) {
    val likes = LinkedHashSet<Long>()
}

class CommentRec(val id: Long, val momentId: Long, val uid: Long, val pid: Long, val content: String, val time: Long)

class NoticeRec(val id: Long, val toUid: Long, val fromUid: Long, val type: Int, val momentId: Long, val commentId: Long, val time: Long) {
    var read = false
}

/** Moments newest first, comments, notices; seeded from the seed file's "moments". */
class Moments(state: ServerState) {
    val moments = ArrayList<MomentRec>()
    val comments = ArrayList<CommentRec>()
    val notices = ArrayList<NoticeRec>()
    private var nextId = 1000L

    init {
        for (e in state.moments) {
            val o = e.asJsonObject
            moments.add(MomentRec(o["id"].asLong, o["uid"].asLong, o["content"]?.asString.orEmpty(), o["time"]?.asLong ?: 0L,
                o.getAsJsonArray("images") ?: JsonArray(), o.getAsJsonArray("videos") ?: JsonArray()).also { m ->
                o.getAsJsonArray("likes")?.forEach { m.likes.add(it.asLong) }
            })
        }
        moments.sortByDescending { it.time }
    }

    fun newId() = ++nextId
    fun find(id: Long) = moments.firstOrNull { it.id == id }

    fun notice(to: Long, from: Long, type: Int, momentId: Long, commentId: Long = 0L) {
        if (to != from) notices.add(0, NoticeRec(newId(), to, from, type, momentId, commentId, now()))
    }
}

private val momentsByState = WeakHashMap<ServerState, Moments>()

val ServerState.momentData: Moments get() = momentsByState.getOrPut(this) { Moments(this) }

private const val MOMENT_PAGE = 3
private const val TYPE_FOLLOW = 1
private const val TYPE_MY = 3
private const val TYPE_NEARBY = 4
private const val NOTICE_MOMENT_COMMENT = 1
private const val NOTICE_COMMENT_COMMENT = 2
private const val NOTICE_MOMENT_LIKE = 3

private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

private fun now() = System.currentTimeMillis() / 1000

private fun timeText(t: Long): String = timeFormat.format(Date(t * 1000))

private fun userOf(uid: Long): User? = StubServer.state.users[uid]

private fun momentView(m: MomentRec, me: User): JsonObject = JsonObject().apply {
    val d = StubServer.state.momentData
    addProperty("id", m.id)
    addProperty("uid", m.uid)
    addProperty("content", m.content)
    addProperty("floor_num", d.comments.count { it.momentId == m.id })
    addProperty("like_num", m.likes.size)
    addProperty("is_like", if (me.uid in m.likes) 1 else 0)
    addProperty("time", timeText(m.time))
    userOf(m.uid)?.let { add("user_info", userView(it, me)); addProperty("current_city", it.info.get("current_city")?.asString) }
    add("images", m.images)
    add("videos", m.videos)
}

private fun commentView(c: CommentRec, me: User, withParent: Boolean = true): JsonObject = JsonObject().apply {
    addProperty("id", c.id)
    addProperty("uid", c.uid)
    addProperty("moment_id", c.momentId)
    addProperty("content", c.content)
    addProperty("like_num", 0)
    addProperty("is_like", 0)
    addProperty("time", timeText(c.time))
    userOf(c.uid)?.let { add("user_info", userView(it, me)) }
    if (withParent) StubServer.state.momentData.comments.firstOrNull { it.id == c.pid }?.let { add("parent_comment", commentView(it, me, false)) }
}

private fun <T> paged(list: List<T>, page: Int, size: Int, view: (T) -> JsonObject): JsonObject = JsonObject().apply {
    val p = page.coerceAtLeast(1)
    add("data", JsonArray().also { a -> list.drop((p - 1) * size).take(size).forEach { a.add(view(it)) } })
    addProperty("total", list.size)
    addProperty("total_page", (list.size + size - 1) / size)
}

/** Splits a comma-separated URL list into media entries. */
private fun media(urls: String?, smallUrls: String? = null, video: Boolean = false): JsonArray = JsonArray().apply {
    val small = smallUrls?.split(',')?.filter { it.isNotBlank() }.orEmpty()
    urls?.split(',')?.filter { it.isNotBlank() }?.forEachIndexed { i, url ->
        add(JsonObject().apply {
            addProperty("url", url); addProperty("width", 64); addProperty("height", 64)
            small.getOrNull(i)?.let { addProperty("small_url", it) }
            // a video's cover: its frame, as the file server gives it for the video's URL with a snapshot query
            if (video) addProperty("cover", url + (if ('?' in url) "&" else "?") + "x-oss-process=video/snapshot,t_1,f_jpg")
        })
    }
}

fun Router.momentRoutes() {
    post("/api/user/reportPageStayTime") { _ -> ok() }

    get("/api/community/moment/getMomentList") { r ->
        val me = r.me
        val d = StubServer.state.momentData
        val rel = StubServer.state.relations
        val list = when (r.int("type", 2)) {
            TYPE_FOLLOW -> d.moments.filter { rel.follows(me.uid, it.uid) || it.uid == me.uid }
            TYPE_MY -> d.moments.filter { it.uid == r.long("uid", me.uid).let { u -> if (u == 0L) me.uid else u } }
            TYPE_NEARBY -> d.moments.filter { userOf(it.uid)?.info?.get("current_city")?.asString == me.info.get("current_city")?.asString }
            else -> d.moments.filter { !rel.blocked(me.uid, it.uid) }
        }
        ok(paged(list, r.int("page", 1), MOMENT_PAGE) { momentView(it, me) }.apply { addProperty("tab_name", "") })
    }

    get("/api/community/moment/getMomentInfo") { r ->
        val m = StubServer.state.momentData.find(r.long("id")) ?: return@get fail(404, "moment deleted")
        ok(momentView(m, r.me))
    }

    post("/api/community/moment/like") { r ->
        val d = StubServer.state.momentData
        val m = d.find(r.long("id")) ?: return@post fail(404, "moment deleted")
        if (r.int("like") == 1) {
            if (m.likes.add(r.me.uid)) d.notice(m.uid, r.me.uid, NOTICE_MOMENT_LIKE, m.id)
        } else {
            m.likes.remove(r.me.uid)
        }
        ok()
    }

    post("/api/community/moment/postMoment") { r ->
        val content = r.str("content").orEmpty().trim()
        val images = media(r.str("imgs"))
        val videos = media(r.str("videos"), r.str("small_videos"), video = true)
        if (content.isEmpty() && images.isEmpty && videos.isEmpty) return@post fail(400, "nothing to post")
        val d = StubServer.state.momentData
        val m = MomentRec(d.newId(), r.me.uid, content, now(), images, videos)
        d.moments.add(0, m)
        ok(momentView(m, r.me), "Posted")
    }

    get("/api/community/moment/deleteMoment") { r ->
        val d = StubServer.state.momentData
        val m = d.find(r.long("id")) ?: return@get fail(404, "moment deleted")
        if (m.uid != r.me.uid) return@get fail(403, "not your moment")
        d.moments.remove(m)
        d.comments.removeAll { it.momentId == m.id }
        ok()
    }

    get("/api/community/moment/getCommentList") { r ->
        val d = StubServer.state.momentData
        val list = d.comments.filter { it.momentId == r.long("moment_id") }
        ok(paged(list, r.int("page", 1), 20) { commentView(it, r.me) })
    }

    post("/api/community/moment/postComment") { r ->
        val d = StubServer.state.momentData
        val m = d.find(r.long("moment_id")) ?: return@post fail(404, "moment deleted")
        val content = r.str("content").orEmpty().trim()
        if (content.isEmpty()) return@post fail(400, "empty comment")
        val pid = r.long("pid")
        val parent = d.comments.firstOrNull { it.id == pid && it.momentId == m.id }
        val c = CommentRec(d.newId(), m.id, r.me.uid, parent?.id ?: 0L, content, now())
        d.comments.add(c)
        if (parent != null) d.notice(parent.uid, r.me.uid, NOTICE_COMMENT_COMMENT, m.id, c.id)
        else d.notice(m.uid, r.me.uid, NOTICE_MOMENT_COMMENT, m.id, c.id)
        ok(commentView(c, r.me))
    }

    get("/api/community/moment/deleteComment") { r ->
        val d = StubServer.state.momentData
        val c = d.comments.firstOrNull { it.id == r.long("id") } ?: return@get fail(404, "comment deleted")
        if (c.uid != r.me.uid && d.find(c.momentId)?.uid != r.me.uid) return@get fail(403, "not your comment")
        d.comments.remove(c)
        ok()
    }

    get("/api/community/moment/getNoticeNum") { r ->
        ok(StubServer.state.momentData.notices.count { it.toUid == r.me.uid && !it.read })
    }

    get("/api/community/moment/getNoticeList") { r ->
        val me = r.me
        val d = StubServer.state.momentData
        val list = d.notices.filter { it.toUid == me.uid }
        val out = paged(list, r.int("page", 1), 20) { n ->
            JsonObject().apply {
                val m = d.find(n.momentId)
                val c = d.comments.firstOrNull { it.id == n.commentId }
                addProperty("id", n.id)
                addProperty("type", n.type)
                addProperty("tips", when (n.type) { NOTICE_MOMENT_LIKE -> "liked your moment"; NOTICE_COMMENT_COMMENT -> "replied to you"; else -> "commented" })
                addProperty("time", timeText(n.time))
                addProperty("status", if (m == null || (n.commentId != 0L && c == null)) 2 else 1)
                userOf(n.fromUid)?.let { add("from_user_info", userView(it, me)) }
                m?.let { add("moment", momentView(it, me)) }
                c?.let { add("comment", commentView(it, me)) }
            }
        }
        list.forEach { it.read = true }
        ok(out)
    }
}
