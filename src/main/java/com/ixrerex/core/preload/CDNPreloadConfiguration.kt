package com.ixrerex.core.preload

import com.ixrerex.core.cdn.CDNFileDescriptor
import org.json.JSONObject

internal data class CDNPreloadConfiguration(
    override val name: String,
    override val file: String,
    override val checksum: String
) : CDNFileDescriptor {

    companion object {
        /**
         * Creates a configuration object of [JSONObject]
         * @return [CDNPreloadConfiguration] object containing name, file and checksum
         */
        fun fromJson(json: JSONObject): CDNPreloadConfiguration {
            // optString yields an empty string rather than null for a missing key, so absent
            // fields produce empty name, file or checksum instead of failing.
            val name = json.optString("feature")
            // Prefix the file with the preload path unless it already starts with it
            val file = json.optString("file").let {
                // Prefixing only when absent keeps the path from being doubled if the JSON already
                // holds the full relative path.
                if (!it.startsWith(preloadPath)) preloadPath + it else it
            }
            val checksum = json.optString("hash")

            return CDNPreloadConfiguration(name, file, checksum)
        }
    }
}
