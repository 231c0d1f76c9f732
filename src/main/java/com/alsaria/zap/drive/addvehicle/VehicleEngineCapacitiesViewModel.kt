/*
 * Loads the engine capacities for one vehicle model and vehicle type once, when the view model is
 * created, and exposes them as a read-only list flow. Both keys come from the saved-state handle.
 * The result either replaces the empty starting list or goes to the shared error handling, and the
 * loading flag is raised around the call.
 */
package com.alsaria.zap.drive.addvehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity
import my.setel.client.model.vehicle_directory.VehicleModel
import base.BaseViewModel

@HiltViewModel
class VehicleEngineCapacitiesViewModel @Inject constructor(
    private val vehicleRepository: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val vehicleType: VehicleType by handle.savedStateValue()
    private val vehicleModel: VehicleModel by handle.savedStateValue()

    /**
     * Starts empty, and stays empty if the model id is -1 or the request fails.
     */
    private val mutableCapacities = MutableStateFlow<List<VehicleEngineCapacity>>(emptyList())
    val capacities: StateFlow<List<VehicleEngineCapacity>> = mutableCapacities.asStateFlow()

    init {
        // An id of -1 skips the request entirely, so the loading flag is never set.
        if (vehicleModel.id != -1) {
            viewModelScope.launch {
                setLoading(true)

                when (val capacities = vehicleRepository.getEngineCapacities(vehicleModel.id, vehicleType.value)) {
                    is Either.Value -> mutableCapacities.value = capacities.value
                    is Either.Failure -> handleError(capacities.error)
                }

                setLoading(false)
            }
        }
    }
}
