package app.utils;

import com.teltador.baseutil.log.FMLog;

import app.uri.UriQueryParser;

public final class UrlUtils {
    public static final UrlUtils instance = new UrlUtils();

    /**
     * Null or empty input is never a success.
     */
    public final boolean isUrlStatusSuccess(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        boolean z = true;
        try {
            Integer intParam = UriQueryParser.INSTANCE.getIntParam(str, "status");
            // A missing status counts as 1, so only an explicit status=0 is success.
            int intValue = intParam != null ? intParam.intValue() : 1;
            if (intValue != 0) {
                z = false;
            }
            return z;
        } catch (Exception e) {
            FMLog.instance.error("FLUrlUtils", "", e);
            return false;
        }
    }
}
