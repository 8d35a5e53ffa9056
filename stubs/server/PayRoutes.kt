// Stand-in for the app's backend: wallet and payments (balances, recharge goods and channels, orders, points exchange, withdraw and its signed contract (none), histories, guard angels, intimacy privileges); an order stays unpaid until payOrder is called (by a test)
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import common.Result
import java.util.WeakHashMap
import net.zalrelor.base.api.pay.AliPayload
import net.zalrelor.base.api.pay.CommonData
import net.zalrelor.base.api.pay.ExtraRewardInfo
import net.zalrelor.base.api.pay.RewardInfo
import net.zalrelor.base.api.pay.BuyGuardAngelReq
import net.zalrelor.base.api.pay.BuyGuardAngelRsp
import net.zalrelor.base.api.pay.GetGuardAngelPackageReq
import net.zalrelor.base.api.pay.GetGuardAngelPackageRsp
import net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoReq
import net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoRsp
import net.zalrelor.base.api.pay.GetGuardListReq
import net.zalrelor.base.api.pay.GetGuardListRsp
import net.zalrelor.base.api.pay.GetGuardTipsReq
import net.zalrelor.base.api.pay.GetGuardTipsRsp
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeReq
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeRsp
import net.zalrelor.base.api.pay.GuardAngleFloatingInfo
import net.zalrelor.base.api.pay.GuardAnglePackageItem
import net.zalrelor.base.api.pay.GuardAnglePrivilege
import net.zalrelor.base.api.pay.GuardList
import net.zalrelor.base.api.pay.GuardTips
import net.zalrelor.base.api.pay.IntimacyPrivilegeList
import net.zalrelor.base.api.pay.PrivilegeInfo
import net.zalrelor.base.api.pay.GetRechargeConfigReq
import net.zalrelor.base.api.pay.GetRechargeConfigRsp
import net.zalrelor.base.api.pay.GetUserSignContractReq
import net.zalrelor.base.api.pay.GetUserSignContractRsp
import net.zalrelor.base.api.pay.GetWithdrawConfigReq
import net.zalrelor.base.api.pay.GetWithdrawConfigRsp
import net.zalrelor.base.api.pay.PayParams
import net.zalrelor.base.api.pay.QueryOrderStatusReq
import net.zalrelor.base.api.pay.QueryOrderStatusRsp
import net.zalrelor.base.api.pay.RechargeItem
import net.zalrelor.base.api.pay.RechargeReq
import net.zalrelor.base.api.pay.RechargeRsp
import net.zalrelor.base.api.pay.UserWithdrawReq
import net.zalrelor.base.api.pay.UserWithdrawRsp
import net.zalrelor.base.api.pay.WechatPayload
import net.zalrelor.base.api.pay.WithdrawChannelInfo
import net.zalrelor.base.api.pay.WithdrawGoodsInfo
import net.zalrelor.base.api.pay.WithdrawItem

class Order(val tradeNo: String, val uid: Long, val goodsId: String, val channelId: Long, val cash: Long, val coins: Long, val guardOf: Long = 0, val days: Int = 0) {
    var paid = false
}

/** One line of a coin or points history: type 1 recharge, 2 exchange, 3 withdraw. */
class Flow(val type: Int, val amount: Long, val title: String, val time: Long, val balance: Long = 0)

class PayState {
    val orders = LinkedHashMap<String, Order>()
    val coinFlows = HashMap<Long, MutableList<Flow>>()
    val pointFlows = HashMap<Long, MutableList<Flow>>()
    val aliAccounts = HashMap<Long, String>()
    /** Guard angels: guard uid -> (guarded uid -> days bought). */
    val guards = HashMap<Long, MutableMap<Long, Int>>()
    /** Signed withdraw contracts: uid -> (title, url); the app has no call that signs one, so a user has none. */
    val contracts = HashMap<Long, Pair<String, String>>()
    var nextOrder = 1
}

private val payStates = WeakHashMap<ServerState, PayState>()
val ServerState.pay: PayState get() = payStates.getOrPut(this) { PayState() }

private val CHANNELS = listOf(Triple(1L, "wechat", "WeChat"), Triple(2L, "alipay", "Alipay"))
private val POINT_GOODS = listOf(Triple(1L, 10L, 100L), Triple(2L, 60L, 500L))
private val GUARD_GOODS = listOf(Triple("guard7", 6800L, 7), Triple("guard30", 19800L, 30))
private val WITHDRAW_GOODS = listOf(Triple("w10", 1000L, 1000L), Triple("w50", 5000L, 5000L))

private fun User.coins(): Long = wallet.get("coin")?.asLong ?: 0L
private fun User.points(): Long = wallet.get("points")?.asLong ?: 0L
private fun User.addCoins(n: Long) = wallet.addProperty("coin", coins() + n)
private fun User.addPoints(n: Long) = wallet.addProperty("points", points() + n)

private fun ServerState.flow(map: HashMap<Long, MutableList<Flow>>, uid: Long, f: Flow) = map.getOrPut(uid) { ArrayList() }.add(0, f)

/** Marks an order paid and credits its coins (what the pay provider's callback does on a real server). */
fun ServerState.payOrder(tradeNo: String): Boolean {
    val o = pay.orders[tradeNo] ?: return false
    if (o.paid) return false
    o.paid = true
    val u = users[o.uid] ?: return false
    if (o.guardOf != 0L) {
        pay.guards.getOrPut(u.uid) { LinkedHashMap() }.merge(o.guardOf, o.days, Int::plus)
        return true
    }
    u.addCoins(o.coins)
    flow(pay.coinFlows, u.uid, Flow(1, o.coins, "Recharge", System.currentTimeMillis() / 1000, u.coins()))
    return true
}

private fun ServerState.goodsItems(): List<Pair<String, JsonObject>> = goods.map { it.asJsonObject }.map { (it["goods_id"].asString) to it }

/** A goods' coins: its diamonds and the bonus given with them. */
fun JsonObject.coinsOf(): Long = (get("diamonds")?.asLong ?: 0L) + (get("give_diamonds")?.asLong ?: 0L)

private fun history(list: List<Flow>, page: Int, pageSize: Int, type: Int, coins: Boolean): JsonObject {
    val all = list.filter { type <= 0 || it.type == type }
    val size = if (pageSize > 0) pageSize else 20
    val from = ((if (page > 0) page else 1) - 1) * size
    val items = JsonArray()
    all.drop(from).take(size).forEach { f ->
        items.add(JsonObject().apply {
            addProperty("type", f.type); addProperty("title", f.title)
            addProperty("create_time", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(java.util.Date(f.time * 1000)))
            if (coins) { addProperty("units", f.amount); addProperty("current_units", f.balance) }
            else { addProperty("points", f.amount); addProperty("current_points", f.balance); addProperty("status", "") }
        })
    }
    return JsonObject().apply { add("list", items); addProperty("total", all.size); addProperty("has_more", from + size < all.size) }
}

private fun ServerState.payParams(channelId: Long, tradeNo: String): PayParams {
    val data = CommonData(app_id = "stub-app", trade_no = tradeNo, partner_id = "stub-partner")
    // The pay sign here is the fixed text "stub" and the prepay id is made up from the trade
    // number. With WeChat Pay's app payment, the merchant server signs the app id, timestamp,
    // nonce and prepay id, and the WeChat client checks that signature. The Alipay branch likewise
    // sends the plain "trade_no=…" text, while the Alipay SDK expects an order string that the
    // merchant server has signed.
    return if (channelId == 1L) PayParams(wechat = WechatPayload(data_ = data, prepay_id = "prepay-$tradeNo", package_value = "Sign=WXPay",
        nonce_str = tradeNo, timestamp = (System.currentTimeMillis() / 1000).toString(), pay_sign = "stub", sign_type = "RSA"))
    else PayParams(ali = AliPayload(data_ = data, body = "trade_no=$tradeNo"))
}

private fun User.proto(): net.zalrelor.base.api.userinfo.UserInfo =
    net.zalrelor.base.api.userinfo.UserInfo(uid = uid, nick = info.get("username")?.asString.orEmpty(), avatar = info.get("avatar")?.asString.orEmpty())

private fun ServerState.guardLine(guard: Long, target: Long, shown: User): GuardList {
    val days = pay.guards[guard]?.get(target) ?: 0
    val tips = if (days > 0) GuardTips(tips = "Guarding for $days days", button = "Renew", pay_button = "Renew", button_visible = true, status = 1)
    else GuardTips(tips = "Not guarded yet", button = "Guard", pay_button = "Guard now", button_visible = true, status = 0)
    return GuardList(title = "Guard angel", user = shown.proto(), tips = tips)
}

fun Router.payRoutes() {
    get("/api/pay/getUserBalance") { r ->
        ok(JsonObject().apply {
            addProperty("diamonds", r.me.coins()); addProperty("points", r.me.points()); addProperty("to_be_credited_points", 0)
        })
    }

    get("/api/pay/getPayChannels") { _ ->
        val list = JsonArray()
        for ((id, str, title) in CHANNELS) list.add(JsonObject().apply {
            addProperty("title", title); addProperty("icon", ""); addProperty("channel_str", str)
            addProperty("channel", id); addProperty("channel_id", id)
        })
        ok(JsonObject().apply { add("pay_channel_list", list) })
    }

    proto("Pay.GetRechargeConfig", GetRechargeConfigReq.ADAPTER) { r, req ->
        val s = StubServer.state
        if (req.tp == 1 && s.pay.orders.values.any { it.uid == r.me.uid && it.paid && it.guardOf == 0L })
            return@proto GetRechargeConfigRsp(Result(10011L, "the first-recharge offer is used"))
        val items = StubServer.state.goodsItems().mapIndexed { i, (id, g) ->
            val bonus = g["give_diamonds"]?.asLong ?: 0L
            RechargeItem(goods_id = id, cash = (g["price"]?.asLong ?: 0L) * 100, coins = g.coinsOf(), tips = if (bonus > 0) "Includes $bonus bonus" else "",
                is_default = i == 0, extra_reward = if (bonus > 0) ExtraRewardInfo(content = "+$bonus coins", title = "Bonus", desc = "Given with this recharge",
                    rewards = listOf(RewardInfo(icon = "${s.baseUrl}/files/g1.png", amount = "$bonus", name = "Coins"))) else null)
        }
        GetRechargeConfigRsp(Result(0L, ""), items)
    }

    proto("Pay.Recharge", RechargeReq.ADAPTER) { r, req ->
        val s = StubServer.state
        val p = req.params ?: return@proto RechargeRsp(Result(10001L, "goods needed"))
        val g = s.goodsItems().firstOrNull { it.first == p.goods_id }?.second
            ?: return@proto RechargeRsp(Result(10001L, "no such goods"))
        if (CHANNELS.none { it.first == p.channel_id }) return@proto RechargeRsp(Result(10002L, "no such pay channel"))
        val tradeNo = "T" + System.currentTimeMillis() + "-" + s.pay.nextOrder++
        s.pay.orders[tradeNo] = Order(tradeNo, r.me.uid, p.goods_id, p.channel_id, (g["price"]?.asLong ?: 0L) * 100, g.coinsOf())
        RechargeRsp(Result(0L, ""), s.payParams(p.channel_id, tradeNo))
    }

    post("/api/pay/createOrder") { r ->
        val s = StubServer.state
        val goodsId = r.str("goodsId").orEmpty()
        val channelId = r.long("channelId")
        val g = s.goodsItems().firstOrNull { it.first == goodsId }?.second ?: return@post fail(10001, "no such goods")
        if (CHANNELS.none { it.first == channelId }) return@post fail(10002, "no such pay channel")
        val tradeNo = "T" + System.currentTimeMillis() + "-" + s.pay.nextOrder++
        val o = Order(tradeNo, r.me.uid, goodsId, channelId, (g["price"]?.asLong ?: 0L) * 100, g.coinsOf())
        s.pay.orders[tradeNo] = o
        ok(JsonObject().apply {
            add("data", JsonObject().apply {
                addProperty("appId", "stub-app"); addProperty("tradeNo", tradeNo); addProperty("partnerId", "stub-partner")
                addProperty("nonceStr", tradeNo); addProperty("timeStamp", (System.currentTimeMillis() / 1000).toString())
                // As in payParams, the pay sign is the fixed text "stub" and the prepay id is
                // invented. WeChat Pay checks a merchant-computed signature over these fields and
                // needs a prepay id issued by WeChat's own order service.
                addProperty("paySign", "stub"); addProperty("packageValue", "Sign=WXPay"); addProperty("prepayId", "prepay-$tradeNo")
                addProperty("signType", "RSA"); addProperty("body", "trade_no=$tradeNo")
            })
            add("ext", JsonObject().apply {
                addProperty("success_title", "Recharge done"); addProperty("success_message", "${o.coins} coins added")
                addProperty("success_button", "OK"); addProperty("can_continue_call", 0)
            })
        })
    }

    proto("Pay.GetGuardAngelPackage", GetGuardAngelPackageReq.ADAPTER) { _, _ ->
        GetGuardAngelPackageRsp(result = Result(0L, ""), list = GUARD_GOODS.map { (id, cash, days) ->
            GuardAnglePackageItem(goods_id = id, cash = cash, name = "$days days", total_price = "${cash / 100}", day_avg_price = "${cash / 100 / days}")
        }, privilege = GuardAnglePrivilege(detail = "Guard angel rights", list = listOf(PrivilegeInfo(name = "Badge"), PrivilegeInfo(name = "Top of the list"))),
            agreement_url = "${StubServer.state.baseUrl}/v2/guard.html")
    }

    proto("Pay.BuyGuardAngel", BuyGuardAngelReq.ADAPTER) { r, req ->
        val s = StubServer.state
        val p = req.params ?: return@proto BuyGuardAngelRsp(Result(10001L, "goods needed"))
        val (_, cash, days) = GUARD_GOODS.firstOrNull { it.first == p.goods_id } ?: return@proto BuyGuardAngelRsp(Result(10001L, "no such goods"))
        if (CHANNELS.none { it.first == p.channel_id }) return@proto BuyGuardAngelRsp(Result(10002L, "no such pay channel"))
        if (s.users[req.to_uid] == null || req.to_uid == r.me.uid) return@proto BuyGuardAngelRsp(Result(10006L, "no such user"))
        val tradeNo = "G" + System.currentTimeMillis() + "-" + s.pay.nextOrder++
        s.pay.orders[tradeNo] = Order(tradeNo, r.me.uid, p.goods_id, p.channel_id, cash, 0, req.to_uid, days)
        BuyGuardAngelRsp(Result(0L, ""), s.payParams(p.channel_id, tradeNo))
    }

    proto("Pay.GetGuardTips", GetGuardTipsReq.ADAPTER) { r, req ->
        val s = StubServer.state
        val target = s.users[req.to_uid] ?: return@proto GetGuardTipsRsp(Result(10006L, "no such user"))
        GetGuardTipsRsp(Result(0L, ""), s.guardLine(r.me.uid, target.uid, target))
    }

    proto("Pay.GetGuardList", GetGuardListReq.ADAPTER) { r, req ->
        val s = StubServer.state
        val me = r.me.uid
        val lines = if (req.is_guard) s.pay.guards[me].orEmpty().keys.mapNotNull { s.users[it] }.map { s.guardLine(me, it.uid, it) }
        else s.pay.guards.filter { me in it.value }.keys.mapNotNull { s.users[it] }.map { s.guardLine(it.uid, me, it) }
        GetGuardListRsp(result = Result(0L, ""), agreement_url = "${s.baseUrl}/v2/guard.html", list = lines)
    }

    proto("Pay.GetGuardAngleFloatingInfo", GetGuardAngleFloatingInfoReq.ADAPTER) { _, _ ->
        val s = StubServer.state
        GetGuardAngleFloatingInfoRsp(Result(0L, ""), s.pay.guards.keys.mapNotNull { s.users[it] }.map {
            GuardAngleFloatingInfo(avatar = it.info.get("avatar")?.asString.orEmpty(), msg = "${it.info.get("username")?.asString.orEmpty()} is a guard angel")
        })
    }

    proto("Pay.GetIntimacyPrivilege", GetIntimacyPrivilegeReq.ADAPTER) { _, _ ->
        GetIntimacyPrivilegeRsp(result = Result(0L, ""), title = "Intimacy privileges", rule = "Intimacy grows with calls, gifts and messages",
            list = listOf("0-99" to "Chat", "100-499" to "Voice call", "500+" to "Video call").map { (range, name) ->
                IntimacyPrivilegeList(intimacy_range = range, name = name, desc = "Unlocks $name")
            })
    }

    proto("Pay.QueryOrderStatus", QueryOrderStatusReq.ADAPTER) { r, req ->
        val o = StubServer.state.pay.orders[req.trade_no]?.takeIf { it.uid == r.me.uid }
            ?: return@proto QueryOrderStatusRsp(Result(10003L, "no such order"))
        if (o.paid) QueryOrderStatusRsp(Result(0L, ""), 1, "Paid", "${o.coins} coins added", "OK")
        else QueryOrderStatusRsp(Result(0L, ""), 0, "Not paid", "The order is not paid", "OK")
    }

    get("/api/pay/queryOrder") { r ->
        val o = StubServer.state.pay.orders[r.str("order_no").orEmpty()]?.takeIf { it.uid == r.me.uid }
            ?: return@get fail(404, "no such order")
        ok(JsonObject().apply {
            addProperty("tradeState", if (o.paid) "SUCCESS" else "NOTPAY"); addProperty("tradeStateDesc", if (o.paid) "paid" else "not paid")
            addProperty("amount", o.cash); addProperty("total_diamond", o.coins)
        })
    }

    post("/api/pay/reportPayResult") { ok() }

    get("/api/pay/getPoints2CoinGoodsList") { _ ->
        val list = JsonArray()
        for ((id, coins, points) in POINT_GOODS) list.add(JsonObject().apply {
            addProperty("id", id); addProperty("goods_id", "p$id"); addProperty("diamonds", coins); addProperty("point_price", points)
        })
        ok(list)
    }

    post("/api/pay/points2Coin") { r ->
        val (_, coins, points) = POINT_GOODS.firstOrNull { it.first == r.long("diamond_id") } ?: return@post fail(404, "no such goods")
        val u = r.me
        if (u.points() < points) return@post fail(4001, "not enough points")
        u.addPoints(-points)
        u.addCoins(coins)
        val now = System.currentTimeMillis() / 1000
        StubServer.state.flow(StubServer.state.pay.pointFlows, u.uid, Flow(2, -points, "Exchange for coins", now, u.points()))
        StubServer.state.flow(StubServer.state.pay.coinFlows, u.uid, Flow(2, coins, "Points exchange", now, u.coins()))
        ok()
    }

    get("/api/pay/getFlowTypes") { _ ->
        val list = JsonArray()
        listOf(1 to "Recharge", 2 to "Exchange", 3 to "Withdraw").forEach { (t, n) ->
            list.add(JsonObject().apply { addProperty("type", t); addProperty("name", n) })
        }
        ok(list)
    }

    post("/api/pay/getCoinHistory") { r ->
        ok(history(StubServer.state.pay.coinFlows[r.me.uid].orEmpty(), r.int("page"), r.int("pageSize"), r.int("type"), true))
    }

    // uid: whose list (a reviewer's admin screen; 0 or anyone else's from a non-reviewer: one's own)
    post("/api/pay/getPointsHistory") { r ->
        val uid = r.long("uid").takeIf { it != 0L && r.me.reviewer == 1 } ?: r.me.uid
        ok(history(StubServer.state.pay.pointFlows[uid].orEmpty(), r.int("page"), r.int("pageSize"), r.int("type"), false))
    }

    get("/api/pay/getPointsIncomeInfo") { r ->
        val flows = StubServer.state.pay.pointFlows[r.me.uid].orEmpty()
        val income = flows.filter { it.amount > 0 }.sumOf { it.amount }
        ok(JsonObject().apply {
            addProperty("type", r.int("type")); addProperty("total", income); addProperty("call", 0); addProperty("gift", 0)
            addProperty("message", 0); addProperty("others", income)
        })
    }

    get("/api/pay/getAliUserId") { r -> ok(JsonObject().apply { addProperty("userid", StubServer.state.pay.aliAccounts[r.me.uid].orEmpty()) }) }

    get("/api/pay/getAlipayAuthInfo") { _ -> ok("") }

    proto("Pay.GetUserSignContract", GetUserSignContractReq.ADAPTER) { r, _ ->
        val c = StubServer.state.pay.contracts[r.me.uid]
        GetUserSignContractRsp(Result(0L, ""), c?.first.orEmpty(), c?.second.orEmpty())
    }

    proto("Pay.GetWithdrawConfig", GetWithdrawConfigReq.ADAPTER) { _, _ ->
        val channels = listOf(WithdrawChannelInfo(channel = "ali", name = "Alipay", channel_id = 2L))
        GetWithdrawConfigRsp(Result(0L, ""), WITHDRAW_GOODS.map { (id, cash, points) ->
            WithdrawItem(WithdrawGoodsInfo(goods_id = id, cash_amount = cash, deduct_points = points), channels)
        })
    }

    proto("Pay.UserWithdraw", UserWithdrawReq.ADAPTER) { r, req ->
        val s = StubServer.state
        val (_, _, points) = WITHDRAW_GOODS.firstOrNull { it.first == req.goods_id } ?: return@proto UserWithdrawRsp(Result(10001L, "no such goods"))
        val u = r.me
        if (s.pay.aliAccounts[u.uid].isNullOrEmpty()) return@proto UserWithdrawRsp(Result(10004L, "bind an account first"))
        if (u.points() < points) return@proto UserWithdrawRsp(Result(10005L, "not enough points"))
        u.addPoints(-points)
        s.flow(s.pay.pointFlows, u.uid, Flow(3, -points, "Withdraw", System.currentTimeMillis() / 1000, u.points()))
        UserWithdrawRsp(Result(0L, ""))
    }

    post("/api/user/checkPayTypeBalanceEnough") { r ->
        val price = r.str("type")?.toLongOrNull() ?: 0L
        ok(JsonObject().apply {
            addProperty("check", if (r.me.coins() >= price) 1 else 0); addProperty("type", r.str("type").orEmpty())
            addProperty("room_source", r.int("room_source"))
        })
    }
}
