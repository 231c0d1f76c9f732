/*
 * Routes logging through android.util.Log behind one static threshold shared by all callers; each
 * method checks that threshold first, then forwards the tag, message and optional throwable to the
 * matching Log call.
 */
package app.common;

import android.util.Log;

public class Logger {
    /**
     * Starts at Log.WARN, so verbose, debug and info messages are dropped until setLevel lowers
     * it.
     */
    private static int level = Log.WARN;

    public static void setLevel(int level) {
        Logger.level = level;
    }

    /**
     * A message passes when its priority is at or above the threshold; with the default WARN (5),
     * DEBUG (3) is dropped and ERROR (6) is logged.
     */
    private static boolean isLoggable(int level) {
        return Logger.level <= level;
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void verbose(String tag, String message, Throwable t) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message, t);
        }
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable t) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message, t);
        }
    }

    public static void info(String tag, String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public static void info(String tag, String message, Throwable t) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message, t);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable t) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message, t);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable t) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, t);
        }
    }

    /**
     * wtf is gated at the ERROR priority, so it stays silent only when the threshold is set above
     * ERROR.
     */
    public static void wtf(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            Log.wtf(tag, message);
        }
    }

    public static void wtf(String tag, String message, Throwable t) {
        if (isLoggable(Log.ERROR)) {
            Log.wtf(tag, message, t);
        }
    }

}
