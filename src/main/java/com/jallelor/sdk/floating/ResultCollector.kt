/*
 * Ignores the emitted value and, on each emission, calls onEmission() on the holder's current
 * emissionTarget().
 */
package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector
    (private val holder: FlowOwner) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        holder.emissionTarget().onEmission()
    }

}
