/*
 * Shows a confirm dialog. On the positive button it launches a vendor permission-detail screen for
 * this package, and falls back to the app's system settings page when that fails. show builds and
 * displays the dialog, while openBackstageSettings is the launch step and can also be called on
 * its own.
 */
package app.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.common.SettingUtil
import com.teltador.melnolia.appbase.R

/** Asks the user to allow starting from the background and opens the screen that allows it. */
class BackstageDialogAction {
    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_call_backstage_dialog_title)
            .setMessage(R.string.permission_call_backstage_dialog_message)
            .setNegativeButton(R.string.permission_negative_button) { d, _ -> d.dismiss() }
            .setPositiveButton(R.string.permission_positive_button) { _, _ -> openBackstageSettings(activity) }
            .show()
    }

    fun openBackstageSettings(activity: Activity) {
        try {
            // This is an explicit component launch. If that activity is absent or refuses the
            // start, startActivity throws and the catch routes to openAppSettings instead.
            activity.startActivity(Intent().setComponent(ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"))
                .putExtra("packagename", activity.packageName))
        } catch (e: Exception) {
            SettingUtil.openAppSettings(activity)
        }
    }
}
