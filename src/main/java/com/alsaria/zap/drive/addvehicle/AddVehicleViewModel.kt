/*
 * Builds a new vehicle record from the type, brand, model and optional engine capacity already
 * stored in the SavedStateHandle, sends it to the vehicle repository and hands the returned
 * vehicle to observers. The four selections are read through saved-state delegates, and only the
 * engine capacity may be missing. submitVehicle assembles the input first and then, in
 * viewModelScope, turns loading on and off around the repository call. A success goes out on
 * sharedVehicleFlow and a failure goes to handleError.
 */
package com.alsaria.zap.drive.addvehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity
import my.setel.client.model.vehicle_directory.VehicleModel
import javax.inject.Inject

class AddVehicleViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    handle: SavedStateHandle
) : BaseViewModel() {

    private val vehicleType by handle.savedStateValue<VehicleType>()
    private val vehicleBrand by handle.savedStateValue<VehicleBrand>()
    private val vehicleModel by handle.savedStateValue<VehicleModel>()
    /**
     * Optional selection; when it is absent, both engineCapacity and engineCapacityUnit in the
     * input are sent as null.
     */
    private val vehicleEngineCapacity by handle.savedStateOptionalValue<VehicleEngineCapacity>()

    /**
     * Created with default settings, so there is no replay: a vehicle emitted while nobody
     * collects sharedVehicleFlow is lost, and observers must subscribe before submitting.
     */
    private val vehicleFlow = MutableSharedFlow<Vehicle>()
    val sharedVehicleFlow: SharedFlow<Vehicle> = vehicleFlow.asSharedFlow()

    /**
     * vehicleNumber is passed through unchanged, including null.
     */
    fun submitVehicle(vehicleNumber: String?) {
        val createVehicleInput = CreateVehicleInput(
            engineCapacity = vehicleEngineCapacity?.engineCapacity,
            engineCapacityUnit = vehicleEngineCapacity?.engineCapacityUnit?.value,
            vehicleBrand = CreateVehicleInput.VehicleBrand(
                id = vehicleBrand.brandId,
                name = vehicleBrand.name
            ),
            vehicleModel = CreateVehicleInput.VehicleModel(
                id = vehicleModel.id,
                name = vehicleModel.name,
            ),
            vehicleNumber = vehicleNumber,
            vehicleType = vehicleType.value
        )
        viewModelScope.launch {
            setLoading(true)
            // The repository is called with a fixed string literal. Loading is cleared after
            // whichever branch runs.
            when (val either = vehicleRepo.updateVehicle("VEHICLE_PROFILES", createVehicleInput)) {
                is Either.Value -> vehicleFlow.emit(either.value)
                is Either.Failure -> handleError(either.error)
            }
            setLoading(false)
        }
    }
}
