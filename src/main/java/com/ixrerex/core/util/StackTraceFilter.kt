package com.ixrerex.core.util

/**
 * Reduces a throwable's stack trace to the frames a filter keeps, as text.
 */
object StackTraceFilter {

    /**
     * The frames of [throwable] that [keep] accepts, each as its toString(), in stack order.
     */
    fun filterStackTrace(throwable: Throwable, keep: (StackTraceElement) -> Boolean): Array<String> =
        throwable.stackTrace.filter(keep).map { it.toString() }.toTypedArray()
}
