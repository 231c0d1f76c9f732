/*
 * Describes the parking detail screen as one immutable value with a default for every section. A
 * screen created with no arguments starts with no vehicle selected, the parking zone hidden, and
 * the detail page shown.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.parking.ParkingScreen
import com.alsaria.zap.parking.VehicleSelection

internal data class ParkingDetailUiState(
    val vehicleSelection: VehicleSelection = VehicleSelection.NoneSelected,
    val durationSection: DurationSectionState = DurationSectionState(),
    val parkingZone: ParkingZoneState = ParkingZoneState.Hidden,
    val payButton: PayButtonState = PayButtonState(),
    val monthlyPassBanner: MonthlyPassBannerState = MonthlyPassBannerState(),
    val pageMode: ParkingScreen = ParkingScreen.Detail,
)
