/*
 * Reads this app's own version code and version name from the package manager.
 */
package app.apk

import android.content.Context
import android.os.Build

/** The installed app's version. */
object VersionHelper {
    @JvmStatic
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From Android P the long code is used, which also carries the major version in its upper
        // 32 bits.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
