package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.MiniAppDeeplink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow wrapper that maps each emitted list of raw maps to MiniAppDeeplink
internal class MiniAppDeeplinkFlow(
    private val flow: Flow<*>,
    private val activity: HomeActivity,
) : Flow<List<MiniAppDeeplink>> {

    override suspend fun collect(collector: FlowCollector<List<MiniAppDeeplink>>) {
        // Wraps the untyped upstream; the element type is only enforced by the collector's cast at
        // emit time.
        flow.collect(MiniAppDeeplinkCollector(collector, activity))
    }

}
