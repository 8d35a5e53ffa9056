/*
 * Reads the WeChat app id once and uses the WeChat SDK to check whether WeChat is installed and to
 * open a mini program's release build.
 */
package app.wechat

import app.common.MetaDataUtil
import app.config4.AppEnvironment
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat app id (manifest meta-data "WX_APP_ID") and the calls that open WeChat. */
object WeChatLauncher {
    /**
     * Missing meta-data yields an empty id, which stays cached for the life of the process.
     */
    val appId: String by lazy {
        MetaDataUtil.getMetaDataString(AppEnvironment.applicationContext, "WX_APP_ID") ?: ""
    }

    /**
     * Creates a new API object on each call; the third argument turns on signature checking.
     */
    private fun api() = WXAPIFactory.createWXAPI(AppEnvironment.applicationContext, appId, true)

    @JvmStatic fun isWeChatInstalled(): Boolean = api().isWXAppInstalled

    @JvmStatic
    fun launchMiniProgram(path: String, userName: String?): Boolean {
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        return api().sendReq(req)
    }
}
