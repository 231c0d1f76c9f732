/*
 * Forwards the given host to collectState with null as its second argument and returns that call's
 * result.
 */
package com.jallelor.sdk.floating

internal suspend fun resumeState(flowSource: FlowHost) = collectState(flowSource, null)
