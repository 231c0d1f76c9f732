/*
 * Passes the exception to the progress listener, or does nothing when none is set.
 */
package com.ixrerex.core.network

internal suspend fun DownloadTask<*>.notifyExceptionCoroutine(e: Exception) {
    val progressListener = progressListener ?: return
    progressListener.onProgressException(e)
}
