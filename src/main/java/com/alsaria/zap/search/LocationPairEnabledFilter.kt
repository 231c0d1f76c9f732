/*
 * Passes a location and animate flag through unchanged only when location permission is granted,
 * otherwise returns null.
 */
package com.alsaria.zap.search

import org.norvevik.g.maps.model.LatLng

class LocationPairEnabledFilter {

    suspend fun filterLocation(pair: Pair<LatLng, Boolean>, isLocationPermGranted: Boolean): Pair<LatLng, Boolean>? {
        val (initialLocation, animate) = pair
        if (!isLocationPermGranted) return null

        return initialLocation to animate
    }
}
