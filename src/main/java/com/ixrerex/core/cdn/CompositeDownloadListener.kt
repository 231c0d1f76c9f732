/*
 * Forwards each download callback to a fixed list of listeners, calling them in constructor order.
 * It reports the rate limit as exceeded when any one of them does.
 */
package com.ixrerex.core.cdn

class CompositeDownloadListener(vararg listener: CDNDownloadListener) : CDNDownloadListener() {

    private val listeners: ArrayList<CDNDownloadListener>

    init {
        listeners = ArrayList()
        for (cdnDownloadListener in listener) {
            // Duplicate arguments, as judged by equals, are kept once, so no listener receives an
            // event twice.
            if (cdnDownloadListener !in listeners) {
                listeners.add(cdnDownloadListener)
            }
        }
    }

    override val isRateLimitExceeded: Boolean
        get() {
            for (listener in listeners) {
                if (listener.isRateLimitExceeded) {
                    // Stops at the first listener that reports true.
                    return true
                }
            }
            return false
        }

    override suspend fun onProgressException(e: Exception?) {
        for (listener in listeners) {
            listener.onProgressException(e)
        }
    }

    override suspend fun onProgressUpdate(progress: Float) {
        for (listener in listeners) {
            listener.onProgressUpdate(progress)
        }
    }

    override suspend fun onProgressDone(done: Boolean?) {
        for (listener in listeners) {
            listener.onProgressDone(done)
        }
    }
}
