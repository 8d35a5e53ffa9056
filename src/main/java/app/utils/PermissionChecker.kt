/*
 * Reports whether every given permission is granted, and returns false whenever no activity is
 * current, even if the permissions are held.
 */
package app.utils

import app.activity.ActivityStack
import pub.devrel.easypermissions.EasyPermissions

object PermissionChecker {
    /**
     * 检查权限
     */
    fun hasPermissions(permissionArr: Array<String>): Boolean {
        val currentActivity = ActivityStack.getCurrentActivity()
        return if (currentActivity == null) {
            false
        } else EasyPermissions.hasPermissions(currentActivity, *permissionArr)
    }
}
