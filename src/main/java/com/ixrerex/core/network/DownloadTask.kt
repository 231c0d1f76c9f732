package com.ixrerex.core.network

import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Downloads [url] over https and turns the body into a [T] with [processInputStream]; the
 * [progressListener] hears progress, the result or the failure on [callbackDispatcher].
 */
abstract class DownloadTask<T>(
    val url: String,
    val requestTimeout: Int,
    val callbackDispatcher: CoroutineDispatcher,
) {
    interface ProgressListener {
        suspend fun onProgressUpdate(progress: Float)

        suspend fun onProgressDone(data: Any?)

        suspend fun onProgressException(exception: Exception)
    }

    var progressListener: ProgressListener? = null

    abstract suspend fun processInputStream(stream: InputStream, length: Int): T

    /** Connects, reads the body and closes the connection; failures propagate. */
    @Throws(Exception::class)
    suspend fun download(): T {
        val service = DownloadService()
        try {
            val response = service.download(url, requestTimeout, url)
                ?: throw IOException("No response from $url")
            return processInputStream(response.stream, response.length)
        } finally {
            withContext(NonCancellable) { service.close() }
        }
    }

    /**
     * Runs the download and tells the listener the result or the exception; returns the result,
     * or null when the download failed.
     */
    suspend fun execute(): Any? = try {
        val result = executeWithScopeCoroutine()
        withContext(callbackDispatcher) { notifyDoneCoroutine(result) }
        result
    } catch (e: Exception) {
        withContext(callbackDispatcher) { notifyExceptionCoroutine(e) }
        null
    }
}
