/*
 * Holds the duration options, the chosen one and display flags; by default there are no options,
 * no selection, not loading and hidden.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import my.setel.client.model.parking.streetparking.DurationData

data class DurationSectionState(
    val durations: List<DurationData> = emptyList(),
    val selectedDuration: DurationData? = null,
    val isLoading: Boolean = false,
    val isVisible: Boolean = false,
    val operationHoursDisplay: ParkingDetailState = ParkingDetailState.Empty,
)
