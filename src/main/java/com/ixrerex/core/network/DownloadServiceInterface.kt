/*
 * Contract for fetching a URL into a DownloadResponse and closing the connection afterwards.
 */
package com.ixrerex.core.network

import com.ixrerex.core.Injected
import java.io.IOException

@Injected
interface DownloadServiceInterface {
    suspend fun download(url: String, timeout: Int, id: String): DownloadResponse?

    @Throws(IOException::class)
    fun close()
}
