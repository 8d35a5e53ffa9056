/*
 * Sends the user to the system installer for an apk file or, when this app may not install
 * packages yet, to the settings page that grants it. In that case nothing is installed, so the
 * caller must call installApk again after the user comes back.
 */
package app.apk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File

/** Opens the system installer for a downloaded apk (or the install permission page). */
object ApkInstaller {
    /**
     * Below Android O, installing from unknown sources is a device-wide setting, so this check
     * passes there. From O on, it asks the package manager for this app's grant.
     */
    @JvmStatic
    fun hasInstallPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

    @JvmStatic
    fun installApk(context: Context, authority: String, path: String) {
        if (!hasInstallPermission(context)) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        // The path must lie under a root that the FileProvider with this authority declares,
        // otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, authority, File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    @JvmStatic fun install(context: Context, authority: String, path: String) = installApk(context, authority, path)
}
