/*
 * Suspending wrapper that returns the result of execute() unchanged.
 */
package com.ixrerex.core.network

internal suspend fun DownloadTask<*>.executeAwaitCoroutine(): Any? {
    return execute()
}
