package com.alsaria.zap.dashboard.locationCard

import com.alsaria.zap.dashboard.model.PlaceRow
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Maps PlaceRow.address1 to address1; a null name, address, tags or merchant id is carried through
 * unchanged.
 */
fun PlaceRow.toAutoCareCard(isWithinGeofence: Boolean) = LocationCard.AutoCareCard(
    name = name,
    address1 = address1,
    tags = tags,
    merchantId = merchantId,
    isWithinGeofence = isWithinGeofence,
)

/**
 * The parking data itself is kept on the card as its nearest location.
 */
fun StreetParkingData.toParkingCard(isWithinGeofence: Boolean) = LocationCard.ParkingCard(
    nearestStreetParkingLocation = this,
    isWithinGeofence = isWithinGeofence,
)
