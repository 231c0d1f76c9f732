/*
 * Implements the stream-reading step of DownloadTask for byte results. The whole body is copied
 * into memory on the IO dispatcher, and each progress update is switched onto callbackDispatcher
 * before it reaches progressListener.
 */
package com.ixrerex.core.network

import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ByteArrayDownloadTask(
    url: String,
    timeout: Int = 0,
    callbackDispatcher: CoroutineDispatcher = Dispatchers.Main
) : DownloadTask<ByteArray>(url, timeout, callbackDispatcher) {
    /**
     * Copies the stream in 1024-byte chunks and reports percent progress after each chunk
     * when the content length is known.
     */
    override suspend fun processInputStream(inputStream: InputStream, length: Int): ByteArray =
        withContext(Dispatchers.IO) {
            ByteArrayOutputStream().use {
                val buffer = ByteArray(1024)
                var read: Int
                var total = 0
                // read returns -1 at end of stream, and the loop also stops if a read returns 0.
                while (inputStream.read(buffer).also { read = it } > 0) {
                    it.write(buffer, 0, read)
                    total += read
                    // Progress is skipped when the length is zero or negative (unknown), so the
                    // division below never divides by zero.
                    if (length > 0) {
                        withContext(callbackDispatcher) {
                            // 100L keeps the product a Long so it cannot overflow Int, and the
                            // integer division truncates before toFloat; e.g. 1500 of 2048 bytes
                            // gives 150000/2048 = 73, reported as 73.0.
                            progressListener?.onProgressUpdate(
                                (100L * total / length).toFloat()
                            )
                        }
                    }
                }
                it.toByteArray()
            }
        }
}
