/*
 * Every call goes straight to android.util.Log at debug, info, warn or error level; the methods
 * differ only in level, in tag and in whether vararg arguments are formatted.
 */
package logging

import android.util.Log

/**
 * The app's debug log: writes to logcat under the tag "Logger", or under a tag of the caller's.
 * Messages with arguments are formatted with String.format.
 */
object Logger {
    private const val TAG = "Logger"

    /**
     * Logs under [tag] instead of the default one.
     */
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun d(message: String, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    fun d(t: Throwable?, message: String, vararg args: Any?) {
        Log.d(TAG, format(message, args), t)
    }

    fun debug(message: String, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    fun i(message: String, vararg args: Any?) {
        Log.i(TAG, format(message, args))
    }

    fun w(message: String, vararg args: Any?) {
        Log.w(TAG, format(message, args))
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun e(t: Throwable, message: String? = null) {
        Log.e(TAG, message, t)
    }

    /**
     * Logs the throwable's own message, which may be null.
     */
    fun logException(t: Throwable) {
        Log.e(TAG, t.message, t)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    /**
     * Formats only when arguments are given, so a message with a bare % and no arguments logs as
     * written instead of throwing: d("50%") logs "50%", and d("%d%%", 50) also logs "50%".
     */
    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else message.format(*args)

    /**
     * Uses the outer format, so the same no-arguments rule holds under the caller's tag.
     */
    class Tagged(private val tag: String) {
        fun d(message: String, vararg args: Any?) {
            Log.d(tag, format(message, args))
        }

        fun w(message: String, vararg args: Any?) {
            Log.w(tag, format(message, args))
        }
    }
}
