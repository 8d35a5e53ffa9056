/*
 * An abstract base class that holds a single mutable, nullable ImMessageListener.
 */
package com.teltador.melnolia.im

abstract class ObserverHolder {

    var observer: ImMessageListener? = null

    companion object {
    }
}
