package com.alsaria.zap.parking.offstreet.setuppage

import my.setel.client.model.parking.ParkingLocation

/**
 * Each subclass is one row of the location list, so the list can mix real locations, loading
 * placeholders and show-all, show-less, more and loading-more controls.
 */
sealed class LocationListState {
    data class Location(val parkingLocation: ParkingLocation) : LocationListState()
    data class LoadingLocation(val locationActive: Boolean = true) : LocationListState()
    data object ShowAll : LocationListState()
    data object ShowLess : LocationListState()
    data object More : LocationListState() {
        override fun toString(): String {
            return "More"
        }
    }

    data object LoadingMore : LocationListState() {
        override fun toString(): String {
            return "LoadingMore"
        }
    }
}
