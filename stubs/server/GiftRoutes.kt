// Stand-in for the app's backend: the gift panel's list per scene, and the coins a sent gift message costs (the IM server's message hook)
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.stub.ImStubServer

/** The seed's gifts shown in a scene (bit flags of gift_list_type: 1 everywhere, 2 chat, 4 video call, 8 audio call). */
fun ServerState.giftsFor(scene: Int): JsonArray = JsonArray().apply {
    for (e in gifts) {
        val type = e.asJsonObject["gift_list_type"]?.asInt ?: 1
        if (scene == 0 || type and (scene or 1) != 0) add(e)
    }
}

/** Takes the gift's price from the sender's coins; false (nothing taken) when the gift is unknown or the coins fall short. */
fun ServerState.chargeGift(fromImAccid: String, giftId: Long, toImAccid: String? = null): Boolean {
    val u = users.values.firstOrNull { it.imAccid == fromImAccid } ?: return false
    val gift = gifts.map { it.asJsonObject }.firstOrNull { it["gift_id"].asLong == giftId } ?: return false
    val price = gift["gift_coin"]?.asLong ?: 0L
    val coins = u.wallet.get("coin")?.asLong ?: 0L
    if (coins < price) return false
    u.wallet.addProperty("coin", coins - price)
    addLevelExp(u, users.values.firstOrNull { it.imAccid == toImAccid }, price)
    return true
}

/** Charges a gift message (custom attachment type 1001) that a user sends. */
fun chargeGiftMessage(m: IMMessage) {
    val json = runCatching { JsonParser.parseString(m.attachment?.toJson(false) ?: return).asJsonObject }.getOrNull() ?: return
    if (json["type"]?.asInt != 1001) return
    val data = json.getAsJsonObject("data") ?: return
    val gift = data["gift"]?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString).asJsonObject else it.asJsonObject } ?: return
    val state = StubServer.state
    synchronized(state) { state.chargeGift(m.fromAccount ?: return, gift["gift_id"]?.asLong ?: return, m.sessionId) }
}

fun Router.giftRoutes() {
    get("/api/gift/getGiftList") { r ->
        ok(JsonObject().apply {
            add("tabs", JsonArray().apply { add("Gifts") })
            add("gift_list", StubServer.state.giftsFor(r.int("type")))
            addProperty("pending_type", 2)
        })
    }
}

/** The IM stand-in tells the backend of each sent message (gift messages cost coins, questions get answers) and stores sent files there (their URL). */
fun hookImMessages() = ImStubServer.setListener(object : ImStubServer.Listener {
    override fun onMessage(message: IMMessage) { chargeGiftMessage(message); noteChatMessage(message); answerQuestion(message) }
    override fun uploadFile(message: IMMessage, path: String): String? {
        val owner = StubServer.state.users.values.firstOrNull { it.imAccid == message.fromAccount } ?: return null
        val f = java.io.File(path).takeIf { it.isFile } ?: return null
        return StubServer.state.storeFile(f.extension, f.readBytes(), java.net.URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream", owner.uid)
    }
    override fun onCustomNotification(notification: com.netease.nimlib.sdk.msg.model.CustomNotification) {}
    override fun onSignal(op: String, channelId: String?, fromAccount: String?, toAccount: String?, requestId: String?, customInfo: String?) =
        onCallSignal(op, channelId, fromAccount, toAccount, customInfo)
})
