/*
 * Gson-mapped shortcut banner holding two string maps, an image URL and a target URL.
 */
package com.alsaria.zap.model.launchdarkly

import java.util.HashMap
import com.google.gson.annotations.SerializedName

data class ShortcutBanner(
    @SerializedName("actionText") val actionText: HashMap<String, String>?,
    @SerializedName("description") val description: HashMap<String, String>?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("url") val url: String?,
) {
    /**
     * Checks presence only, so empty maps or blank strings still count as valid.
     */
    val isValid get() = actionText != null && description != null && imageUrl != null && url != null
}
