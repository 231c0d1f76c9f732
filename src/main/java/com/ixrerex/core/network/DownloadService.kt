/*
 * Opens an HTTPS connection on the IO dispatcher and returns its status, length and body stream.
 * The connection is kept in a field so close() can release it later, so callers read the stream
 * before calling close.
 */
package com.ixrerex.core.network

import com.ixrerex.core.util.closeQuietly
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadService : DownloadServiceInterface {
    lateinit var connection: HttpsURLConnection

    @Throws(IOException::class)
    override fun close() {
        // Returns early when download never ran, since reading an uninitialized lateinit property
        // throws.
        if (!::connection.isInitialized) return
        try {
            connection.errorStream?.closeQuietly()
            connection.inputStream?.closeQuietly()
            if (connection.doOutput) {
                connection.outputStream?.closeQuietly()
            }
        } finally {
            // Being in finally, disconnect runs even if closing a stream throws.
            connection.disconnect()
        }
    }

    @Throws(IllegalArgumentException::class)
    override suspend fun download(url: String, timeout: Int, id: String): DownloadResponse? = withContext(Dispatchers.IO) {
        connection = URL(url).openConnection() as HttpsURLConnection
        connection.connectTimeout = timeout
        connection.readTimeout = timeout
        connection.connect()
        // contentLength is -1 when the server sends no length.
        DownloadResponse(connection.responseCode, connection.contentLength, connection.inputStream)
    }
}
