/*
 * Maps a description map and a deeplink from JSON and reports its validity through
 * FeatureComponent.
 */
package com.alsaria.zap.model.launchdarkly

import java.util.HashMap

import com.google.gson.annotations.SerializedName

data class DealsDetailInactiveCardBannerSettings(
    @SerializedName("description") val description: HashMap<String, String>? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
) : FeatureComponent {

    /**
     * Only a non-empty description makes it valid; a null deeplink is allowed.
     */
    override fun isValid(): Boolean = !description.isNullOrEmpty()
}
