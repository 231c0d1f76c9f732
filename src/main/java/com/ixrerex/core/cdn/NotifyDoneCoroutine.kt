/*
 * Reports completion as true to the cache's listener first, then to the given listener.
 */
package com.ixrerex.core.cdn

internal suspend fun notifyDone(cache: CDNCache, listener: CDNDownloadListener?) {
    cache.cdnDownloadListener?.onProgressDone(true)
    listener?.onProgressDone(true)
}
