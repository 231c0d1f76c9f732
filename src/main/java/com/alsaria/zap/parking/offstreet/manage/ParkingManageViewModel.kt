/*
 * Builds the rows for a vehicle management list by combining the vehicle list with the off-street
 * parking summary. The list is rebuilt whenever either source changes, and nothing is emitted
 * until a non-null vehicle list and a summary have both arrived.
 */
package com.alsaria.zap.parking.offstreet.manage

import base.BaseViewModel
import com.alsaria.zap.parking.offstreet.sumarypage.SummaryState
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.VehicleRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class ParkingManageViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    private val parkingRepo: ParkingRepo
) : BaseViewModel() {
    // Header, one row per vehicle (flagged when it holds the active session), footer
    private val rowsFlow: Flow<List<VehicleRows>> = combine(
        vehicleRepo.getVehicleListFlow().filterNotNull(),
        parkingRepo.observeOffstreetSummary()
    ) { vehicles, summary ->
        listOf<VehicleRows>(VehicleRows.Header) + vehicles.map {
            // Both conditions must hold, so a vehicle whose number matches the session plate still
            // gets an inactive row outside the active-session state.
            val active = summary.state() is SummaryState.ActiveSessionState &&
                (summary.activeSession()?.session()?.plateNumber == it.vehicleNumber)
            VehicleRows.VehicleItem(it, active)
        } + VehicleRows.Footer
    }

    fun rows(): Flow<List<VehicleRows>> = rowsFlow
}
