/*
 * Turns a stream of BannerState values into a Boolean stream; collecting it collects the source
 * through BillingStatusCollector.
 */
package com.alsaria.zap.dashboard

import banner.BannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

 internal class BillingStatusFlow(
    private val source: Flow<BannerState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BillingStatusCollector(collector))
    }
}
