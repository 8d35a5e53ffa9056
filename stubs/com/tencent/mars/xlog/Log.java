// Stand-in for Tencent Mars com.tencent.mars.xlog.Log (not served; needs libmarsxlog.so): prints to android.util.Log.
package com.tencent.mars.xlog;

public class Log {
    public interface LogImp {
    }

    private static LogImp logImp;
    private static boolean consoleOpen = true;

    /**
     * Stored but never called in this stub; unlike Mars, messages go to logcat instead.
     */
    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void appenderClose() {
    }

    public static void appenderFlush() {
    }

    public static void d(String tag, String msg) {
        if (consoleOpen) android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (consoleOpen) android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (consoleOpen) android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (consoleOpen) android.util.Log.e(tag, msg);
    }

    public static void f(String tag, String msg) {
        if (consoleOpen) android.util.Log.wtf(tag, msg);
    }
}
