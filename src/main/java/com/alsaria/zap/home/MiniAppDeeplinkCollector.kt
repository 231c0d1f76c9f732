package com.alsaria.zap.home

import com.alsaria.zap.model.launchdarkly.MiniAppDeeplink
import kotlinx.coroutines.flow.FlowCollector

// Converts each map of an emitted list to MiniAppDeeplink, skipping entries that fail to convert
internal class MiniAppDeeplinkCollector(
    private val collector: FlowCollector<List<MiniAppDeeplink>>,
    private val activity: HomeActivity,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a list fails here with ClassCastException; unconvertible maps are
        // dropped, keeping the order of the rest.
        val deeplinks = (value as List<Map<*, *>>).mapNotNull { item ->
            activity.featureManager.convertValue(item, MiniAppDeeplink::class.java)
        }
        // An all-failed batch still reaches downstream as an empty list.
        collector.emit(deeplinks)
    }

}
