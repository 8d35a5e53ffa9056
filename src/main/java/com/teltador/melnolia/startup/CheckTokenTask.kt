/*
 * Starts a login token check in the background and reports completion without waiting for it, so
 * the startup queue is not held up by the check.
 */
package com.teltador.melnolia.startup

import android.content.Context
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.repositories.login.LoginRepositories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CheckTokenTask : StartupInitializer {
    override fun init(context: Context, callback: StartupInitializer.Callback) {
        FMLog.debug(TAG, "execute CheckTokenTask")
        checkToken()
        callback.onInitDone(context)
    }

    fun checkToken() {
        // A new scope with a SupervisorJob is made on each call and not kept, so nothing here
        // awaits or cancels the launched check.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            LoginRepositories().checkToken()
        }
    }

    companion object {
        private const val TAG = "CheckTokenTask"
    }
}
