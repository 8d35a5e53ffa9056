// Stand-in for the app's backend: app configs, per-user configs, user menu and the upgrade check
package server

import common.Result
import net.zalrelor.gm.srv.commonapi.UpgradeInfoReq
import net.zalrelor.gm.srv.commonapi.UpgradeInfoRsp

fun Router.configRoutes() {
    get("/api/common/appConfigs", open = true) { ok(StubServer.state.appConfig) }

    get("/api/user/getUserMenuConfigs", open = true) { ok(StubServer.state.menus) }

    get("/api/user/getUserConfigs") { r -> ok(StubServer.state.configsOf(r.me)) }

    post("/api/user/setUserConfig") { r ->
        val key = r.str("key").orEmpty()
        if (key.isEmpty()) return@post fail(400, "key needed")
        r.me.configs[key] = r.str("value").orEmpty()
        ok()
    }

    proto("Commonapi.UpgradeInfo", UpgradeInfoReq.ADAPTER, open = true) { r, _ ->
        val up = StubServer.state.upgrade
        val latest = up.get("versionCode")?.asLong ?: 0L
        val current = r.header("y-app-vc")?.toLongOrNull() ?: 0L
        if (latest <= current) UpgradeInfoRsp(Result(10000L, "already latest"), latestVersionCode = latest)
        else UpgradeInfoRsp(Result(0L, ""), up.get("content")?.asString.orEmpty(), up.get("url")?.asString.orEmpty(),
            up.get("force")?.asInt ?: 0, latest)
    }
}
