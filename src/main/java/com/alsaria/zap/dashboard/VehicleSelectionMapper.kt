package com.alsaria.zap.dashboard

import app.dashboard.home.VehicleState
import my.setel.client.model.vehicle.Vehicle

/**
 * Mapper for selecting the primary vehicle state from a list of vehicles
 */
object VehicleSelectionMapper {

    /**
     * Determines the current vehicle state based on loading, empty, and error conditions
     *
     * Returns:
     * - Loading state while fetching vehicles
     * - Error state when error occurs or no vehicles found
     * - Success state with primary vehicle and all vehicles
     *
     * @param vehicles List of all vehicles
     * @param isLoading Whether vehicle data is currently loading
     * @param isEmpty Whether there are no vehicles
     * @param hasError Whether an error occurred while fetching vehicles
     * @return VehicleState with the appropriate state and vehicle data
     */
    suspend fun selectPrimaryVehicleState(
        vehicles: List<Vehicle>,
        isLoading: Boolean,
        isEmpty: Boolean,
        hasError: Boolean
    ): VehicleState =
        when {
            // Loading takes precedence over every other flag, so stale error or empty flags are
            // ignored while a fetch is in progress.
            isLoading -> VehicleState.Loading

            // An empty list without an error still yields Error, but with isInternetOutage false so no
            // error message is surfaced.
            isEmpty || hasError -> VehicleState.Error(isInternetOutage = hasError)

            else -> {
                // Primary may be null when no vehicle is flagged; a null flag counts as not
                // primary, and the first match wins if several are flagged.
                val primaryVehicle = vehicles.firstOrNull { it.isPrimaryVehicle == true }
                VehicleState.Success(
                    primaryVehicle = primaryVehicle,
                    vehicleList = vehicles
                )
            }
        }
}
