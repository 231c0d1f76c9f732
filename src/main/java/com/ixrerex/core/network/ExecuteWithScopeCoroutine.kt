package com.ixrerex.core.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Runs the download on the IO dispatcher and suspends until its result is available,
 * so the calling thread is not blocked.
 */
internal suspend fun DownloadTask<*>.executeWithScopeCoroutine(): Any? {
    // A fresh scope is not a child of the caller, so cancelling the caller does not cancel the
    // download.
    val result = CoroutineScope(Dispatchers.IO).async {
        return@async runDownloadCoroutine()
    }
    return result.await()
}
