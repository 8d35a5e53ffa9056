package com.teltador.core.axis

/** A service built by ServiceCenter that wants to know when it is created and removed. */
interface ServiceLifecycle {
    fun init()
    fun unInit()
}
