package com.ixrerex.core.preload

import com.ixrerex.commons.log.Log
import com.ixrerex.core.util.map
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Here the asset preload configuration gets loaded and parsed. This file includes all assets
 * which can be downloaded. Files will then be downloaded depending on which plugins are used
 * (further down the flow)
 */
internal class PreloadConfigLoader(
    private val scope: CoroutineScope,
    private val preloader: CDNPreloader
) {
    /**
     * Returns null only when the download itself fails; unparseable JSON yields an empty list, so
     * callers cannot tell "no config" from "bad config".
     */
    fun load(): MutableList<CDNPreloadConfiguration>? {
        preloader.downloadTask.setListener(PreloadProgressListener(preloader))
        // Blocks the calling thread until the download finishes or hits the 30 second timeout set
        // in CDNPreloader.
        val result = preloader.downloadTask.startSync()
        val configs: MutableList<CDNPreloadConfiguration> = if (result == null) {
            Log.w(
                "CDNModelPreloader", "Problem loading preload configuration for version ${sdkVersionRegex.find("4.14.0 (1)")?.value ?: ""}. Please ensure the file exists!"
            )
            // Leaves load early, so the listener set above stays attached but no configs are
            // returned.
            return null
        } else {
            // Each array element is turned into a configuration via parseConfiguration; a
            // malformed top-level array is treated as empty.
            map(try {
                JSONArray(String(result))
            } catch (e: JSONException) {
                JSONArray()
            }.let { array -> array }, ::parseConfiguration)
        }
        return configs
    }

    companion object {
        private fun parseConfiguration(item: JSONObject) = CDNPreloadConfiguration.fromJson(item)
    }
}
