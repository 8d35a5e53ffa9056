/*
 * Holds mutable push credentials for several phone vendors, copies them into a MixPushConfig, and
 * starts the vendor push SDKs. Each field starts as an empty string and must be set before
 * buildMixPushConfig is called. The config takes the values present at build time, so later
 * changes do not reach a config that was already built.
 */
package app.push

import android.app.Application

import app.push.task.PushRegistrar

import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.support.common.ActivityMgr
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.nimlib.sdk.util.NIMUtil

object PushSettings {
    // 小米推送 mi_push
    var xmAppId = ""
    var xmAppKey = ""
    var xmCertificateName = ""

    // 华为推送 hw
    var hwAppId = ""
    var hwCertificateName = ""

    // vivo推送 vivo
    var vivoCertificateName = ""

    // 荣耀推送 honor
    var honorCertificateName = ""

    // oppo推送 oppo
    var oppoAppId = ""
    var oppoAppKey = ""
    var oppoAppSecret = ""
    var oppoCertificateName = ""

    /**
     * The PushSettings prefix is needed because MixPushConfig has properties with the same names.
     * Inside apply, an unqualified name would refer to the config's own property and assign it to
     * itself.
     */
    fun buildMixPushConfig(): MixPushConfig {
        return MixPushConfig().apply {
            xmAppId = PushSettings.xmAppId
            xmAppKey = PushSettings.xmAppKey
            xmCertificateName = PushSettings.xmCertificateName

            hwAppId = PushSettings.hwAppId
            hwCertificateName = PushSettings.hwCertificateName

            vivoCertificateName = PushSettings.vivoCertificateName

            // Set to true every time, whatever the fields hold.
            vivoAgreePrivacyStatement = true

            oppoAppId = PushSettings.oppoAppId
            oppoAppKey = PushSettings.oppoAppKey
            // The target property is spelled oppoAppSercet on the config class.
            oppoAppSercet = PushSettings.oppoAppSecret
            oppoCertificateName = PushSettings.oppoCertificateName

            honorCertificateName = PushSettings.honorCertificateName
        }
    }

    fun initPush(app: Application) {
        // 只有主进程运行的时候才需要初始化
        if (NIMUtil.isMainProcess(app)) {
            HeytapPushManager.init(app, true)
            PushRegistrar.getInstance().init(app, true)
            ActivityMgr.INST.init(app)
        }
    }
}
