/*
 * Asks the mix API service, if Axis returns one, to fetch app config; with no service, the fetch
 * is silently skipped.
 */
package com.teltador.melnolia.startup

import android.content.Context
import com.teltador.core.axis.Axis
import com.teltador.melnolia.mix.api.IMixApiService

class FetchAppConfigTask : StartupInitializer {
    override fun init(context: Context, callback: StartupInitializer.Callback) {
        Axis.getService(IMixApiService::class.java)?.getAppConfig()
        callback.onInitDone(context)
    }
}
