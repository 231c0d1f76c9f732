package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows a nullable orientation stream to non-null values; each emit suspends until the
 * downstream collector returns.
 */
internal class OrientationCollector(private val downstream: FlowCollector<Orientation>) : FlowCollector<Orientation?> {

    override suspend fun emit(value: Orientation?) {
        // Null values and ignored orientations are not passed on.
        value?.also { if (!it.isIgnored()) downstream.emit(it) }
    }

}
