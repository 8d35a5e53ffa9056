/*
 * Declares a logging contract: tagged debug, info, warn and error methods, tagless trace and dump,
 * and fatal, wtf and error variants that also take a throwable.
 */
package com.teltador.baseutil.log;

public interface Logger {

    void trace(Object message);

    void dump(Object message);

    void fatal(String tag, String message, Throwable throwable);

    void wtf(String tag, String message, Throwable throwable);

    void debug(String tag, Object message);

    void error(String tag, Object message);

    void error(String tag, String message, Throwable throwable);

    void info(String tag, Object message);

    void warn(String tag, Object message);

}
