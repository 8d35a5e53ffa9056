/*
 * Abstract base for a task tagged by type that reports success or an HTTP error to a single
 * listener, with starting and stopping left to subclasses.
 */
package com.teltador.melnolia.call.fastcallpair

import com.teltador.network.respon.HttpErrorRsp

abstract class FastCallPairBase(val type: Int) {
    interface Listener {
        fun onSuccess(type: Int)
        fun onError(type: Int, rsp: HttpErrorRsp)
    }

    companion object {

    }

    private var listenerRef: Listener? = null
    val listener: Listener?
        get() = listenerRef

    fun setListener(listener: Listener) {
        listenerRef = listener
    }

    private var cancelled = false
    val isCancelled: Boolean
        get() = cancelled

    /**
     * After this, listener reads null, so subclass callbacks made through listener?. reach no one.
     */
    fun cancel() {
        cancelled = true
        listenerRef = null
    }

    abstract fun start(force: Boolean = false)

    abstract fun stop()

}
