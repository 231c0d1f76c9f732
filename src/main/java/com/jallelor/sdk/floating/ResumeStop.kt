package com.jallelor.sdk.floating

/**
 * Passes the given host unchanged to stopFlow and returns whatever that call returns.
 */
internal suspend fun resumeStop(flowSource: FlowHost) = stopFlow(flowSource)
