/*
 * Suspending wrapper that calls execute() and discards its result.
 */
package com.ixrerex.core.network

internal suspend fun DownloadTask<*>.executeCoroutine() {
    execute()
}
