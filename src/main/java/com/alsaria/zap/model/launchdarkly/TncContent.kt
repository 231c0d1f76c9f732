/*
 * Gson model holding an optional map of content strings and an optional link.
 */
package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class TncContent(
    @SerializedName("content")
    val content: HashMap<String, String>?,

    @SerializedName("link")
    val link: String?
) {
    /**
     * True only when link is neither null nor "".
     */
    val hasValidLink: Boolean get() = !link.isNullOrEmpty()
}
