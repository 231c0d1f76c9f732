/*
 * Builds an advertising banner rule from optional settings and a user-supplied content list; the
 * setting counts as enabled only when settings exist and their enable flag is true.
 */
package com.alsaria.zap.fuel.purchase.complete

import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings

class AdvertisingBannerCombiner {
    suspend fun combine(
        settings: AdvertisingBannerSettings?,
        enabledByUser: Boolean,
        contents: List<AdvertisingBannerSettings.AdvertisingBannerContent>
    ): AdvertisingBannerRule {
        // Empty contents fall back to the ones from the settings
        val contentList = when {
            enabledByUser -> contents.ifEmpty { settings?.contents }
            // When the user has not enabled the banner, the given contents are ignored; with no
            // settings either, contents becomes null, and isSettingEnabled is false.
            settings != null -> settings.contents
            else -> null
        }

        return AdvertisingBannerRule(
            isSettingEnabled = settings?.enable == true,
            contents = contentList
        )
    }
}
