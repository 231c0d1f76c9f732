/*
 * Wraps a nullable orientation flow so that collectors receive only non-null orientations that are
 * not ignored, filtered by OrientationCollector.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrientationFlow(private val source: Flow<Orientation?>) : Flow<Orientation> {
    override suspend fun collect(collector: FlowCollector<Orientation>) {
        source.collect(OrientationCollector(collector))
    }
}
