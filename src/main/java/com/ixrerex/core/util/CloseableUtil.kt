package com.ixrerex.core.util

import java.io.Closeable
import java.io.IOException

/** Closes this, ignoring the IOException that closing may throw. */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: IOException) {
    }
}
