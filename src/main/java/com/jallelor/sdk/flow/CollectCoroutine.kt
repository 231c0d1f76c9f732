/*
 * Builds the holder's flow and collects it with a collector bound to this scope and holder,
 * suspending until collection ends.
 */
package com.jallelor.sdk.flow

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectFlow(outer: FlowHolder) =
    outer.createFlow().collect(BitmapFlowCollector(this, outer))
