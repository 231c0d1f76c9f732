/*
 * Wraps a coordinate collector so it accepts user locations, forwarding each as a LatLng of its
 * latitude and longitude.
 */
package com.alsaria.zap.cafemesra.storelisting

import com.alsaria.zap.dashboard.model.UserLocation
import kotlinx.coroutines.flow.FlowCollector
import org.norvevik.g.maps.model.LatLng

internal class LatLngCollector(
    private val collector: FlowCollector<LatLng>,
) : FlowCollector<UserLocation> {
    override suspend fun emit(value: UserLocation) {
        collector.emit(LatLng(value.latitude, value.longitude))
    }
}
