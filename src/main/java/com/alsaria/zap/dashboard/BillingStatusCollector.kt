package com.alsaria.zap.dashboard

import banner.BannerState
import kotlinx.coroutines.flow.FlowCollector

internal class BillingStatusCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<BannerState> {
    override suspend fun emit(value: BannerState) {
        // Completed or hidden banners always yield false, so the station lookup below is skipped.
        val notCompleted = !value.isCompleted() && !value.isHidden()
        // The station is only looked at when neither flag is set.
        val billingEnabled = notCompleted && value.getStation()?.isBillingEnabled() == true
        collector.emit(notCompleted && billingEnabled)
    }
}
