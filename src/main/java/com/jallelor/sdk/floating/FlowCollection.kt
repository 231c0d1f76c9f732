package com.jallelor.sdk.floating

import com.jallelor.sdk.config.ConfigProvider
import kotlinx.coroutines.CoroutineScope

// Subscribes the event forwarder when the config is enabled, then collects the host's state flow.
internal suspend fun collectFlow(flowOwner: ConfigProvider, flowSource: FlowHost, scope: CoroutineScope) {
    val motionConfig = flowOwner.motionConfig()
    if (motionConfig.isEnabled) {
        // The forwarder is subscribed only when the motion config is enabled. Otherwise the state
        // flow is collected without it.
        flowSource.stateDispatcher.subscribe(flowOwner.motionConfig(), EventForwarder(flowSource))
    }
    // Collection suspends this function until the state flow completes, so the subscription above
    // is made before any state is collected.
    flowSource.stateFlow.collect(CollectorAdapter(flowSource, scope))
}
