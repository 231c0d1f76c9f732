/*
 * Keeps a name-keyed table of encrypted CDN entries built from a JSON feature array, and sends
 * every check, load and removal for them through one shared CDNCache. The directory, asset manager
 * and download listener properties read and write straight through to that cache. Entries are
 * filled only by setup, so lookups and loads find nothing before it runs. Setup also prunes the
 * directory and hands model files found on disk to the cache. Most methods are synchronized on the
 * model instance.
 */
package com.ixrerex.core.cdn

import android.content.res.AssetManager
import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.util.forEach
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.Serializable

@PersistWith("CDNFeatureModel")
class CDNFeatureModel : Serializable, StaticModel {
    private val cache = CDNCache()
    /**
     * Keeps the order of the feature array; a repeated name replaces the earlier entry but keeps
     * its original position.
     */
    private val entries = linkedMapOf<String, CDNEncryptedEntry>()

    var directory: File
        get() = cache.directory
        set(value) {
            cache.directory = value
        }

    var assetManager: AssetManager?
        get() = cache.assetManager
        set(value) {
            cache.assetManager = value
        }

    var cdnDownloadListener: CDNDownloadListener?
        get() = cache.cdnDownloadListener
        set(value) {
            cache.cdnDownloadListener = value
        }

    @Synchronized
    fun clean(name: String) {
        entries[name]?.let {
            cache.remove(it)
        }
    }

    /**
     * Removes cached data only for entries whose shouldCache flag is false.
     */
    fun clearNonCacheFiles() {
        entries.values.filter { !it.shouldCache }.forEach {
            cache.remove(it)
        }
    }

    operator fun get(name: String) = entries[name]

    @Synchronized
    fun has(vararg features: String) = features.all {
        entries[it]?.let { encryptedEntry -> cache.has(encryptedEntry) } ?: false
    }

    @Synchronized
    fun load(
        name: String,
        timeout: Int = 30000,
        cdnDownloadListener: CDNDownloadListener? = null
    ) {
        // Unknown names are ignored and nothing is loaded.
        entries[name]?.run {
            cache.load(this, timeout, cdnDownloadListener)
        }
    }

    @Synchronized
    fun loadSync(name: String, timeout: Int = 30000) = entries[name]?.run {
        cache.loadSync(this, timeout)
    }

    @Synchronized
    fun setup(featureArray: JSONArray) {
        // Entries from earlier setup calls are not cleared, so calling setup again adds to them.
        featureArray.forEach { registerFeature(this, it) }

        val fileList = entries.keys.toList()
        // Example: with features a and b, a directory holding a, b and old loses only old.
        val directoryFiles = directory.list()?.filter { it !in fileList }

        // remove files in the directory that belong to no known feature
        directoryFiles?.forEach {
            File(directory, it).deleteRecursively()
        }

        val entries = entries.values.toList()
        entries.forEach {
            // Example: name x and file p/q/m.bin give x/model/m.bin.
            val fileWithFolder = "${it.name}/model/${it.file.substringAfterLast("/")}"
            val modelFile = File(directory, fileWithFolder)
            if (modelFile.exists()) {
                cache.store(recentFile = modelFile, encryptedEntry = it)

                val folder =
                    File(directory, fileWithFolder.substringBeforeLast("/"))

                // The folder is deleted only after the cache has stored the file from it.
                folder.deleteRecursively()
            }
        }
        entries.forEach {
            // Ends with cached data only for entries that the cache has and that are marked
            // shouldCache.
            if (!cache.has(it) || !it.shouldCache) {
                cache.remove(it)
            }
        }
    }

    companion object {
        private fun registerFeature(model: CDNFeatureModel, feature: JSONObject) {
            val name = feature.getString("name")

            model.entries[name] = CDNEncryptedEntry(
                name = name,
                file = feature.getString("file"),
                key = feature.getString("key"),
                iv = feature.getString("iv"),
                shouldCache = feature.optBoolean("shouldCache", true),
                cache = model.cache
            )
        }
    }
}
