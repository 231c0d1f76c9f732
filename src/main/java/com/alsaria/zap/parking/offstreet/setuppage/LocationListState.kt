/*
 * Row kinds for a parking location list: loading placeholders, one row per location, and rows that
 * expand or collapse the list.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import my.setel.client.model.parking.ParkingLocation

sealed class LocationListState {
    /**
     * locationActive defaults to true, and the mapper passes false for later placeholders.
     */
    data class LoadingLocation(val locationActive: Boolean = true) : LocationListState()
    data object LoadingMore : LocationListState() {
        override fun toString(): String {
            return "LoadingMore"
        }
    }

    data class Location(val parkingLocation: ParkingLocation) : LocationListState()
    data object ShowAll : LocationListState()
    data object ShowLess : LocationListState()
    data object More : LocationListState() {
        override fun toString(): String {
            return "More"
        }
    }
}
