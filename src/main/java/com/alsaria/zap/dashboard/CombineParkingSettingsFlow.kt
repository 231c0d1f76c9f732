// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsaria.zap.dashboard

import com.alsaria.zap.parking.ParkingMoreSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines an array of flows into a settings pair; the array order must match the positions
 * CombineParkingSettingsTransform reads.
 */
class CombineParkingSettingsFlow(private val flows: Array<out Flow<Any?>>) : Flow<Pair<ParkingMoreSettings, Boolean>> {

    public override suspend fun collect(collector: FlowCollector<Pair<ParkingMoreSettings, Boolean>>) {
        val flowArray = flows
        // Supplies the array that holds the latest value of each flow, sized to the flow count.
        val combineTransformFactory = { arrayOfNulls<Any?>(flowArray.size) }
        collector.combineInternal(flowArray, combineTransformFactory) { values ->
            CombineParkingSettingsTransform(this, values)
        }
    }
}
