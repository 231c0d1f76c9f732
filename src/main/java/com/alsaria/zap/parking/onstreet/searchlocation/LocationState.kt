package com.alsaria.zap.parking.onstreet.searchlocation

import com.alsaria.zap.dashboard.model.UserLocation
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Data class to hold location-related state data.
 */
data class LocationState(
    val selectedLocation: StreetParkingData? = null,
    val selectedStreet: Street? = null,
    val isLocationEnabled: Boolean = false,
    val userLocation: UserLocation,
) {
    /**
     * Check if user has selected a location.
     */
    val hasSelectedLocation: Boolean
        get() = selectedLocation != null
}
