/*
 * Relays permission results from BaseNativeActivity to callbacks held by soft references, so the
 * hub alone does not keep listeners alive.
 */
package com.teltador.framework.core.activity

import java.lang.ref.SoftReference
import pub.devrel.easypermissions.EasyPermissions

internal object PermissionListenerHub {

    val listeners = arrayListOf<SoftReference<EasyPermissions.PermissionCallbacks>>()

    fun dispatchPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Iterates over a copy so listeners may change the list during dispatch; cleared
        // references are skipped but not removed.
        listeners.toList().forEach {
            it.get()?.onPermissionsGranted(requestCode, perms)
        }
    }

    fun dispatchPermissionsDenied(requestCode: Int, perms: List<String>) {
        listeners.toList().forEach {
            it.get()?.onPermissionsDenied(requestCode, perms)
        }
    }

    fun dispatchRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
         listeners.toList().forEach {
            it.get()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
