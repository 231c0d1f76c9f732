package com.alsaria.zap.parking.offstreet.setuppage

import my.setel.client.model.parking.ParkingLocation

/**
 * Row kinds for a parking location list, including loading placeholders and the ShowAll or
 * ShowLess toggle.
 */
sealed class LocationListState {
    data class LoadingLocation(val locationActive: Boolean = false) : LocationListState()
    data object LoadingMore : LocationListState()

    data class Location(val parkingLocation: ParkingLocation) : LocationListState()
    data object ShowAll : LocationListState()
    data object ShowLess : LocationListState()
}
