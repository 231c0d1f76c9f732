package com.alsaria.zap.dashboard

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment.VehicleSaveState
import kotlinx.coroutines.launch

/**
 * A save made from the primary-vehicle sheet comes back here: the vehicles are refreshed and
 * the sheet opens again with the message for what was saved.
 */
fun DashboardViewModel.handleVehicleSaveState(vehicleSaveState: VehicleSaveState) {
    val message = when (vehicleSaveState) {
        is VehicleSaveState.AddedSuccessState,
        is VehicleSaveState.AddedSuccessAndFailedToEnabledState,
        is VehicleSaveState.AddedSuccessAndEnableInOtherAccountState -> SelectPrimaryVehicleMessageType.VehicleAdded
        is VehicleSaveState.EditedState -> SelectPrimaryVehicleMessageType.VehicleUpdated
        is VehicleSaveState.DeletedState -> SelectPrimaryVehicleMessageType.VehicleDeleted
        else -> SelectPrimaryVehicleMessageType.None
    }
    viewModelScope.launch {
        vehicleRepo.refreshVehicles()
        selectPrimaryVehicleEvents.emit(vehicleRepo.getVehiclesFlow().value to message)
    }
}
