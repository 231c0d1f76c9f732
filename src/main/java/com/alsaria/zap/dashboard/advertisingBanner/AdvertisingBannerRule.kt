package com.alsaria.zap.dashboard.advertisingBanner

import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings.AdvertisingBannerContent

/**
 * Represents the visibility and content rule for an advertising banner.
 *
 * This class determines whether a banner should be visible to the user and provides
 * the contents information if applicable.
 *
 * @param isSettingEnabled Indicates whether the setting to show the banner is enabled.
 * @param contents The contents to be displayed in the banner, empty by default.
 */
data class AdvertisingBannerRule(val isSettingEnabled: Boolean = false, val contents: List<AdvertisingBannerContent>? = emptyList()) {
    /**
     * Determines whether the advertising banner should be visible to the user.
     *
     * The banner is visible only if the setting is enabled and the contents are neither null nor empty.
     *
     * @return `true` if the banner should be visible, `false` otherwise.
     */
    fun hasVisibleContents(): Boolean = isSettingEnabled && !contents.isNullOrEmpty()
}
