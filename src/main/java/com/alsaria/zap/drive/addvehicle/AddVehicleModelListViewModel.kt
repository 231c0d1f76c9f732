/*
 * Fetches the models of one vehicle brand for one vehicle type, once, at creation, and exposes
 * them as a state flow. Brand and type are both read from the SavedStateHandle through
 * savedStateValue. The brand's brandId and the type's value go to the repository, whose result
 * either replaces the model list or goes to handleError, with setLoading turned on before the
 * request and off after it.
 */
package com.alsaria.zap.drive.addvehicle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel

class AddVehicleModelListViewModel @Inject constructor(
    private val vehicleRepo: VehicleRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val vehicleBrand: VehicleBrand by handle.savedStateValue()

    private val vehicleType: VehicleType by handle.savedStateValue()

    private val modelsState = MutableStateFlow<List<VehicleModel>>(emptyList())
    val models: StateFlow<List<VehicleModel>> = modelsState.asStateFlow()

    init {
        // Load only when the brand id is not -1
        if (vehicleBrand.brandId != -1) {
            // When the check fails, no request is made, models keeps its initial empty list and
            // the loading state is never touched.
            viewModelScope.launch {
                setLoading(true)
                when (
                    val result = vehicleRepo.getVehicleModels(
                        vehicleBrand.brandId,
                        vehicleType.value,
                    )
                ) {
                    is Either.Value -> modelsState.value = result.value

                    is Either.Failure -> handleError(result.error)
                }
                // Runs after both the success and the failure branch, so loading never stays on
                // after a completed request.
                setLoading(false)
            }
        }
    }
}
