package com.teltador.framework.core.activity

import pub.devrel.easypermissions.EasyPermissions

/** Holds the one listener that hears EasyPermissions results before the hub listeners. */
object PermissionCallbackProvider {
    private var callbacks: EasyPermissions.PermissionCallbacks? = null

    @JvmStatic
    fun getCallbacks(): EasyPermissions.PermissionCallbacks? = callbacks

    @JvmStatic
    fun setCallbacks(callbacks: EasyPermissions.PermissionCallbacks?) {
        this.callbacks = callbacks
    }
}
