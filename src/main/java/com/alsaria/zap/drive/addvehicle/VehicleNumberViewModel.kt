/*
 * Builds a vehicle creation request from the type, brand, model and optional engine capacity in
 * the saved-state handle, plus a number supplied by the caller, and sends it through the
 * repository. Each addVehicle call starts its own coroutine, so repeated calls send repeated
 * requests. A created vehicle is emitted on a shared flow, and failures go to the inherited error
 * handler instead.
 */
package com.alsaria.zap.drive.addvehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity
import my.setel.client.model.vehicle_directory.VehicleModel
import base.BaseViewModel

@HiltViewModel
class VehicleNumberViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val vehicleType: VehicleType by handle.savedStateValue()
    private val vehicleBrand: VehicleBrand by handle.savedStateValue()
    private val vehicleModel: VehicleModel by handle.savedStateValue()
    /**
     * May be absent, and then both engine fields in the request are null.
     */
    private val vehicleEngineCapacity: VehicleEngineCapacity? by handle.savedStateOptionalValue()

    /**
     * Has no replay, so a vehicle emitted while nothing is collecting is not delivered to later
     * collectors.
     */
    private val mutableVehicles = MutableSharedFlow<Vehicle>()
    val vehicles: SharedFlow<Vehicle> = mutableVehicles.asSharedFlow()

    /**
     * The number is passed through unchanged, including null, and nothing here checks it.
     */
    fun addVehicle(vehicleNumber: String?) {
        val vehicleType = vehicleType.value
        // Only the id and name of the brand and model are copied into the request's own nested
        // types.
        val vehicleBrand = CreateVehicleInput.VehicleBrand(vehicleBrand.brandId, vehicleBrand.name)
        val vehicleModel = CreateVehicleInput.VehicleModel(vehicleModel.id, vehicleModel.name)
        val engineCapacity = vehicleEngineCapacity?.engineCapacity
        val engineCapacityUnit = vehicleEngineCapacity?.engineCapacityUnit?.value

        val input = CreateVehicleInput(
            vehicleNumber = vehicleNumber,
            vehicleType = vehicleType,
            vehicleBrand = vehicleBrand,
            vehicleModel = vehicleModel,
            engineCapacity = engineCapacity,
            engineCapacityUnit = engineCapacityUnit,
        )

        viewModelScope.launch {
            setLoading(true)

            // Loading is cleared only after emit returns, and with no buffer emit waits until any
            // current collectors have received the vehicle.
            when (val vehicle = vehicleRepository.updateVehicle("VEHICLE_PROFILES", input)) {
                is Either.Value -> mutableVehicles.emit(vehicle.value)
                is Either.Failure -> handleError(vehicle.error)
            }

            setLoading(false)
        }
    }
}
