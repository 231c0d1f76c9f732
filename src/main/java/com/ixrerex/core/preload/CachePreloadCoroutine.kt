/*
 * Loads one preload configuration synchronously into the preloader's cache.
 */
package com.ixrerex.core.preload

internal class CachePreloadCoroutine(val preloader: CDNPreloader, val config: CDNPreloadConfiguration) {
    fun load(): Boolean {
        val cache = preloader.cache
        return cache.loadSync(config)
    }
}
