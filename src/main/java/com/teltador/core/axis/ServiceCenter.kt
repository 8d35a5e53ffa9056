/*
 * Lazily creates and caches one service per interface class. It loads a class named after the
 * interface's canonical name plus "$$Proxy", asks it to build the service, and calls init when the
 * service implements ServiceLifecycle.
 */
package com.teltador.core.axis

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

class ServiceCenter {

    companion object {

        private const val TAG = "AxisCenter"

        private val mCenter = ConcurrentHashMap<Class<*>, Any?>()

        fun <T> getAxisPoint(clazz: Class<T>): T? {

            // 如果已经生存，直接复用
            var serviceLocal = mCenter[clazz]
            if (serviceLocal == null) {

                // This is double-checked creation. Locking on the Class object lets different
                // interfaces build in parallel, and the map is re-read inside the lock.
                synchronized(clazz) {
                    serviceLocal = mCenter[clazz]
                    if (serviceLocal == null) {

                        try {
                            // 使用多态生存对应的Service对象
                            serviceLocal =
                                (Class.forName(clazz.canonicalName + "\$\$Proxy").newInstance() as? ServiceProvider<T>)?.buildService(
                                    clazz
                                )
                            (serviceLocal as? ServiceLifecycle)?.init()
                            // 缓存 serviceLocal
                            mCenter[clazz] = serviceLocal

                        } catch (e: Exception) {
                            // On failure nothing is cached and null is returned, so a later call
                            // tries again.
                            Log.e(TAG, "newInstance Axis Service fail, $e")
                        }

                    }
                }
            }

            return serviceLocal as T?
        }

        /**
         * Removing the entry before unInit means the next getAxisPoint builds a fresh instance.
         */
        fun <T> removeAxisPoint(clazz: Class<T>) {
            (mCenter.remove(clazz) as? ServiceLifecycle)?.unInit()
        }

    }
}
