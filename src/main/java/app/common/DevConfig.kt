/*
 * Holds process-wide developer settings and an in-memory log list, and reads stored domain and IM
 * type choices from CommonDBCache.
 */
package app.common

import app.config4.AppEnvironment
import com.teltador.baseutil.R
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.LogData

object DevConfig {
    var appName = "demoapp"

    var token = "TEST_TOKEN_PLACEHOLDER"

    val logs = mutableListOf<LogData>()

    fun addLog(logData: LogData) {
        logs.add(logData)
    }

    fun readCustomDomain(): String = CommonDBCache.getString(R.string.db_dev_custom_domain, "")

    /**
     * Returns 0 without touching the cache unless AppEnvironment.isInBackground is true;
     * readImType follows the same rule with 1 as its value.
     */
    fun readDomainType(): Int {
        if (!AppEnvironment.isInBackground) {
            return 0
        }
        return CommonDBCache.getInt(R.string.db_dev_domain_type, 0)
    }

    var cachedDomainType = 0

    fun readImType(): Int {
        if (!AppEnvironment.isInBackground) {
            return 1
        }
        return CommonDBCache.getInt(R.string.db_dev_im_type, 1)
    }
}
