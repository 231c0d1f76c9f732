/*
 * Rewrites Braze API URLs so requests reach the configured endpoint, and caches each rewritten Uri
 * by its input so repeat lookups skip the regex.
 */
package com.alsaria.zap.analytics.services.braze

import android.net.Uri
import com.braze.IBrazeEndpointProvider

class BrazeEndpointProvider(private val endpoint: String) : IBrazeEndpointProvider {

    private val cache = HashMap<Uri, Uri>()

    override fun getApiEndpoint(brazeEndpoint: Uri): Uri {
        val cached = cache[brazeEndpoint]

        if (cached != null) {
            return cached
        }

        // Replace the Braze host part with the configured endpoint
        val regex = Regex("https.*\\.com")
        val result = regex.replace(brazeEndpoint.toString(), endpoint)
        val url = Uri.parse(result)
        cache[brazeEndpoint] = url
        return url
    }

    companion object
}
