/*
 * Turns the repository's stream of selected vehicles into list rows: a title row, one row per
 * vehicle, then an add-vehicle row.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.repo.VehicleRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class ParkingVehicleItemsProvider @Inject constructor(
    private val vehicleRepo: VehicleRepo,
) : BaseViewModel() {

    /**
     * Each read calls the repository again; null emissions are dropped, so nothing is emitted
     * until a non-null list arrives.
     */
    val vehicleItems: Flow<List<ParkingVehicleListItem>>
        get() = vehicleRepo.getSelectedVehicles().filterNotNull().map {
            // An empty vehicle list still gives two rows: Title, then AddVehicle.
            listOf(ParkingVehicleListItem.Title) +
                    it.map { vehicle ->
                        ParkingVehicleListItem.ParkingVehicle(vehicle)
                    } +
                    ParkingVehicleListItem.AddVehicle
        }
}
