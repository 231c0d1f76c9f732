/*
 * Holds the settings for one custom feature tile as read from JSON by Gson; an absent order or
 * category key falls back to the companion defaults.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class CustomFeatureTileSettings(
    @SerializedName("id") val id: String? = null,
    @SerializedName("option") val option: String? = null,
    @SerializedName("order") val order: Int = DEFAULT_ORDER,
    @SerializedName("isHighlight") val isHighlight: Boolean = false,
    @SerializedName("categoryKey") val categoryKey: String = DEFAULT_CATEGORY_KEY,
) {
    /**
     * Any order or category key left unset gets these values.
     */
    companion object {
        const val DEFAULT_ORDER = 99
        const val DEFAULT_CATEGORY_KEY = "others"
    }
}
