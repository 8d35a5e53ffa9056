/*
 * Schedules a user config reload 3000 later on the lazy executor, refreshes the user menu at once
 * on the calling thread, then hands control back to the startup queue.
 */
package com.teltador.melnolia.startup

import android.content.Context
import app.user.menu.UserMenuConfigManager
import app.userconfig.UserConfigModel
import com.teltador.baseutil.log.FMLog
import com.teltador.baseutil.thread.FMTaskExecutor

class DelayedRefreshTask : StartupInitializer {
    override fun init(context: Context, callback: StartupInitializer.Callback) {
        FMLog.debug(TAG, "execute CheckTokenTask")
        // 强制刷新各项用户配置
        FMTaskExecutor.getLazyInstance().submitDelayed({ UserConfigModel.loadUserConfigs(true) }, 3000)
        UserMenuConfigManager.refreshMenu()
        callback.onInitDone(context)
    }

    companion object {
        private const val TAG = "CheckTokenTask"
    }
}
