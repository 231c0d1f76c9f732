/*
 * Runs the preload pass through shared IxrerexPreloader state: it loads a preload config, preloads
 * each registered plugin with it and then reports completion. Completion is reported even when no
 * config is returned.
 */
package com.ixrerex.sdk.preload

import kotlinx.coroutines.CoroutineScope

class PreloadCoroutine internal constructor() {

    suspend fun run(coroutineScope: CoroutineScope) {
        val preloadConfig = IxrerexPreloader.cdnModelLoader.loadPreloadConfig()

        if (preloadConfig == null) {
            notifyPreloadFinished()
            return
        }

        // Plugins are preloaded one after another, in the order availablePlugins yields them, all
        // with the same config.
        IxrerexPreloader.pluginRegistry.availablePlugins.forEach { plugin ->
            IxrerexPreloader.cdnModelLoader.preloadPlugin(plugin, preloadConfig)
        }

        notifyPreloadFinished()
    }

    private fun notifyPreloadFinished() {
        // Either the callback or its get() result may be null, and in that case nothing is
        // notified.
        IxrerexPreloader.callback?.get()?.preloadFinished()
    }
}
