/*
 * Gathers device, system and network details into one comma-separated text line and sends it to
 * the server as a log report. The work is scheduled 2000 later on the lazy executor, so startup
 * continues while collection and upload happen afterwards. buildDeviceInfo produces the text,
 * reportInfo wraps it in a request, and ReportInfoCallback logs the result and optionally runs a
 * follow-up.
 */
package com.teltador.melnolia.startup

import android.content.Context
import android.os.Build
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor
import com.teltador.melnolia.mix.other.LogReportRequest
import com.teltador.network.DataFrom
import com.teltador.network.HttpMaster
import com.teltador.network.respon.HttpErrorRsp
import com.teltador.melnolia.R
import app.common.DeviceInfo
import app.config4.AppEnvironment
import app.device.MemoryInfo
import app.network.NetworkInfo
import app.rom.RomInfo
import app.device.BatteryInfo
import app.device.ShellProperties
import app.http.HttpCallback

class InitParamTask : StartupInitializer {
    override fun init(context: Context, callback: StartupInitializer.Callback) {
        // Collection, logging and upload all run inside this delayed job, in that order, and init
        // reports completion before any of them start.
        FMTaskExecutor.getLazyInstance()
            .submitDelayed({
                val info = buildDeviceInfo(context)
                FMLog.info(TAG, info)
                reportInfo(info)
            }, 2000)
        callback.onInitDone(context)
    }

    /**
     * Appends "key=value, " pairs in a fixed order; the last entry has no trailing separator,
     * giving text like "baseband=X, buildFlavor=Y, …, rom=Z, buildTime=W".
     */
    fun buildDeviceInfo(context: Context): String {
        val result = StringBuilder()
        // One try wraps every step, so the first failure stops collection but keeps what was
        // already appended.
        try {
            val bsVersion = ShellProperties.get().getProperty("gsm.version.baseband")
            result.append("baseband=")
                .append(bsVersion)
                .append(", ")
            val buildFlavor = ShellProperties.get().getProperty("ro.build.flavor")
            result.append("buildFlavor=")
                .append(buildFlavor)
                .append(", ")
            val productBoard = ShellProperties.get().getProperty("ro.product.board")
            result.append("productBoard=")
                .append(productBoard)
                .append(", ")
            val boardPlatform = ShellProperties.get().getProperty("ro.board.platform")
            result.append("boardPlatform=")
                .append(boardPlatform)
                .append(", ")
            // Only the length of the command output is reported, and 0 when the output is null.
            val cGroup = ShellProperties.get().exec("cat /proc/self/cgroup")
            result.append("filter=")
                .append(cGroup?.length ?: 0)
                .append(", ")
            val vpn = DeviceInfo.isVpnEnabled(context)
            result.append("vpn=")
                .append(vpn)
                .append(", ")
            // Uses the application context from AppEnvironment rather than the context passed in.
            val hadSim = DeviceInfo.hasSim(AppEnvironment.applicationContext)
            result.append("hadSim=")
                .append(hadSim)
                .append(", ")
            val fingerprint = Build.FINGERPRINT
            result.append("fingerprint=")
                .append(fingerprint)
                .append(", ")
            val networkType = NetworkInfo.getNetworkType()
            result.append("networkType=")
                .append(networkType)
                .append(", ")
            val anyProperties = DeviceInfo.getAllProperties()
            result.append("anyProperties=")
                .append(anyProperties)
                .append(", ")
            val batteryPropertyCapacity = BatteryInfo.getCapacity()
            result.append("batteryPropertyCapacity=")
                .append(batteryPropertyCapacity)
                .append(", ")
            val batteryChargePlug = BatteryInfo.getChargePlug()
            result.append("batteryChargePlug=")
                .append(batteryChargePlug)
                .append(", ")
            // Total memory is cached: a stored value above 0 is reused, otherwise it is measured
            // and saved. For example, a stored 0 triggers totalMemory(); if that returns 4096,
            // 4096 is stored and read back on later runs.
            var memInfo = CommonDBCache.getInt(R.string.db_memory_info, 0)
            if (memInfo <= 0) {
                memInfo = MemoryInfo.totalMemory()
                CommonDBCache.put(R.string.db_memory_info, memInfo)
            }
            result.append("memInfo=")
                .append(memInfo)
                .append(", ")
            val sysv = DeviceInfo.getOsVersion()
            result.append("sysv=")
                .append(sysv)
                .append(", ")
            val mode = DeviceInfo.getModel()
            result.append("mode=")
                .append(mode)
                .append(", ")
            val brand = DeviceInfo.getBrand()
            result.append("brand=")
                .append(brand)
                .append(", ")
            val product = DeviceInfo.getProduct()
            result.append("product=")
                .append(product)
                .append(", ")
            val hardware = DeviceInfo.getHardware()
            result.append("hardware=")
                .append(hardware)
                .append(", ")
            val rom = RomInfo.getRomName()
            result.append("rom=")
                .append(rom)
                .append(", ")
            result.append("buildTime=")
                .append(AppEnvironment.channelId)
        } catch (e: Throwable) {
            FMLog.error(TAG, "devicesInfo", e)
            result.append("e=").append("Throwable")
        }
        return result.toString()
    }

    /**
     * The optional callback runs only after a successful upload; a failed upload is logged and the
     * callback is never invoked.
     */
    fun reportInfo(info: String, callback: (() -> Unit)? = null) {
        val request = LogReportRequest(info)
        FMLog.debugWhenEnabled(TAG, "info=$info")
        HttpMaster.INSTANCE.request(request, ReportInfoCallback(info, callback))
    }

    private class ReportInfoCallback(
        private val info: String,
        private val callback: (() -> Unit)?
    ) : HttpCallback<Any> {
        override fun onSuccess(from: DataFrom?, data: Any?) {
            FMLog.debug(TAG, "reportInfo success=$info")
            callback?.invoke()
        }

        /**
         * Failure is only logged, and no retry is made here.
         */
        override fun onFailure(from: DataFrom?, rsp: HttpErrorRsp?) {
            FMLog.info(TAG, "reportInfo failed=$rsp")
        }
    }

    companion object {
        private const val TAG = "InitParamTask"
    }
}
