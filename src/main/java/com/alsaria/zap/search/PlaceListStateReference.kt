/*
 * Builds a PlaceListState by delegating to PlacesViewModel.wrapSearchResult with the places,
 * current location and permission flag.
 */
package com.alsaria.zap.search

import org.norvevik.g.maps.model.LatLng

object PlaceListStateReference {
    suspend fun createState(placeViewStates: List<PlaceViewState>, currentLocation: LatLng, isLocationPermGranted: Boolean): PlaceListState =
        PlacesViewModel.wrapSearchResult(placeViewStates, currentLocation, isLocationPermGranted)
}
