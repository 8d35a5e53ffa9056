package com.teltador.melnolia.appbase.permission

import android.app.Activity

/** Gallery permission checks for picking pictures: the status ("open", "reject", "forbid") and the request dialog data. */
object AppPermissionHelper {
    fun checkPermission(activity: Activity): String = PermissionHelper.checkGalleryPermission(activity)

    fun getRequestData(withCamera: Boolean): PermissionRequestData = PermissionHelper.getGalleryRequestData(withCamera)
}
