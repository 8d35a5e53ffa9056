package zg

import com.teltador.baseutil.db.CommonDBCache

/** Debug switch a tester turns on; off by default. */
object DebugConfig {
    private const val KEY = "debug_config_enabled"

    @JvmStatic fun isEnabled(): Boolean = CommonDBCache.getBoolean(KEY, false)
}
