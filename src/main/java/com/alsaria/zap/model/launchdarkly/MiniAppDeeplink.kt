/*
 * Checks an incoming deep link Uri against a configured path template and builds the web URL to
 * open for it. Both public methods rebuild the template through getDeepLinkUri and split each path
 * into slash-separated segments, so the segments line up by position. Gson fills the nullable
 * fields, and a null deepLink makes matching fail and leaves url unchanged.
 */
package com.alsaria.zap.model.launchdarkly

import android.net.Uri
import com.alsaria.zap.Constants
import com.google.gson.annotations.SerializedName

data class MiniAppDeeplink(
    @SerializedName("deeplink") val deepLink: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: MultilingualText? = null,
    @SerializedName("headerType") val headerType: String? = null,
    @SerializedName("showWebPageTitle") val showWebPageTitle: Boolean? = null,
    @SerializedName("customPath") val customPath: List<String>? = null
) {
    /**
     * Puts the setel scheme and the dynamic mini-app type in front of deepLink, so deepLink
     * becomes the template's path.
     */
    private fun getDeepLinkUri(): Uri {
        return Uri.parse("setel://${Constants.DeepLinkType.DYNAMIC_MINIAPP.type}" + "/" + deepLink)
    }

    // Replaces each "{name}" placeholder from customPath in url with the matching segment of the given uri
    fun getMiniAppUrl(uri: Uri): String? {
        deepLink ?: return url
        if (!customPath.isNullOrEmpty()) {
            val localDeepLinkPathSegments = getDeepLinkUri().path?.trim('/')?.split('/')
            val uriSegments = uri.path?.trim('/')?.split('/')
            // Placeholders are filled only when both paths split into the same number of segments;
            // otherwise url comes back unchanged.
            if (!localDeepLinkPathSegments.isNullOrEmpty() && !uriSegments.isNullOrEmpty() && localDeepLinkPathSegments.size == uriSegments.size) {
                val customPathVariableValues = mutableMapOf<String, String>()
                customPath
                    .map { "{$it}" }
                    .forEach {
                        // Example: template a/{id}/b and uri a/42/b put {id} at index 1, which
                        // maps it to 42; a name that is not in the template is skipped.
                        val index = localDeepLinkPathSegments.indexOf(it)
                        if (index >= 0) customPathVariableValues[it] = uriSegments[index]
                    }

                var webViewUrl: String? = url
                for ((k, v) in customPathVariableValues) {
                    webViewUrl = webViewUrl?.replace(k, v)
                }
                return webViewUrl
            }
            return url
        }
        return url
    }

    fun isMatchingDeeplink(uri: Uri?): Boolean {
        // Does not support asterick URLs
        deepLink ?: return false

        val localDeepLinkUrl = getDeepLinkUri()
        if (uri == null) return false
        if (localDeepLinkUrl.scheme != uri.scheme || localDeepLinkUrl.host != uri.host) {
            return false
        }

        val localDeepLinkPathSegments = localDeepLinkUrl.path?.trim('/')?.split('/')
        val uriSegments = uri.path?.trim('/')?.split('/')

        if (localDeepLinkPathSegments.isNullOrEmpty() || uriSegments.isNullOrEmpty() || localDeepLinkPathSegments.size != uriSegments.size) {
            return false
        }

        for (i in localDeepLinkPathSegments.indices) {
            val templatePart = localDeepLinkPathSegments[i]
            val uriPart = uriSegments[i]

            // A braced segment matches any value in that position, and every other segment must be
            // equal.
            if (templatePart.startsWith("{") && templatePart.endsWith("}")) {
                continue
            } else if (templatePart != uriPart) {
                return false
            }
        }
        return true
    }
}
