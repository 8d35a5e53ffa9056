/*
 * Opens the system settings screen or this app's details page, returning true on start and false,
 * after logging, when the activity cannot be started.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.teltador.baseutil.log.FMLog

object SettingUtil {
    fun openSystemSettings(activity: Activity): Boolean {
        return try {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            true
        } catch (ex: Exception) {
            FMLog.error("SettingUtil", "goSystemSetting", ex)
            false
        }
    }

    fun openAppSettings(context: Context): Boolean {
        return try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package scheme URI carries this app's package name so the details page opens for
            // it.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            // NEW_TASK lets a non-activity context, such as the application context, start the
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (ex: Exception) {
            FMLog.error("SettingUtil", "goSystemSetting", ex)
            false
        }
    }
}
