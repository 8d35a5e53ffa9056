/*
 * Keeps a single password in memory. It is read from CommonDBCache under a key taken from a string
 * resource, with null stored as empty.
 */
package app.welvomex

import app.config.StringResolver
import app.event.BooleanFlagEvent
import app.router2.AppRouter
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.appbase.R
import org.greenrobot.eventbus.EventBus

object WelvoMexManager {
    /**
     * Read only when the object first initializes, so later writes to that key made elsewhere go
     * unseen.
     */
    private var welvoMexPassword = CommonDBCache.getString(StringResolver.getString(R.string.db_teen_mode_pwd)) ?: ""

    /**
     * Only a non-empty value counts, so this returns false after clearPassword.
     */
    fun hasPassword(): Boolean {
        return welvoMexPassword.isNotEmpty()
    }

    fun openSettingsIfLocked() {
        if (!hasPassword()) return
        AppRouter.routeUrl("/setting/welvoMexSetting")
    }

    /**
     * Memory and storage are both updated before the true event is posted and the settings route
     * opens.
     */
    fun setPassword(pwd: String) {
        welvoMexPassword = pwd
        CommonDBCache.put(StringResolver.getString(R.string.db_teen_mode_pwd), pwd)
        EventBus.getDefault().post(BooleanFlagEvent(true))
        AppRouter.routeUrl("/setting/welvoMexSetting")
    }

    fun getPassword(): String {
        return welvoMexPassword
    }

    fun clearPassword() {
        welvoMexPassword = ""
        CommonDBCache.put(StringResolver.getString(R.string.db_teen_mode_pwd), "")
        EventBus.getDefault().post(BooleanFlagEvent(false))
    }
}
