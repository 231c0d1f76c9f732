/*
 * Holds the nearest street parking, possibly null, alongside a loading flag.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import my.setel.client.model.parking.streetparking.StreetParkingData

data class ParkingSelectLocationData(
    val nearestStreetParking: StreetParkingData?,
    val isLoading: Boolean,
)
