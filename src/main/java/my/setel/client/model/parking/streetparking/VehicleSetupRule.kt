/*
 * Gathers the vehicle and duration selection state and derives from it the monthly pass status and
 * which duration option is selected.
 */
package my.setel.client.model.parking.streetparking

import my.setel.client.model.vehicle.Vehicle

data class VehicleSetupRule(
    val listVehicle: List<Vehicle>? = null,
    val selectedVehicle: Vehicle? = null,
    val vehicleData: StreetParkingVehicleStateData? = null,
    val selectedDuration: DurationData? = null,
    val isPayStreetParkingLoading: Boolean = false,
    val isShowNormalParkingTitle: Boolean = false
) {

    /**
     * A null anywhere in the chain counts as no pass.
     */
    fun getHasMonthlyPass(): Boolean = vehicleData?.monthlyPass?.hasMonthlyPass == true

    fun getListDurationsAvailable(): List<DurationData>? {
        return vehicleData?.durationOptions?.map {
            // Options are matched to the selection by displayedDuration alone, so a copied option
            // is marked even if its other fields differ.
            it.copy(isSelected = selectedDuration?.displayedDuration == it.displayedDuration)
        }
    }

    fun isDurationSelected(): Boolean {
        // Returns false when vehicleData or durationOptions is missing.
        return getListDurationsAvailable()?.find { it.isSelected } != null
    }
}
