package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * Model representing settings for DuitNow ID feature configuration.
 *
 * @property enabled Indicates whether the DuitNow ID feature is enabled
 * @property title Multilingual title for the feature displayed to users
 * @property action Multilingual text for the call-to-action displayed to users
 */
data class DuitNowIdSettings(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("title") val title: MultilingualText? = null,
    @SerializedName("action") val action: MultilingualText? = null,
) {

    /**
     * The flag alone is not enough; both texts must be present for the feature to show.
     */
    val isEnabled: Boolean
        get() = enabled &&
            title != null &&
            action != null
}
