/*
 * Supplies the current time in milliseconds through a replaceable interface.
 */
package com.alsaria.zap.manager

interface Clock {
    fun getCurrentTimeMillis(): Long
}
