/*
 * Collecting this flow collects the source once, passing every location through LatLngCollector
 * into the caller's collector, so it emits one coordinate per location.
 */
package com.alsaria.zap.cafemesra.storelisting

import com.alsaria.zap.dashboard.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.norvevik.g.maps.model.LatLng

/** Maps each user location of [source] to its coordinates. */
internal class LocationLatLngFlow(
    private val source: Flow<UserLocation>,
) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) =
        source.collect(LatLngCollector(collector))
}
