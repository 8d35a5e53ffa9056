/*
 * Loads the user remark cache during startup, and that call returns before the queue is allowed to
 * continue.
 */
package com.teltador.melnolia.startup

import android.content.Context
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.mix.remark.UserRemarkManager

class UserRemarkListTask : StartupInitializer {
    override fun init(context: Context, callback: StartupInitializer.Callback) {
        FMLog.debug(TAG, "execute GetUserRemarkListTask")
        UserRemarkManager.loadRemarkCache()
        callback.onInitDone(context)
    }

    companion object {
        private const val TAG = "GetUserRemarkListTask"
    }
}
