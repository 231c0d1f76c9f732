/*
 * Passes the payload to the progress listener, or does nothing when none is set.
 */
package com.ixrerex.core.network

internal suspend fun DownloadTask<*>.notifyDoneCoroutine(payload: Any?) {
    val progressListener = progressListener ?: return
    progressListener.onProgressDone(payload)
}
