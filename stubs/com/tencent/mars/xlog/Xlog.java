// Stand-in for Tencent Mars com.tencent.mars.xlog.Xlog (no file appender; Log prints to logcat).
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_INFO = 2;
    public static final int AppednerModeAsync = 0;
    public static final int ZLIB_MODE = 0;

    public static class XLogConfig {
        public int level = LEVEL_INFO;
        public int mode = AppednerModeAsync;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode = ZLIB_MODE;
        public int compresslevel = 0;
        public String cachedir;
        public int cachedays = 0;
    }

    /**
     * Opens no log file in this stub, unlike Mars, which starts a file appender.
     */
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
    }
}
