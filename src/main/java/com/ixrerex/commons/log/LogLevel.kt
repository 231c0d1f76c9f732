package com.ixrerex.commons.log

/** How loud a log line is; OFF writes nothing. */
enum class LogLevel(val priority: Int) {
    VERBOSE(android.util.Log.VERBOSE),
    DEBUG(android.util.Log.DEBUG),
    INFO(android.util.Log.INFO),
    WARN(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR),
    OFF(Int.MAX_VALUE),
}
