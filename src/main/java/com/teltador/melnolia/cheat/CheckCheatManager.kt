/*
 * Finds which enabled accessibility services are not on an allowlist and reports their package
 * names to a server, reporting each package only once. start() registers for app state events and
 * schedules a check after 3000 ms, and each "app_resume" event schedules it again.
 * checkAccessibility collects the owning package of each enabled service with spoken or generic
 * feedback, and passes the non-allowlisted ones to reportPackages. reportPackages drops names
 * already reported, joins the rest with "|", Base64-encodes the string and sends it on a
 * background coroutine. The reporting flag, reportedPackages and stopped are shared between
 * callers and that coroutine, and are guarded by this instance's monitor.
 */
package com.teltador.melnolia.cheat

import app.account2.AccountModel
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.util.Base64
import android.view.accessibility.AccessibilityManager
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import app.config4.AppEnvironment
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.event.AppStateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckCheatManager {

    /**
     * Fetched on the first check and then reused for every later check.
     */
    private var accessibilityManager: AccessibilityManager? = null

    private val mixRepositories by lazy { MixRepositories() }

    /**
     * SupervisorJob keeps one failed report from cancelling the scope, so later reports can still
     * be launched.
     */
    private val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /**
     * One shared Runnable instance, so cancelTask in onAppLifecycle can find and remove the
     * pending check before scheduling a new one.
     */
    private val checkRunnable = Runnable {
        checkAccessibility()
    }

    /**
     * Grows only after a successful report, so a failed report leaves its packages eligible for
     * the next check.
     */
    private val reportedPackages = mutableListOf<String>()

    private fun checkAccessibility() {
        if (accessibilityManager == null) {
            accessibilityManager =
                AppEnvironment.instance.applicationContext
                    .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        }

        // The feedback flags are OR'd into one mask, so a service matches if its feedback type
        // overlaps either flag.
        val serviceInfoList =
            accessibilityManager?.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN or AccessibilityServiceInfo.FEEDBACK_GENERIC
            )

        // A null list does not return here, because null == true is false, but the forEach below
        // then adds nothing and reportPackages returns on the empty list.
        if (serviceInfoList?.isEmpty() == true) {
            FMLog.instance.debug("CheckCheatManager", "checkAccessibilityOpen empty")
            return
        }

        val targetPackages = mutableListOf<String>()
        serviceInfoList?.forEach {
            // Package of the app that owns the service, not the service class name.
            val pkgName = it.resolveInfo.serviceInfo.applicationInfo.packageName
            if (pkgName in whiteListEntries) {
                FMLog.instance.debug(
                    "CheckCheatManager",
                    "checkAccessibilityOpen white list, pkgName：$pkgName"
                )
            } else {
                targetPackages.add(pkgName)
                FMLog.instance.debug("CheckCheatManager", "checkAccessibilityOpen pkgName：$pkgName")
            }
        }

        reportPackages(targetPackages)
    }

    /**
     * Set while a request is in flight, and cleared under the same lock once it finishes.
     */
    private var reporting = false
    /**
     * Locks on this instance, the same monitor the coroutine's synchronized block uses, so the
     * flag and list are never changed by both at once.
     */
    @Synchronized
    private fun reportPackages(pkgNames: List<String>) {
        if (pkgNames.isEmpty()) return
        // A check that arrives during a report is dropped, not queued; its packages are only
        // picked up by a later check.
        if (reporting) return

        reporting = true
        val pkgNamesSb = StringBuilder()
        // Kept apart from the joined string so these exact names can be added to reportedPackages
        // once the server accepts them.
        val tobeReported = mutableListOf<String>()
        for (pkg in pkgNames ) {
            if (pkg in reportedPackages) {
                FMLog.instance.debugWhenEnabled("CheckCheatManager", "doReport had reported $pkg")
                continue
            }

            if (pkg in whiteListEntries) {
                FMLog.instance.debugWhenEnabled("CheckCheatManager", "in white list $pkg")
                continue
            }

            // A separator goes before every name after the first one added, so ["a", "b"] gives
            // "a|b".
            if (pkgNamesSb.isNotEmpty()) {
                pkgNamesSb.append("|")
            }
            pkgNamesSb.append(pkg)
            tobeReported.add(pkg)
        }

        val pkgNamesStr = pkgNamesSb.toString()
        // Every name was filtered out and no coroutine will run, so the flag must be cleared here
        // or later reports would be blocked.
        if (pkgNamesStr.isEmpty()) {
            FMLog.instance.debug("CheckCheatManager", "doReport pkgNames empty")
            reporting = false
            return
        }

        // For example, "a|b" becomes the UTF-8 bytes 61 7C 62, which NO_WRAP encodes as "YXxi"
        // with no trailing newline.
        val base64PkgNames =
            Base64.encode(pkgNamesStr.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP).toString(Charsets.UTF_8)
        FMLog.instance.debug("CheckCheatManager", "doReport pkgNames：$pkgNamesStr, $base64PkgNames")

        coroutineScope.launch {
            // The network call runs on Dispatchers.Default, off the thread that ran the check.
            val result = mixRepositories.reportCheat(base64PkgNames)

            synchronized(this@CheckCheatManager) {
                // On error the flag is cleared but nothing is recorded, so the same packages are
                // sent again on the next check.
                if (result is ApiResult.ApiError) {
                    reporting = false
                    if (stopped) {
                        return@launch
                    }
                } else if (result is ApiResult.ApiSuccess) {
                    reporting = false
                    if (stopped) {
                        return@launch
                    }
                    // Only a success while still started adds the packages, so a stop() that lands
                    // mid-request leaves them unrecorded.
                    reportedPackages.addAll(tobeReported)
                }
            }
        }
    }

    private var stopped = false
    fun stop() {
        // Read by the report coroutine under the lock, so a result that arrives after this point
        // is not recorded.
        stopped = true
        EventBus.getDefault().unregister(this)
    }

    fun start() {
        // 如果当前是男性用户，不需要走穿帮检测
        val userInfo = AccountModel.getUserInfo()
        // A null user info does not skip the check; only a known user for whom isMale() is true
        // returns early.
        if (userInfo != null && userInfo.isMale()) {
            return
        }

        stopped = false
        // EventBus throws if the same subscriber is registered twice, so calling start() again
        // needs this guard.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        // The first check waits 3000 ms after start.
        FMTaskExecutor.instance.submitDelayed(checkRunnable, 3000)
    }

    /**
     * Delivered on the main thread, and only the "app_resume" state triggers anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppLifecycle(event: AppStateEvent) {
        if (event.state == "app_resume") {
            FMLog.instance.debug("CheckCheatManager", "onResume")
            // Cancelling first means several resumes within 3000 ms collapse into a single check.
            FMTaskExecutor.instance.cancelTask(checkRunnable)
            FMTaskExecutor.instance.submitDelayed(checkRunnable, 3000)
        }
    }

    companion object {
        // Split into entries on commas and checked by exact package name
        private val whiteListEntries: Set<String> by lazy {
            // Repeated names in the constant collapse into one entry, and blank pieces left by
            // stray commas are removed.
            ACCESSIBILITY_WHITE_LIST.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        }

        /**
         * One comma-joined string that whiteListEntries splits apart, so every name needs a comma
         * between it and the next.
         */
        const val ACCESSIBILITY_WHITE_LIST =
            "com.teltador.melnolia" + "," +
                    "com.baidu.input_hihonor" + "," +
                    "com.albhkkytg.cgr1q8uw2" + "," +
                    "com.vivo.hybrid" + "," +
                    "com.android.systemui.accessibility.accessibilitymenu" + "," +
                    "com.pri.dynamic.island" + "," +
                    "com.android.systemui.accessibility.accessibilitymenu" + "," +
                    "com.vivo.hybrid" + "," +
                    "com.vivo.sdkplugin" + "," +
                    "com.pri.dynamic.island" + "," +
                    "com.coloros.colordirectservice" + "," +
                    "com.android.systemui.accessibility.accessibilitymenu" + "," +
                    "com.android.systemui.accessibility.accessibilitymenu" + "," +
                    "com.ld.ring" + "," +
                    "com.android.bluetooth" + "," +
                    "com.android.systemui.accessibility.accessibilitymenu" + "," + //无障碍菜单
                    "com.vivo.upnpserver" + "," +
                    "com.miui.securitycenter" +
                    "," +
                    "com.xiaomi.gamecenter.sdk.service" +
                    "," +
                    "com.fbx.handwriteime" + "," + // 手写输入法
                    "com.xiaomi.gamecenter.sdk.service" + "," +
                    "com.google.android.marvin.talkback" + "," +
                    "com.google.android.marvin.talkback" +
                    "," + // talkback
                    "com.kugou.android.ringtone" +
                    "," +
                    "com.vivo.dr" + "," +
                    "com.samsung.android.app.sreminder" + "," +
                    "com.maijun.inputmethod" + "," +
                    "com.coloros.codebook" + "," +
                    "com.iflytek.inputmethod.oppo" + "," +
                    "com.asus.quickreply" + "," + // 华硕快捷回复
                    "hello.litiaotiao.app" + "," +
                    "com.vivo.favorite" + "," +
                    "com.coloros.codebook" + "," +
                    "com.google.android.marvin.talkback" + "," +
                    "com.samsung.android.app.sreminder" + "," +
                    "com.android.settings" + "," +
                    "com.fbx.handwriteime" + "," + // 手写输入法
                    "com.miui.securitycenter" +
                    "," +
                    "com.iflytek.inputmethod" + "," + // 讯飞输入法
                    "com.chenai.eyes" + "," +
                    "com.vivo.ai.ime.nex" + "," +
                    "com.huawei.hiai" + "," +
                    "com.vivo.ai.ime" + "," +
                    "com.miui.voiceassist" + "," +
                    "com.estrongs.android.pop" + "," +
                    "com.baidu.input_oppo" + "," +
                    "com.sohu.inputmethod.sogou.xiaomi" + "," +
                    "com.baidu.input_hihonor" + "," +
                    "com.microsoft.appmanager" + "," +
                    "com.tencent.android.qqdownloader" + "," +
                    "com.baidu.input_huawei" + "," +
                    "com.huawei.hicar" + "," +
                    "com.huawei.mycenter" + "," +
                    "com.xingin.xhs" + "," +
                    "com.hihonor.awareness" + "," +
                    "com.miui.accessibility" + "," +
                    "com.vivo.aienginecom.vivo.aiengine" + "," +
                    "com.vivo.ai.ime.pad" + "," +
                    "com.sohu.inputmethod.sogou.samsung" + "," +
                    "com.vivo.ai.gptagent" + "," +
                    "com.baidu.input_yijia" + "," +
                    "com.ziipin.softkeyboard" + "," +
                    "com.miui.personalassistant" + "," +
                    "im.weshine.keyboard" + "," +
                    "com.prize.luckymoneyhelper" + "," +
                    "com.hihonor.magicvoice"
    }
}
