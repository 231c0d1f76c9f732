/*
 * Maps the repository's vehicle-list flow into list rows, so each emitted list becomes a title
 * row, one row per vehicle in repository order, then an add-vehicle row.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import base.BaseViewModel
import com.alsaria.zap.repo.VehicleRepo

class ParkingSelectVehicleBottomSheetViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo
) : BaseViewModel() {

    fun observeVehicleItems(): Flow<List<ParkingVehicleListItem>> {
        // Null emissions are dropped, so nothing is emitted until a list arrives, while an empty
        // list still yields just the title and add rows.
        val vehiclesFlow = vehicleRepo.getVehicleListFlow().filterNotNull()
        // Wraps the vehicles between a leading header item and a trailing footer item
        return vehiclesFlow.map { vehicles ->
            listOf<ParkingVehicleListItem>(ParkingVehicleListItem.Title) +
                vehicles.map { vehicle -> ParkingVehicleListItem.ParkingVehicle(vehicle) } +
                ParkingVehicleListItem.AddVehicle
        }
    }
}
