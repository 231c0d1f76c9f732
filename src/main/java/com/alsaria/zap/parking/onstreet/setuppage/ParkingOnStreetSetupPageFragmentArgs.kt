/*
 * Rebuilds the setup screen's arguments from the "source" entry of a SavedStateHandle.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The setup screen's navigation argument: where it was opened from, hourly parking when absent.
 */
data class ParkingOnStreetSetupPageFragmentArgs(
    val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingOnStreetSetupPageFragmentArgs =
            ParkingOnStreetSetupPageFragmentArgs(
                savedStateHandle.get<ParkingOnStreetSetupPageFragment.Source>("source")
                    ?: ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
            )
    }
}
