/*
 * Checks whether a URL's status query parameter reports success, where the value 0 means success.
 */
package app.utils;

import com.teltador.baseutil.log.FMLog;

import app.uri.UriQueryParser;

public final class UrlUtils {
    public static final UrlUtils instance = new UrlUtils();

    public final boolean isUrlStatusSuccess(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        boolean success = true;
        try {
            Integer intParam = UriQueryParser.INSTANCE.getIntParam(url, "status");
            // A missing status parameter defaults to 1 and so counts as failure. Any exception
            // while parsing is logged and also yields false.
            int intValue = intParam != null ? intParam.intValue() : 1;
            if (intValue != 0) {
                success = false;
            }
            return success;
        } catch (Exception e) {
            FMLog.instance.error("FLUrlUtils", "", e);
            return false;
        }
    }
}
