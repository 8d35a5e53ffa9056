/*
 * Reduces each Android runtime permission to "open", "reject" or "forbid", and combines a set of
 * them into one of the same three strings.
 */
package com.teltador.melnolia.appbase.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.teltador.baseutil.log.FMLog

object PermissionCompat {
    @JvmStatic
    fun getCombinedStatus(activity: Activity, permissions: Array<String>): String {
        // Starts at "forbid"; any "reject" overrides it, and "open" wins only when every
        // permission is open. So [open, reject, forbid] gives "reject" and [open, forbid] gives
        // "forbid". An empty array gives "open", because 0 equals size 0.
        var combinedStatus = "forbid"
        var openCount = 0
        for (permission in permissions) {
            val status = getPermissionStatus(activity, permission)
            if (status == "reject") combinedStatus = "reject"
            else if (status == "open") openCount++
        }
        return when {
            openCount == permissions.size -> "open"
            else -> combinedStatus
        }
    }

    @JvmStatic
    fun getPermissionStatus(activity: Activity, permission: String): String {
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial, so "forbid" covers both cases.
        val status = if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) { // 权限已开
            "open"
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            "reject"
        } else {
            "forbid"
        }
        FMLog.debug(TAG,"getPermissionStatus permission=$permission, status=$status")
        return status
    }
}

private const val TAG = "PermissionCompat"
