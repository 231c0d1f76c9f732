package com.alsaria.zap.model.launchdarkly

import java.util.HashMap

import u5.c_2

data class DealsDetailInactiveCardBannerSettings(
    @c_2("description") val description: HashMap<String, String>? = null,
    @c_2("deeplink") val deeplink: String? = null,
) : FeatureComponent {

    /**
     * A null or empty description map makes the banner invalid, whatever the deeplink.
     */
    override val isValid: Boolean
        get() = !description.isNullOrEmpty()
}
