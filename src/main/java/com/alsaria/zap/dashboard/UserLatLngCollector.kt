/*
 * Maps each emitted user location to a LatLng and hands it to the wrapped collector.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.UserLocation
import kotlinx.coroutines.flow.FlowCollector
import org.norvevik.g.maps.model.LatLng

class UserLatLngCollector(private val collector: FlowCollector<LatLng?>) : FlowCollector<UserLocation> {

    public override suspend fun emit(userLocation: UserLocation) {
        collector.emit(userLocation.toLatLng())
    }
}
