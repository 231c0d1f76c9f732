/*
 * Closes a nullable resource, and a close failure becomes suppressed on any pending exception.
 */
package app.util.closeable

internal inline fun AutoCloseable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        // With no pending failure, close errors propagate to the caller.
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}
