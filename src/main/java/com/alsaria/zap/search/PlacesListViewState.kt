/*
 * Bundles the places to show, the user location and flags for whether the map and markers are
 * ready.
 */
package com.alsaria.zap.search

import org.norvevik.g.maps.model.LatLng

data class PlacesListViewState(
    val placeViewStates: List<PlaceViewState>,
    val userLocation: LatLng,
    val isMapInitialized: Boolean,
    val isMarkersInitialized: Boolean
)
