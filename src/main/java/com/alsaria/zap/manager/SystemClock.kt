/*
 * Implements Clock by returning the system wall-clock time in milliseconds.
 */
package com.alsaria.zap.manager

class SystemClock : Clock {
    override fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
