/*
 * Defers ObjectBox startup by 3000 on the lazy executor and reports completion at once, so warmup
 * never blocks later tasks.
 */
package com.teltador.melnolia.startup

import android.content.Context
import app.db.objectbox.ObjectBoxHelper
import com.teltador.baseutil.thread.FMTaskExecutor

class DelayedWarmupTask : StartupInitializer {
    override fun init(context: Context, callback: StartupInitializer.Callback) {
        FMTaskExecutor.getLazyInstance().submitDelayed({ ObjectBoxHelper.onStart() }, 3000)
        callback.onInitDone(context)
    }
}
