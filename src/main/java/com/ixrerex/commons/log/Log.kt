/*
 * Sends the SDK's log lines to Android's log at a chosen priority and adds a stack trace when a
 * throwable is given. Every public method ends in write, which drops OFF lines and otherwise
 * passes message and trace to android.util.Log.println. Overloads without a tag use the SDK tag.
 * Those that take only a throwable log its message, or an empty string when it has none.
 */
package com.ixrerex.commons.log

/**
 * Logging of the ixrerex SDK: writes through android.util.Log; a call without a tag uses the
 * SDK's own.
 */
object Log {
    private const val TAG = "Ixrerex"

    @JvmStatic
    fun v(tag: String, message: String) = write(LogLevel.VERBOSE, tag, message, null)

    @JvmStatic
    fun v(message: String) = write(LogLevel.VERBOSE, TAG, message, null)

    /** Builds the message only when [level] writes at all. */
    @JvmStatic
    fun v(level: LogLevel, message: () -> String) {
        // Despite its name, this overload writes at the given level, not VERBOSE, and always under
        // the SDK tag.
        if (level != LogLevel.OFF) write(level, TAG, message(), null)
    }

    @JvmStatic
    fun d(tag: String, message: String) = write(LogLevel.DEBUG, tag, message, null)

    @JvmStatic
    fun d(message: String) = write(LogLevel.DEBUG, TAG, message, null)

    @JvmStatic
    fun d(tag: String, throwable: Throwable) = write(LogLevel.DEBUG, tag, throwable.message.orEmpty(), throwable)

    @JvmStatic
    fun i(tag: String, message: String) = write(LogLevel.INFO, tag, message, null)

    @JvmStatic
    fun w(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.WARN, tag, message, throwable)

    @JvmStatic
    fun w(message: String) = write(LogLevel.WARN, TAG, message, null)

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable? = null) = write(LogLevel.ERROR, tag, message, throwable)

    @JvmStatic
    fun e(message: String) = write(LogLevel.ERROR, TAG, message, null)

    @JvmStatic
    fun e(tag: String, throwable: Throwable) = write(LogLevel.ERROR, tag, throwable.message.orEmpty(), throwable)

    @JvmStatic
    fun printStackTrace(throwable: Throwable) = write(LogLevel.ERROR, TAG, throwable.toString(), throwable)

    /** Writes [message] with the name of the thread that logs it. */
    @JvmStatic
    @JvmOverloads
    fun logThreadInfoWithMessage(message: String, tag: String, level: LogLevel = LogLevel.VERBOSE) =
        write(level, tag, "[${Thread.currentThread().name}] $message", null)

    private fun write(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        if (level == LogLevel.OFF) return
        // The trace goes on a new line after the message, in the same println call, so both land
        // in one log entry.
        val text = if (throwable == null) message else message + "\n" + android.util.Log.getStackTraceString(throwable)
        android.util.Log.println(level.priority, tag, text)
    }
}
