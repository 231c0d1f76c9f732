package com.jallelor.sdk.floating

/**
 * Forwards the given host to observeFlow with null as its second argument and returns that call's
 * result.
 */
internal suspend fun resumeObserve(flowSource: FlowHost) = observeFlow(flowSource, null)
