// Stand-in for the app's backend: report reasons and the reports users file about other users or moments, each answered by an official notice
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.stub.ImStubServer
import java.util.WeakHashMap

class ReportRec(val from: Long, val targetUid: Long, val id: String, val category: String, val subCategory: String, val content: String, val pictures: List<String>)

private val reportStore = WeakHashMap<ServerState, MutableList<ReportRec>>()
val ServerState.userReports: MutableList<ReportRec> get() = reportStore.getOrPut(this) { ArrayList() }

/** Reasons: report_detail 1 opens the form with pictures, a child list opens the sub-reason form, else the reason alone is sent. */
private val REASONS = JsonParser.parseString("""[
 {"id": 1, "config_name": "Spam", "report_detail": 0},
 {"id": 2, "config_name": "Fraud", "report_detail": 1},
 {"id": 3, "config_name": "Abuse", "report_detail": 0, "child": [{"id": 31, "pid": 3, "config_name": "Insults"}, {"id": 32, "pid": 3, "config_name": "Threats"}]}
]""").asJsonArray

private fun names(a: JsonArray): Set<String> = a.flatMap { e -> listOf(e.asJsonObject["config_name"].asString) + (e.asJsonObject.getAsJsonArray("child")?.let { names(it) } ?: emptySet()) }.toSet()

fun Router.reportRoutes() {
    get("/api/user/report/category") { ok(REASONS) }
    post("/api/user/report/report") { r ->
        val b = JsonParser.parseString(String(r.body)).asJsonObject
        val category = b["category"]?.asString.orEmpty()
        val target = b["target_uid"]?.asString?.toLongOrNull() ?: 0L
        val content = b["content"]?.asString.orEmpty()
        when {
            category !in names(REASONS) -> fail(400, "no such reason")
            target !in StubServer.state.users -> fail(404, "no such user")
            target == r.me.uid -> fail(400, "cannot report yourself")
            content.isBlank() -> fail(400, "content is empty")
            else -> {
                StubServer.state.userReports.add(ReportRec(r.me.uid, target, b["id"]?.asString.orEmpty(), category, b["sub_category"]?.asString.orEmpty(),
                    content, b.getAsJsonArray("pictures")?.map { it.asString } ?: emptyList()))
                reportedInCall(r.me.uid, target)
                noticeReportReceived(r.me.uid, target)
                ok(JsonObject())
            }
        }
    }
}

/** The official account ("1") tells the reporter that the report was received (an IM 1105 notice). */
private fun noticeReportReceived(from: Long, target: Long) {
    val users = StubServer.state.users
    val bean = JsonObject().apply {
        addProperty("title", "Report received"); addProperty("content", "We received your report about ${users.getValue(target).info["username"]?.asString.orEmpty()} and will look into it.")
        addProperty("jumpUrl", ""); addProperty("image", ""); addProperty("avatar", "")
    }
    val attach = JsonObject().apply { addProperty("type", 1105); add("data", JsonObject().apply { addProperty("officialMessage", bean.toString()) }) }
    ImStubServer.deliverCustom("1", users.getValue(from).imAccid, "Report received", attach.toString())
}
