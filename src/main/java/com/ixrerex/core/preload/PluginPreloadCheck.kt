/*
 * Loads a plugin's preload assets into the CDN cache in parallel and reports whether every load
 * succeeded. Asset names from PreloadAssetMap are matched case-insensitively against configuration
 * names.
 */
package com.ixrerex.core.preload

import com.ixrerex.core.plugins.PluginDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Checks which assets of the given plugin need to be preloaded and loads them into the cache.
 */
internal class PluginPreloadCheck(
    private val plugin: PluginDescriptor, private val configurations: MutableList<CDNPreloadConfiguration>,
    private val preloader: CDNPreloader
) {
    suspend fun check(scope: CoroutineScope): Boolean {
        val assets = PreloadAssetMap.assetsByPlugin[plugin] ?: arrayOf()
        return if (assets.isEmpty()) {
            true
        } else {
            val coroutines = ArrayList<Deferred<Boolean>>()
            assets.forEach { asset ->
                val config = configurations.find { it.name.lowercase() == asset.lowercase() }
                config?.let {
                    // Each matched asset loads on the IO dispatcher; assets with no matching
                    // configuration are skipped and count as neither success nor failure.
                    coroutines += scope.async(Dispatchers.IO) {
                        CachePreloadCoroutine(preloader, config).load()
                    }
                }
            }
            val results = coroutines.awaitAll()
            // True only if no load returned false; results [true, false] give false, and no
            // matches give true.
            results.none {
                !it
            }
        }
    }
}
