/*
 * Configures and starts Bugly crash reporting. It builds a user strategy with the channel and a
 * crash callback, turns on ANR and native crash monitoring in some cases, then initialises the
 * reporter. The callback logs each crash and attaches the user id and channel id to its report.
 */
package app.utils

import android.content.Context
import app.account.AccountManager
import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog
import com.tencent.bugly.crashreport.CrashReport

object CrashReportInit {
    fun initCrashReport(
        context: Context,
        packageName: String,
        appId: String,
        channel: String
    ) {
        val processName = AppEnvironment.processName
        val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(context)
        // Reports upload only from the main process, where the process name equals the package
        // name, or when the process name is unknown.
        strategy.isUploadProcess = (processName == null || processName == packageName)

        strategy.appChannel = channel
        strategy.setCrashHandleCallback(BuglyCrashCallback())

        // Extended ANR, native and all-thread stack capture is enabled when the developer flag is
        // on or the app is in the background at init time.
        if (AppDevUtil.instance.isBuglyAdvanceEnabled() || AppEnvironment.isInBackground) {
            strategy.isEnableANRCrashMonitor = true
            strategy.isEnableNativeCrashMonitor = true
            strategy.isEnableCatchAnrTrace = true
            strategy.isEnableRecordAnrMainStack = true
            CrashReport.setAllThreadStackEnable(
                context,
                true,
                true
            )
        }

        // The strategy is passed here, so every setting above has to be made before this call.
        CrashReport.initCrashReport(context, appId, true, strategy)
    }


    private class BuglyCrashCallback() : CrashReport.CrashHandleCallback() {
        override fun onCrashHandleStart(
            crashType: Int,
            errorType: String?,
            errorMessage: String?,
            errorStack: String?
        ): MutableMap<String, String>? {
            val customInfo: MutableMap<String, String> = LinkedHashMap()
            FMLog.error(
                "BuglyUtil",
                "onCrashHandleStart $crashType, $errorType, $errorMessage, $errorStack"
            )

            customInfo["fl_uid"] = AccountManager.getUid().toString()
            customInfo["fl_channel"] = BuildConfigUtil.channelId.toString()

            return customInfo
        }

        override fun onCrashHandleStart2GetExtraDatas(
            crashType: Int,
            errorType: String?,
            errorMessage: String?,
            errorStack: String?
        ): ByteArray? {
            FMLog.error(
                "BuglyUtil",
                "onCrashHandleStart2GetExtraDatas $crashType, $errorType, $errorMessage, $errorStack"
            )

            try {
                return "Extra data.".toByteArray(Charsets.UTF_8)
            } catch (e: Exception) {
                return null
            }
        }
    }
}
