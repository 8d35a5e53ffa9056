package app.power

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import app.config4.AppEnvironment

/** Whether the system exempts the app from battery optimisation, and asking for it. */
object BatteryOptimizationHelper {
    fun isIgnoringBatteryOptimizations(): Boolean {
        val context = AppEnvironment.applicationContext
        val pm = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** Opens the system request; false when no screen can take it. */
    @SuppressLint("BatteryLife")
    fun requestIgnoreBatteryOptimizations(activity: Activity): Boolean {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
        return start(activity, intent)
    }
}

/** The vendor screen where the app may be allowed to start by itself. */
object AutoStartHelper {
    private val screens = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
    )

    fun openAutoStartSettings(activity: Activity) {
        if (screens.none { start(activity, Intent().setComponent(it)) }) {
            start(activity, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
        }
    }
}

/** Whether the app may open screens from the background (vendor app-op 10021 where it exists). */
object BackgroundRunHelper {
    fun isBackgroundStartAllowed(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return true
        return try {
            val m = AppOpsManager::class.java.getMethod("checkOpNoThrow", Int::class.java, Int::class.java, String::class.java)
            m.invoke(ops, 10021, android.os.Process.myUid(), context.packageName) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            true
        }
    }
}

internal fun start(activity: Activity, intent: Intent): Boolean = try {
    activity.startActivity(intent)
    true
} catch (e: Exception) {
    false
}
