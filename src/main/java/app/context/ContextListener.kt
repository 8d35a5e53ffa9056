package app.context

import android.content.Context

/** Told by ContextManager when its context is set. */
fun interface ContextListener {
    fun onContextAvailable(context: Context)
}
