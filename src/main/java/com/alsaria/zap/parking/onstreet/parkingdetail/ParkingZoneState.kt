/*
 * Describes the zone section as one of four variants: a street zone, a selectable zone, an
 * EzklSmartParkZone, or the data-free Hidden object.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.parking.onstreet.UiText

internal sealed class ParkingZoneState {
    data class StreetZone(
        val streetName: String,
        val zoneTypeText: UiText,
    ) : ParkingZoneState()

    data class SelectableZone(
        val title: UiText,
        val isSupport2HoursParking: Boolean,
    ) : ParkingZoneState()

    data class EzklSmartParkZone(
        val zoneName: String,
        val displayText: UiText,
    ) : ParkingZoneState()

    data object Hidden : ParkingZoneState()
}
