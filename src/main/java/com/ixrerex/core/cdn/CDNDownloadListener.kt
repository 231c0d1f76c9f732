package com.ixrerex.core.cdn

/** Told how a download of CDN assets goes, and asked whether the download rate limit is reached. */
abstract class CDNDownloadListener {
    abstract val isRateLimitExceeded: Boolean

    abstract suspend fun onProgressException(e: Exception?)

    abstract suspend fun onProgressUpdate(progress: Float)

    abstract suspend fun onProgressDone(done: Boolean?)
}
