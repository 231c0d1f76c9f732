/*
 * Combines banner settings, a Boolean switch and a content list into one advertising banner rule.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings

internal class AdvertisingBannerMapper : suspend (AdvertisingBannerSettings?, Boolean, List<AdvertisingBannerSettings.AdvertisingBannerContent>) -> AdvertisingBannerRule {
    override suspend fun invoke(
        p1: AdvertisingBannerSettings?,
        p2: Boolean,
        p3: List<AdvertisingBannerSettings.AdvertisingBannerContent>,
    ): AdvertisingBannerRule {
        // p3 is used only when p2 is true and p3 is non-empty. Otherwise p1's contents are used,
        // or null when p1 is null.
        val contents = if (p2 && !p3.isNullOrEmpty()) p3 else p1?.contents
        // A null p1 gives a disabled rule.
        return AdvertisingBannerRule(isSettingEnabled = p1?.enable ?: false, contents = contents)
    }
}
