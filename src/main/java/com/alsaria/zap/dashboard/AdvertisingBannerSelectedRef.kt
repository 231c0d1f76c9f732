/*
 * Wraps a DiscoveryFragment as a function taking banner content, and forwards each call to the
 * fragment's banner click handler.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings

/**
 * Function reference to DiscoveryFragment.onAdvertisingBannerClicked.
 */
internal class AdvertisingBannerSelectedRef(private val receiver: DiscoveryFragment) : Function1<AdvertisingBannerSettings.AdvertisingBannerContent, Unit> {
    /**
     * Function1 entry point that delegates straight to onBannerSelected, so both paths reach the
     * fragment the same way.
     */
    override fun invoke(p1: AdvertisingBannerSettings.AdvertisingBannerContent) = onBannerSelected(p1)

    fun onBannerSelected(content: AdvertisingBannerSettings.AdvertisingBannerContent) {
        receiver.onAdvertisingBannerClicked(content)
    }
}
