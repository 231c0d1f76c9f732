/*
 * Fetches the engine capacities for one vehicle model and vehicle type, once, at creation, and
 * exposes them as a state flow. The model and type are read from the SavedStateHandle through
 * savedStateValue. The model's id and the type's value are passed to the repository, and the
 * result either replaces the capacity list or is handed to handleError, between setLoading(true)
 * and setLoading(false).
 */
package com.alsaria.zap.drive.addvehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity
import my.setel.client.model.vehicle_directory.VehicleModel

class AddVehicleModelViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val vehicleType: VehicleType by handle.savedStateValue()

    private val vehicleModel: VehicleModel by handle.savedStateValue()

    private val engineCapacitiesState = MutableStateFlow<List<VehicleEngineCapacity>>(emptyList())
    val engineCapacities: StateFlow<List<VehicleEngineCapacity>> = engineCapacitiesState.asStateFlow()

    init {
        // Load only when the model id is not -1
        if (vehicleModel.id != -1) {
            // With an id of -1, no request is sent, so engineCapacities keeps its initial empty
            // list and loading is left unchanged.
            viewModelScope.launch {
                setLoading(true)
                when (val result = vehicleRepo.getEngineCapacities(vehicleModel.id, vehicleType.value)) {
                    is Either.Value -> engineCapacitiesState.value = result.value

                    is Either.Failure -> handleError(result.error)
                }
                setLoading(false)
            }
        }
    }
}
