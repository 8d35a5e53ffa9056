package com.teltador.melnolia.user.photopreview

import android.os.Handler
import android.os.Looper

/** The main thread's Handler, for the preview's delayed hide of its top layout. */
object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun get(): Handler = handler
}
