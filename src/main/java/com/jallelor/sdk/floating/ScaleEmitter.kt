/*
 * Emits the two ratios fixed at construction, packed as a FlowSources.ProgressValue, on the host's
 * scaleFlow each time emitScale runs.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.events.FlowSources

internal class ScaleEmitter(
    private val host: CameraSession,
    private val ratioX: Double,
    private val ratioY: Double,
) {

    suspend fun emitScale() {
        val scaleValue: FlowSources.ProgressValue = FlowSources.ProgressValue(ratioX, ratioY)
        host.scaleFlow.emit(scaleValue)
    }
}
