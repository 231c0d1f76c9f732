/*
 * Builds the download task that fetches the preload configuration JSON from the CDN, and holds the
 * cache that preloaded assets go into. The CDN base URL comes from the service locator, which is
 * given a factory for a DefaultCDNConfig.
 */
package com.ixrerex.core.preload

import com.ixrerex.core.ServiceLocator
import com.ixrerex.core.cdn.CDNCache
import com.ixrerex.core.cdn.CDNConfigInterface
import com.ixrerex.core.cdn.DefaultCDNConfig
import com.ixrerex.core.network.ByteArrayDownloadTask

internal class CDNPreloader(val cache: CDNCache) {

    val downloadTask: ByteArrayDownloadTask

    init {
        val cdnConfigInterface = ServiceLocator.getServiceImplementation(
            CDNConfigInterface::class.java,
            ::createDefaultConfig
        )
        val configUrl = cdnConfigInterface.url
        // The URL is base URL, then preloadPath, then the text sdkVersionRegex matches in the
        // version string (empty if none), then ".json".
        val url = "$configUrl$preloadPath${sdkVersionRegex.find("4.14.0 (1)")?.value ?: ""}" + ".json"
        downloadTask = ByteArrayDownloadTask(url, 30 * 1000)
    }

    companion object {
        private fun createDefaultConfig(): CDNConfigInterface {
            return DefaultCDNConfig()
        }
    }
}
