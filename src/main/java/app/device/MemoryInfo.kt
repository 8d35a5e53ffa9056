/*
 * Reports total RAM in whole megabytes and whether a package is installed.
 */
package app.device

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import app.config4.AppEnvironment

/** The device's memory (MB) and installed apps. */
object MemoryInfo {
    @JvmStatic
    fun totalMemory(): Int {
        val am = AppEnvironment.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        // Converts bytes to MB with truncation: 8,000,000,000 bytes gives 7629.
        return (info.totalMem / 1024 / 1024).toInt()
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
