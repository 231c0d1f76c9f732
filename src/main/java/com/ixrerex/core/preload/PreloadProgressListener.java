/*
 * Download listener for preloading that ignores progress, completion and failure callbacks and
 * answers only the rate-limit query, which it hands to the preloader cache's CDN download
 * listener.
 */
package com.ixrerex.core.preload;

import com.ixrerex.core.cdn.CDNDownloadListener;
import com.ixrerex.core.network.NoOpProgressListener;

public final class PreloadProgressListener extends NoOpProgressListener {

    public final CDNPreloader preloader;

    public PreloadProgressListener(CDNPreloader preloader) {
        super();
        this.preloader = preloader;
    }

    @Override
    public final boolean isRateLimitExceeded() throws IllegalAccessException, InstantiationException {
        CDNDownloadListener cdnDownloadListener = preloader.cache.getCdnDownloadListener();
        // With no CDN download listener registered, the preload is treated as not rate limited.
        if (cdnDownloadListener != null) {
            return cdnDownloadListener.isRateLimitExceeded();
        }
        return false;
    }
}
