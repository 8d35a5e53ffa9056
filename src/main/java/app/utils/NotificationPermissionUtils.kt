/*
 * Checks whether the app can show notifications and opens the matching settings screen. If the
 * app's notification settings cannot open, it falls back to the app details page, then to the
 * system settings home. Each step catches ActivityNotFoundException and moves to the next, except
 * the last, which lets it propagate.
 */
package app.utils

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog

object NotificationPermissionUtils {

   fun areNotificationsEnabled(context: Context): Boolean {
       // The app-level notification switch is checked first; when it is off, nothing else matters.
       if (!androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()) {
           return false
       }
       // From Android 13 the POST_NOTIFICATIONS runtime permission must also be granted; below
       // that, the switch alone decides.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           return androidx.core.content.ContextCompat.checkSelfPermission(
               context,
               Manifest.permission.POST_NOTIFICATIONS
           ) == PackageManager.PERMISSION_GRANTED
       }
       return true
   }

   /** 跳转通知设置页 */
   fun openNotificationSettings(context: Context) {
       val intent = Intent()
       // Both branches use the same action. Android 8 and later read the package from
       // EXTRA_APP_PACKAGE; older systems read the "app_package" and "app_uid" extras.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
           intent.putExtra(
               Settings.EXTRA_APP_PACKAGE,
               AppEnvironment.packageName
           )
           intent.putExtra(
               "app_uid",
               AppEnvironment.applicationContext.getApplicationInfo().uid
           )
       } else {
           intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
           intent.putExtra("app_package", AppEnvironment.packageName)
           intent.putExtra(
               "app_uid",
               AppEnvironment.applicationContext.getApplicationInfo().uid
           )
       }
       // Needed because context may not be an Activity, and starting an activity from another
       // context requires a new task.
       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
       try {
           context.startActivity(intent)
       } catch (e: ActivityNotFoundException) {
           // 跳应用详情页兜底
           openAppDetailSettings(context)
           FMLog.error("NotificationPermissionUtils", "跳转通知设置失败，已降级到应用详情页", e)
       }
   }

   /** 跳转应用详情页（兜底方案） */
   fun openAppDetailSettings(context: Context) {
       val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
       intent.setData(Uri.fromParts("package", context.getPackageName(), null))
       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
       try {
           context.startActivity(intent)
       } catch (e: ActivityNotFoundException) {
           // 兜底方案：跳系统设置首页
           openSystemSettings(context)
       }
   }

   /** 跳系统设置首页（最终兜底） */
   fun openSystemSettings(context: Context) {
       val intent = Intent(Settings.ACTION_SETTINGS)
       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
       context.startActivity(intent)
   }
}
