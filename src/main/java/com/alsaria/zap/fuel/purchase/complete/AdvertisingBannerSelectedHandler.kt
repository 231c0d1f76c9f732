/*
 * Adapts the completion fragment's banner handling into a function value, so invoking it with a
 * banner's content passes that content unchanged to the fragment's banner click handler.
 */
package com.alsaria.zap.fuel.purchase.complete

import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings

internal class AdvertisingBannerSelectedHandler(private val fragment: FuelCompleteFragment) :
    (AdvertisingBannerSettings.AdvertisingBannerContent) -> Unit {

    override fun invoke(p1: AdvertisingBannerSettings.AdvertisingBannerContent) =
        onAdvertisingBannerSelected(p1)

    fun onAdvertisingBannerSelected(p1: AdvertisingBannerSettings.AdvertisingBannerContent) =
        fragment.onAdvertisingBannerClick(p1)
}
