/*
 * Returns the process-wide Application, stored in a volatile field that callers may also set
 * directly. If the field is still null, the first getApplication call resolves it by reflection
 * under double-checked locking.
 */
package com.faceunity.core.context

import android.annotation.SuppressLint
import android.app.Application

internal object ApplicationHolder {
    @Volatile
    @JvmField
    var application: Application? = null

    @JvmStatic
    fun getApplication(): Application {
        if (application == null) {
            synchronized(this) {
                if (application == null) {
                    application = loadCurrentApplication()
                }
            }
        }
        return application!!
    }

    @SuppressLint("PrivateApi")
    fun loadCurrentApplication(): Application {
        // Calls the platform's static ActivityThread.currentApplication through reflection.
        // Passing null to invoke works because that method is static.
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        val currentApplication = activityThreadClass.getMethod("currentApplication")
        return currentApplication.invoke(null) as Application
    }
}
