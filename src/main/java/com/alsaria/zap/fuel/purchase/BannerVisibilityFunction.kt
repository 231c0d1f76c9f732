/*
 * Decides whether the advertising banner shows during a fuel purchase and returns that flag with
 * the rule built for it. The banner content comes from the supplied ad list or the settings. It is
 * visible only when the rule has visible contents and the purchase state is not one of the listed
 * error, cancel or timeout states.
 */
package com.alsaria.zap.fuel.purchase

import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings

class BannerVisibilityFunction {
    suspend fun evaluateBanner(
        state: FuelPurchaseState,
        advertisingBanner: AdvertisingBannerSettings?,
        useAdContents: Boolean,
        adContents: List<AdvertisingBannerSettings.AdvertisingBannerContent>,
    ): Pair<Boolean, AdvertisingBannerRule> {
        val contents = when {
            // An empty ad list falls back to the settings' contents, so both sources are never
            // merged; null settings give null contents.
            useAdContents -> adContents.ifEmpty { advertisingBanner?.contents }
            else -> advertisingBanner?.contents
        }
        // Null settings or a null enable flag both count as disabled.
        val rule = AdvertisingBannerRule(advertisingBanner?.enable == true, contents)
        val visible = rule.hasVisibleContents() && state !is FuelPurchaseState.PlaceOrderRetryError &&
            state !is FuelPurchaseState.ErrorFuelling &&
            state !is FuelPurchaseState.ZeroCompletionError &&
            state !is FuelPurchaseState.ErrorReadOrder &&
            state !is FuelPurchaseState.Cancelled &&
            state !is FuelPurchaseState.CancelEarlyError &&
            state !is FuelPurchaseState.CancelHoldAmountError &&
            state !is FuelPurchaseState.CancellingByUser &&
            state !is FuelPurchaseState.CancellingByServer &&
            state !is FuelPurchaseState.CancellingEarlyByUser &&
            state !is FuelPurchaseState.LocalTimeout
        return visible to rule
    }
}
