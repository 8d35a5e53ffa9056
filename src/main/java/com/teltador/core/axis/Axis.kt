/*
 * Looks up or discards services by interface through ServiceCenter, casting the possibly null
 * result.
 */
package com.teltador.core.axis

class Axis {

    companion object {

        @Suppress("UNCHECKED_CAST")
        fun <T> getService(serviceInterface: Class<T>): T {
            return ServiceCenter.getAxisPoint(serviceInterface) as T
        }

        fun <T> destroyService(serviceInterface: Class<T>) {
            ServiceCenter.removeAxisPoint(serviceInterface)
        }
    }
}
