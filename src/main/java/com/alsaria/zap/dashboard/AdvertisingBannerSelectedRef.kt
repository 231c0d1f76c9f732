package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to DiscoveryFragment.onAdvertisingBannerSelected.
 */
internal class AdvertisingBannerSelectedRef(receiver: DiscoveryFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        DiscoveryFragment::class.java,
        "onAdvertisingBannerSelected",
        "onAdvertisingBannerSelected(Lcom/alsaria/zap/model/launchdarkly/AdvertisingBannerSettings\$AdvertisingBannerContent;)V",
        0,
    ),
    Function1<AdvertisingBannerSettings.AdvertisingBannerContent, Unit> {
    /**
     * The arity 1 and the name and signature strings above must stay in step with this
     * single-argument fragment method.
     */
    override fun invoke(p1: AdvertisingBannerSettings.AdvertisingBannerContent) = onBannerSelected(p1)

    /**
     * The constructor only accepts a DiscoveryFragment as receiver, so this cast always holds.
     */
    fun onBannerSelected(content: AdvertisingBannerSettings.AdvertisingBannerContent) {
        (receiver as DiscoveryFragment).onAdvertisingBannerSelected(content)
    }
}
