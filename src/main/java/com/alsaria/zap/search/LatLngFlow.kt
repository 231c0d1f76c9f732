/*
 * Exposes a UserLocation flow as a LatLng flow; each collect call subscribes to the source through
 * a new converting collector.
 */
package com.alsaria.zap.search

import com.alsaria.zap.dashboard.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.norvevik.g.maps.model.LatLng

class LatLngFlow(
    private val source: Flow<UserLocation>,
) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) {
        source.collect(LatLngCollector(collector))
    }
}
