/*
 * Adapts a collector of LatLng so it accepts UserLocation values, building a LatLng from each
 * latitude and longitude before forwarding.
 */
package com.alsaria.zap.search

import com.alsaria.zap.dashboard.model.UserLocation
import kotlinx.coroutines.flow.FlowCollector
import org.norvevik.g.maps.model.LatLng

class LatLngCollector(
    private val collector: FlowCollector<LatLng>,
) : FlowCollector<UserLocation> {
    override suspend fun emit(value: UserLocation) {
        val lng = LatLng(value.latitude, value.longitude)
        collector.emit(lng)
    }
}
