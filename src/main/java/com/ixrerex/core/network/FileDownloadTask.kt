/*
 * Downloads a URL into the output file and returns whether writing the file succeeded.
 */
package com.ixrerex.core.network

import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileDownloadTask(url: String, val output: File, requestTimeout: Int):
    DownloadTask<Any>(url, requestTimeout, Dispatchers.Main) {

    override suspend fun processInputStream(stream: InputStream, length: Int): Any {
        // The blocking file copy runs on the IO dispatcher instead of the calling dispatcher.
        return withContext(Dispatchers.IO) {
            writeFileCoroutine(stream)
        }
    }
}
