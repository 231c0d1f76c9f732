/*
 * Wraps a user-location flow so collectors receive a LatLng per emitted location, converted by
 * UserLatLngCollector.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.UserLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.norvevik.g.maps.model.LatLng

class UserLatLngFlow(private val flow: Flow<UserLocation>) : Flow<LatLng?> {

    public override suspend fun collect(collector: FlowCollector<LatLng?>) {
        flow.collect(UserLatLngCollector(collector))
    }
}
