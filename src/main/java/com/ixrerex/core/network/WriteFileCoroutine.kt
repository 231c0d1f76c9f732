/*
 * Copies a download stream into the task's output file and reports success.
 */
package com.ixrerex.core.network

import com.ixrerex.commons.log.Log
import java.io.FileOutputStream
import java.io.InputStream

internal suspend fun FileDownloadTask.writeFileCoroutine(stream: InputStream): Boolean {
    var isWrittenSuccessful = false
    try {
        // use closes the output file even if copying fails, but the input stream stays open.
        FileOutputStream(output).use { stream.copyTo(it) }
        isWrittenSuccessful = true
    } catch (e: Exception) {
        // Failures are logged and returned as false instead of being thrown.
        Log.printStackTrace(e)
    }
    return isWrittenSuccessful
}
