/*
 * At startup, reports the initializer as done right away, then, only when a non-empty account
 * token exists, calls the app-launch endpoint on a background IO coroutine and passes the returned
 * timestamp to ServerClock; failed results are dropped silently.
 */
package com.teltador.melnolia.startup.applaunch

import android.content.Context
import app.account.AccountManager
import app.time.ServerClock
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.user.UserRepositories
import com.teltador.melnolia.startup.StartupInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppLaunchTask : StartupInitializer {
    override fun init(
            context: Context,
            callback: StartupInitializer.Callback
    ) {
        FMLog.debug("AppLaunchTask", "execute AppLaunchTask")
        // Reported before the network call, so startup never waits on it.
        callback.onInitDone(context)
        AccountManager.getToken()?.let{
            if(it.isNotEmpty()){
                // A fresh scope with SupervisorJob, not tied to any lifecycle, so the request
                // outlives this call.
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    when(val resp = UserRepositories().appLaunch()){
                        is ApiResult.ApiSuccess -> {
                            FMLog.debug("AppLaunchTask", "AppLaunchTask ${resp.data.timestamp}")
                            ServerClock.update(resp.data.timestamp)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
