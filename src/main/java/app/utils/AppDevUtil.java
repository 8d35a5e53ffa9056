/*
 * Reads the cached flag for the advanced Bugly setting, defaulting to false when nothing is
 * stored, and logs the value on every call.
 */
package app.utils;

import com.teltador.baseutil.db.CommonDBCache;
import com.teltador.baseutil.log.FMLog;
import com.teltador.melnolia.appbase.R;

public final class AppDevUtil {
    public static final AppDevUtil instance = new AppDevUtil();

    public final boolean isBuglyAdvanceEnabled() {
        boolean enabled = CommonDBCache.INSTANCE.getBoolean(R.string.db_bugly_advance_enable, false);
        FMLog.instance.info("AppDevUtil", "buglyAdvanceEnable " + enabled);
        return enabled;
    }
}
