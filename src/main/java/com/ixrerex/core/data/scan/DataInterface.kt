/*
 * Common contract for captured data: a value, its timestamp and MIME type, a reset and a presence
 * check.
 */
package com.ixrerex.core.data.scan

interface DataInterface<T> {
    var data: T
    var timestamp: Long?
    var mimeType: String
    fun clear()
    val hasData: Boolean
}
