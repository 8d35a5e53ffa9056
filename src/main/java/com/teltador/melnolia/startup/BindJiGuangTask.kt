/*
 * Logs its run and reports completion straight away, so the startup queue moves on to its next
 * task.
 */
package com.teltador.melnolia.startup

import android.content.Context
import com.teltador.baseutil.log.FMLog

class BindJiGuangTask : StartupInitializer {
    override fun init(context: Context, callback: StartupInitializer.Callback) {
        FMLog.info(TAG, "execute bindJiGuang")
        callback.onInitDone(context)
    }

    companion object {
        private const val TAG = "BindJiGuangTask"
    }
}
