/*
 * Holds an HTTP status code, content length and unread body stream.
 */
package com.ixrerex.core.network

import java.io.InputStream

data class DownloadResponse(val code: Int, val length: Int, val stream: InputStream)
