/*
 * Maps a parcel feature's settings from JSON keys through Gson: visibility flags, image and page
 * links, a description keyed by string, and two optional page-display options that stay null when
 * unset.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class ParcelSettings(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("isNew") val isNew: Boolean = false,
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("description") val description: HashMap<String, String> = hashMapOf(),
    @SerializedName("enabledAtHome") val enabledAtHome: Boolean = false,
    @SerializedName("showWebPageTitle") val showWebPageTitle: Boolean? = null,
    @SerializedName("headerActionUrl") val headerActionUrl: String? = null
) {
    /**
     * Returns only the enabled flag; enabledAtHome has no effect on it.
     */
    fun isEnabled(): Boolean = enabled
}
