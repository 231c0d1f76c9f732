/*
 * Suspending wrapper returning download()'s result, and any exception it throws propagates.
 */
package com.ixrerex.core.network

@Throws(Exception::class)
internal suspend fun DownloadTask<*>.runDownloadCoroutine(): Any? {
    return download()
}
