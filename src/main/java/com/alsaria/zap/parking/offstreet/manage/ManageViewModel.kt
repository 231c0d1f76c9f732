/*
 * Builds the manage screen's row list by combining the selected vehicles with the parking summary
 * flow, rebuilding the whole list on each emission from either source. A null vehicle list yields
 * just the title and add-vehicle rows. A vehicle row is marked active only when the summary state
 * is Active and the session plate equals that vehicle's number.
 */
package com.alsaria.zap.parking.offstreet.manage

import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSessionState
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.VehicleRepo
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ManageViewModel
@Inject
constructor(
  private val vehicleRepo: VehicleRepo,
  private val parkingRepo: ParkingRepo,
) : BaseViewModel() {

  // Title first, then one entry per vehicle, then the add-vehicle entry
  val screenState: Flow<List<ManageItem>> =
    combine(
        vehicleRepo.getSelectedVehicles(),
        parkingRepo.summaryFlow,
      ) { vehicles, parkingSummary ->
        listOf<ManageItem>(ManageItem.Title) +
          vehicles.orEmpty().map { vehicle ->
            ManageItem.ParkingVehicle(
              vehicle = vehicle,
              isActiveParkingSession =
                if (parkingSummary.parkingSessionState is ParkingSessionState.Active) {
                  // Safe calls turn a missing session or plate into null, which matches only a
                  // vehicle whose vehicleNumber is also null.
                  parkingSummary.parkingSession?.session?.plateNumber == vehicle.vehicleNumber
                } else {
                  false
                },
            )
          } +
          ManageItem.AddVehicle
      }
}
